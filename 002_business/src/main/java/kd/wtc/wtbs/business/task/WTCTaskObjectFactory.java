/*
 * Supplies the task components for one category. A single repository is built from the category in
 * the constructor and shared by every caller of this factory, while the converter, sharding
 * service, pre-handler and dispatch service are new on every call. The pre-handler comes back with
 * none of its collaborators set, so callers wire it through its setters.
 */
package kd.wtc.wtbs.business.task;

import kd.wtc.wtbs.business.task.converter.WTCTaskConverter;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchService;
import kd.wtc.wtbs.business.task.repository.WTCTaskRepository;
import kd.wtc.wtbs.business.task.repository.std.WTCCalTaskRepository;
import kd.wtc.wtbs.business.task.sharding.WTCTaskShardingService;

/**
 * 一个任务类型的任务对象工厂：转换器、分片服务、仓储、预处理器、派工组件
 */
public class WTCTaskObjectFactory {

    /**
     * Created once per factory, so all pre-handlers wired from one factory save through the same
     * repository instance.
     */
    private final WTCTaskRepository repository;

    public WTCTaskObjectFactory(String category) {
        this.repository = new WTCCalTaskRepository(category);
    }

    public WTCTaskConverter getConverter() {
        return new WTCTaskConverter();
    }

    /**
     * A new instance each time, since it holds the request it shards.
     */
    public WTCTaskShardingService getShardingService() {
        return new WTCTaskShardingService();
    }

    public WTCTaskRepository getRepository() {
        return repository;
    }

    public WTCDistributeTaskPreHandler getTaskPreHandler() {
        return new WTCDistributeTaskPreHandler();
    }

    public WTCTaskDispatchService getDispatchService() {
        return new WTCTaskDispatchService();
    }
}
