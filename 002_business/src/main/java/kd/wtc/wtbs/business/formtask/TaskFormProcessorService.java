/*
 * Hooks that a business implements to turn caller parameters into a task form. Only genTaskForm
 * has to be supplied; the other hooks default to doing nothing or returning null.
 */
package kd.wtc.wtbs.business.formtask;

import kd.bos.form.IFormView;

/**
 * 任务表单处理器：各业务把调用方的参数转为任务表单（任务请求与分片派发请求）
 */
public interface TaskFormProcessorService {

    /**
     * 生成任务表单之前
     */
    default void beforeGenTaskForm(Object params) {
    }

    /**
     * 生成任务表单；表单带有错误信息时任务不启动
     */
    WTCTaskForm genTaskForm(Object params);

    /**
     * 任务未能保存（如同一任务已存在）时调用
     *
     * @return 提示给用户的信息，null 时使用通用的启动失败提示
     */
    default String onStartDistributeFailed(Object params, WTCTaskForm taskForm) {
        return null;
    }

    /**
     * 任务下发之后
     */
    default void afterGenTaskForm(WTCTaskForm taskForm) {
    }

    /**
     * 任务下发之后（进度页面）
     */
    default void afterGenTaskForm(WTCTaskForm taskForm, IFormView view) {
    }
}
