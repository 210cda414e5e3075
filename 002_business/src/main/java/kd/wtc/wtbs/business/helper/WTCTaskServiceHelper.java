/*
 * Loads calculation tasks through the repository of their category and derives a task's business
 * status from the loaded task.
 */
package kd.wtc.wtbs.business.helper;

import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.task.common.WTCTaskBusinessStatusEnum;
import kd.wtc.wtbs.business.task.repository.std.WTCCalTaskRepository;

/**
 * 计算任务查询服务
 */
public final class WTCTaskServiceHelper {

    public static WTCCalTaskEntity loadTaskByTaskId(String category, long taskId, QFilter customFilter) {
        // The category must be known and its repository must be a WTCCalTaskRepository: an unknown
        // category yields a null repository, and any other repository type fails the cast.
        WTCCalTaskRepository repository = (WTCCalTaskRepository) WTCTaskInstanceHelper.getRepository(category);
        return repository.loadTaskByTaskId(taskId, customFilter);
    }

    /**
     * 计算任务的业务状态，由任务状态及档案成功、失败数得出
     */
    public static WTCTaskBusinessStatusEnum getWTCTaskBusinessStatusEnumByTaskId(String category, long taskId) {
        WTCCalTaskEntity task = loadTaskByTaskId(category, taskId, null);
        return WTCTaskBusinessStatusEnum.of(task.getTaskStatus(), task.getSucceedAttFile(), task.getFailedAttFile());
    }

    private WTCTaskServiceHelper() {
    }
}
