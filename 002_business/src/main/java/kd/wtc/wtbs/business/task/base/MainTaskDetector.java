package kd.wtc.wtbs.business.task.base;

/**
 * 用于判断异步排程主任务执行状况的探测器
 */
public interface MainTaskDetector {

    /**
     * 返回true，表示已存在相同任务类型的重复任务。
     * 即当返回true时，不应该继续下一步任务构建操作，这将导致两个相同业务ID的任务同时执行
     * 会产生脏数据
     * 调用该方法之前确保已经获取到了排除相同主任务锁，因为有可能存在并发的构建任务线程
     *
     * @param bizTaskId 任务的业务ID（注意：不是主任务表的行ID）
     * @param category 任务类型
     * @return true，表示存在重复任务
     */
    boolean existSameTask(long bizTaskId, String category);

    /**
     * 返回true，表示执行器处于运行状态
     * @param mainTaskId 主任务ID
     * @return 执行器是否处于运行中
     */
    boolean isExecutorAlive(long mainTaskId);

    /**
     * 返回true，表示执行器处于运行状态
     * @param mtRunLog
     * @return 执行器是否处于运行中
     */
    boolean isExecutorAlive(MainTaskRunLog mtRunLog);

    /**
     * 返回true，表示主任务已经结束
     * 即任务领域的使用可以继续下一个流程，如同样的或者类似的主任务的重复构建与开启
     *
     * @param mainTaskId
     * @return 主任务是否已经结束
     */
    boolean isEnd(long mainTaskId);

    /**
     * 返回true，表示主任务正在停止或者已经被停止
     * 即通过运维手段停止任务执行，在未完全停止任务之前，即存在返回true的时间范围，在这段时间内
     * 对同一个业务对象后续再进行同样内容的任务是存在风险的（有可能存在一些异构框架任务还没有结束）
     * @param mainTaskId
     */
    boolean isStop(long mainTaskId);

    /**
     * 返回true，表示主任务已经彻底终止
     */
    boolean isTerminated(long mainTaskId);
}
