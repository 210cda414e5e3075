/*
 * Maps a task category string to what the async task framework needs for it: queue name, lifecycle
 * callback, dispatch service, sharding task executor and form processor service. Each lookup is a
 * chain of exact, case-sensitive string comparisons, and a null category matches nothing.
 * Callbacks, executors and form processors come from the application context, by class or by a
 * fully qualified class name string, while the dispatch service comes from the category's object
 * factory. The category lists differ by method, so adding a category means updating each chain
 * that should know it.
 */
package kd.wtc.wtbs.business.task.base;

import kd.wtc.wtbs.business.formtask.TaskFormProcessorService;
import kd.wtc.wtbs.business.helper.WTCTaskInstanceHelper;
import kd.wtc.wtbs.business.task.WTCTaskObjectFactory;
import kd.wtc.wtbs.business.task.base.biz.MatchTaskStatusCallBack;
import kd.wtc.wtbs.business.task.base.biz.QTTieTaskStatusCallBack;
import kd.wtc.wtbs.business.task.base.biz.TieTaskStatusCallBack;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchService;
import kd.wtc.wtbs.business.task.executor.WTCShardingAbleTask;
import kd.wtc.wtbs.common.helper.WTCAppContextHelper;

/**
 * 业务通道实例化工具类
 * 支持对象的反射生成
 */
public class TaskConfig {

    /**
     * For example "wtpm_match" gives "wtc_cardmatch_queue". "wtpm_billtask" has a callback below
     * but no entry here, so it returns null, as does any unmapped or null category.
     */
    public static String getQueueName(String category) {
        if ("wtte_tie".equals(category)) {
            return "wtc_tie_queue";
        } else if ("wtpm_match".equals(category)) {
            return "wtc_cardmatch_queue";
        } else if ("wts_roster".equals(category)) {
            return "wtc_rostertask_queue";
        } else if ("wtis_payatt".equals(category)) {
            return "wtc_attpay_queue";
        } else if ("wtpm_supsign".equals(category)) {
            return "wtc_supsignapply_queue";
        } else if ("wtpm_signcard".equals(category)) {
            return "wtc_signcardapply_queue";
        } else if ("wtte_qttie".equals(category)) {
            return "wtc_qttie_queue";
        } else if ("wtte_settle".equals(category)) {
            return "wtc_wtte_settle_queue";
        } else if ("wtp_period".equals(category)) {
            return "wtc_perperiod_queue";
        }
        return null;
    }

    public static MainTaskLifeCycleCallBack getMainTaskLifeCycleCallBack(String category) {
        // Name-string lookups are only resolved at run time, so the compiler does not check those
        // class names.
        MainTaskLifeCycleCallBack instance = null;
        if ("wtte_tie".equals(category)) {
            instance = WTCAppContextHelper.getBean(TieTaskStatusCallBack.class);
        } else if ("wtpm_match".equals(category)) {
            instance = WTCAppContextHelper.getBean(MatchTaskStatusCallBack.class);
        } else if ("wts_roster".equals(category)) {
            instance = WTCAppContextHelper.getBean("kd.wtc.wts.formplugin.web.roster.task.RosterTaskStatusCallBackImpl", MainTaskLifeCycleCallBack.class);
        } else if ("wtis_payatt".equals(category)) {
            instance = WTCAppContextHelper.getBean("kd.wtc.wtis.fromplugin.web.integration.AttDataTaskStatusCallBack", MainTaskLifeCycleCallBack.class);
        } else if ("wtpm_supsign".equals(category)) {
            instance = WTCAppContextHelper.getBean("kd.wtc.wtpm.business.signcard.task.SupSignTaskStatusCallBack", MainTaskLifeCycleCallBack.class);
        } else if ("wtpm_signcard".equals(category)) {
            instance = WTCAppContextHelper.getBean("kd.wtc.wtpm.business.signcard.task.SignCardTaskStatusCallBack", MainTaskLifeCycleCallBack.class);
        } else if ("wtte_qttie".equals(category)) {
            instance = WTCAppContextHelper.getBean(QTTieTaskStatusCallBack.class);
        } else if ("wtte_settle".equals(category)) {
            instance = WTCAppContextHelper.getBean("kd.wtc.wtte.business.settle.task.SettleMainTaskLifeCycleCallBackImpl", MainTaskLifeCycleCallBack.class);
        } else if ("wtpm_billtask".equals(category)) {
            instance = WTCAppContextHelper.getBean("kd.wtc.wtpm.business.signcard.job.BillAsyncTaskCallBack", MainTaskLifeCycleCallBack.class);
        } else if ("wtp_period".equals(category)) {
            instance = WTCAppContextHelper.getBean("kd.wtc.wtp.business.attperiod.task.PeriodSynMainTaskLifeCycleCallBackImpl", MainTaskLifeCycleCallBack.class);
        }

        // The framework receives the UnThrowableMainTaskLifeCycleCallBackImpl wrapper, never the
        // bean itself; with no matching category null is returned unwrapped.
        if (instance != null) {
            return new UnThrowableMainTaskLifeCycleCallBackImpl(instance);
        }
        return null;
    }

    /**
     * 获取派工组件
     */
    public static WTCTaskDispatchService getDispatchService(String category) {
        // The category is not checked here; the result depends entirely on the factory
        // WTCTaskInstanceHelper returns, and a null factory makes the next call throw.
        WTCTaskObjectFactory wtcTaskObjectFactory = WTCTaskInstanceHelper.getObjectFactory(category);
        return wtcTaskObjectFactory.getDispatchService();
    }

    public static WTCShardingAbleTask getShardingTaskExecutor(String category) {
        // Covers the same nine categories as getQueueName, so "wtpm_billtask" and any unknown
        // category return null.
        if ("wtte_tie".equals(category)) {
            return WTCAppContextHelper.getBean("kd.wtc.wtes.mservice.taskconsumer.TieTaskConsumer", WTCShardingAbleTask.class);
        } else if ("wtpm_match".equals(category)) {
            return WTCAppContextHelper.getBean("kd.wtc.wtpm.business.mq.WTCCardMatchTaskConsumer", WTCShardingAbleTask.class);
        } else if ("wts_roster".equals(category)) {
            return WTCAppContextHelper.getBean("kd.wtc.wts.formplugin.web.roster.task.RosterTask", WTCShardingAbleTask.class);
        } else if ("wtis_payatt".equals(category)) {
            return WTCAppContextHelper.getBean("kd.wtc.wtis.business.web.schedule.AttDataGenerateJobDisTask", WTCShardingAbleTask.class);
        } else if ("wtpm_supsign".equals(category)) {
            return WTCAppContextHelper.getBean("kd.wtc.wtpm.business.mq.SupSIgnApplyConsumer", WTCShardingAbleTask.class);
        } else if ("wtpm_signcard".equals(category)) {
            return WTCAppContextHelper.getBean("kd.wtc.wtpm.business.mq.SignCardApplyConsumer", WTCShardingAbleTask.class);
        } else if ("wtte_qttie".equals(category)) {
            return WTCAppContextHelper.getBean("kd.wtc.wtes.mservice.taskconsumer.QtTieTaskConsumer", WTCShardingAbleTask.class);
        } else if ("wtte_settle".equals(category)) {
            return WTCAppContextHelper.getBean("kd.wtc.wtte.business.settle.task.SettleTaskConsumer", WTCShardingAbleTask.class);
        } else if ("wtp_period".equals(category)) {
            return WTCAppContextHelper.getBean("kd.wtc.wtp.business.attperiod.task.PeriodTaskConsumer", WTCShardingAbleTask.class);
        }
        return null;
    }


    public static TaskFormProcessorService getProcessorService(String type) {

        // Stays null when no branch matches, and that null is what unknown categories get back.
        TaskFormProcessorService formDispatchService = null;
        //考勤计算
        if ("wtte_tie".equals(type)) {
            formDispatchService = WTCAppContextHelper.getBean("kd.wtc.wtte.business.attcalculate.TieTaskFormProcessorService", TaskFormProcessorService.class);
            //刷卡匹配
        } else if ("wtpm_match".equals(type)) {
            formDispatchService = WTCAppContextHelper.getBean("kd.wtc.wtpm.business.cardmatch.MatchTaskDisPatchServiceImpl", TaskFormProcessorService.class);
            //员工排班
        } else if ("wts_roster".equals(type)) {
            formDispatchService = WTCAppContextHelper.getBean("kd.wtc.wts.formplugin.web.roster.task.RosterTaskProcessService", TaskFormProcessorService.class);
            //其他考勤生成
        } else if ("wtis_payatt".equals(type)) {
            formDispatchService = WTCAppContextHelper.getBean("kd.wtc.wtis.business.web.attdataintegrate.AttDataTaskProcessService", TaskFormProcessorService.class);
        } else if ("wtpm_supsign".equals(type)) {
            // "wtpm_supsign" and "wtpm_signcard" resolve the same bean name, so both categories
            // use one form processor service.
            formDispatchService = WTCAppContextHelper.getBean("kd.wtc.wtpm.business.signcard.task.TaskFormProcessorServiceImpl", TaskFormProcessorService.class);
            //补签申请
        } else if ("wtpm_signcard".equals(type)) {
            formDispatchService = WTCAppContextHelper.getBean("kd.wtc.wtpm.business.signcard.task.TaskFormProcessorServiceImpl", TaskFormProcessorService.class);
        } else if ("wtte_qttie".equals(type)) {
            formDispatchService = WTCAppContextHelper.getBean("kd.wtc.wtte.business.qt.QTTaskFormProcessorService", TaskFormProcessorService.class);
            //核算
        } else if ("wtte_settle".equals(type)) {
            formDispatchService = WTCAppContextHelper.getBean("kd.wtc.wtte.business.settle.task.SettleTaskFormProcessorServiceImpl", TaskFormProcessorService.class);
        } else if ("wtp_period".equals(type)) {
            formDispatchService = WTCAppContextHelper.getBean("kd.wtc.wtp.business.attperiod.task.PeriodTaskFormProcessorServiceImpl", TaskFormProcessorService.class);
        }

        return formDispatchService;
    }
}
