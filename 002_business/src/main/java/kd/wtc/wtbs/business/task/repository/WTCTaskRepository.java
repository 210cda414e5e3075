package kd.wtc.wtbs.business.task.repository;

import kd.bos.orm.query.QFilter;

/**
 * 业务任务仓储
 */
public interface WTCTaskRepository {

    /**
     * 不附加自定义条件
     */
    QFilter NO_CUSTOM_CONDITION = null;

    /**
     * @param taskId       业务任务ID
     * @param customFilter 附加条件，可为 {@link #NO_CUSTOM_CONDITION}
     * @return 业务任务，不存在时为null
     */
    Object loadTaskByTaskId(long taskId, QFilter customFilter);
}
