/*
 * Maps a task category to its object factory, creating each factory lazily from the category and
 * reusing it on later calls; the repository of a category is reached through that factory.
 */
package kd.wtc.wtbs.business.helper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.wtc.wtbs.business.task.WTCTaskObjectFactory;
import kd.wtc.wtbs.business.task.common.WTCTaskRequest;
import kd.wtc.wtbs.business.task.enums.TaskCategoryEnum;
import kd.wtc.wtbs.business.task.repository.WTCTaskRepository;

/**
 * 按任务类型取任务对象工厂及其组件
 */
public final class WTCTaskInstanceHelper {

    /**
     * Shared cache holding one factory per category; computeIfAbsent on the concurrent map creates
     * each factory at most once, even when threads ask at the same time.
     */
    private static final Map<String, WTCTaskObjectFactory> FACTORIES = new ConcurrentHashMap<>(16);

    /**
     * One factory per category listed in TaskCategoryEnum; any other category gives null.
     */
    public static WTCTaskObjectFactory getObjectFactory(String category) {
        // Unknown categories are turned away before the cache is touched, so they are never
        // stored.
        if (TaskCategoryEnum.of(category) == null) {
            return null;
        }
        return FACTORIES.computeIfAbsent(category, WTCTaskObjectFactory::new);
    }

    public static WTCTaskObjectFactory getObjectFactory(WTCTaskRequest request) {
        return getObjectFactory(request.getCategory());
    }

    /**
     * @return 任务类型的仓储，未知类型为null
     */
    public static WTCTaskRepository getRepository(String category) {
        WTCTaskObjectFactory factory = getObjectFactory(category);
        return factory == null ? null : factory.getRepository();
    }

    private WTCTaskInstanceHelper() {
    }
}
