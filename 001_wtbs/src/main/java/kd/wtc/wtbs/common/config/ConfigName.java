/*
 * String keys for named settings, all under the kd.wtc.wtbs prefix. They are grouped by the
 * segment that follows it: tie, cardmatch, qttie, task, roster and threadpool, plus a flag for
 * time watching. The class holds only constants, and each value is a lookup key, not a setting.
 */
package kd.wtc.wtbs.common.config;

/**
 * @类说明 : 配置文件中的字段名称
 */
public class ConfigName {

    //TIE 交互
    public static final String TIE_APP_ID = "kd.wtc.wtbs.tie.appId";
    public static final String TIE_SERVICE_NAME = "kd.wtc.wtbs.tie.serviceName";
    public static final String TIE_METHOD_NAME = "kd.wtc.wtbs.tie.methodName";

    //卡片匹配 交互
    public static final String MATCH_APP_ID = "kd.wtc.wtbs.cardmatch.appId";
    public static final String MATCH_SERVICE_NAME = "kd.wtc.wtbs.cardmatch.serviceName";
    public static final String MATCH_METHOD_NAME = "kd.wtc.wtbs.cardmatch.methodName";
    /**
     * This and QT_TASKS_HARDING_LIMIT are shard-size keys specific to card matching and to qttie.
     * SHARDING_LIMIT is the general task-level one.
     */
    public static final String MATCH_SHARDING_LIMIT = "kd.wtc.wtbs.cardmatch.matchShardingLimit";

    //qttie 任务 交互
    public static final String QT_TASKS_HARDING_LIMIT = "kd.wtc.wtbs.qttie.qtTaskShardingLimit";

    // 分批、分片
    public static final String SHARDING_LIMIT = "kd.wtc.wtbs.task.shardingLimit";
    public static final String ENABLE_SHARDING_THREADHOLD = "kd.wtc.wtbs.task.enableShardingThreadHold";
    public static final String SHARDING_KEYS = "kd.wtc.wtbs.task.shardingKeys";

    /**
     * Both plan-id keys end in "defalutPlanId" exactly as spelled here, so whatever supplies them
     * must match that spelling.
     */
    public static final String TIE_DEFAULT_PLAN_ID = "kd.wtc.wtbs.tie.defalutPlanId";
    public static final String QT_TIE_DEFAULT_PLAN_ID = "kd.wtc.wtbs.qttie.defalutPlanId";

    public static final String ROSTER_QUERY_SIZE = "kd.wtc.wtbs.roster.querySize";
    public static final String ROSTER_BATCH_SAVE_SIZE = "kd.wtc.wtbs.roster.batchSaveSize";

    // thread pool setting
    public static final String THREADPOOL_MAX_THREAD_SIZE = "kd.wtc.wtbs.threadpool.cached.maxthread.size";
    /**
     * The cached pool has only a max-thread key. The fixed pool has queue, core and fixed
     * thread-count keys.
     */
    public static final String THREADPOOL_MAX_QUEUE_SIZE = "kd.wtc.wtbs.threadpool.fix.maxqueue.size";
    public static final String THREADPOOL_MAX_CORETHREAD_SIZE = "kd.wtc.wtbs.threadpool.fix.maxcorethread.size";
    public static final String THREADPOOL_MAX_FIXEDTHREAD_SIZE = "kd.wtc.wtbs.threadpool.fix.maxfixedthread.size";

    public static final String ENABLE_TIME_WATCH = "kd.wtc.wtbs.enableTimeWatch";
    /**
     * The task group also holds a tie sharding factor and a default start date for when one is
     * missing.
     */
    public static final String TIE_SHARDING_FACTOR = "kd.wtc.wtbs.task.tieShardingFactor";
    public static final String DEFAULT_START_DATE_WHEN_MISS = "kd.wtc.wtbs.task.tieDefaultStartDateWhenMiss";

}
