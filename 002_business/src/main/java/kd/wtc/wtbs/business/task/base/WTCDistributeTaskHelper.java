/*
 * Static helpers that turn a task request into a scheduled distributed job. They pre-shard and
 * save the request, then build a JobInfo, or a JobFormInfo for pages, that carries the
 * Base64-serialized request and shard dispatch requests. The main task and its sharding tasks are
 * persisted under a lock, and the job is dispatched through the schedule service.
 * runTaskBackground fixes the order: the processor service builds the task form, setLoginIp adds
 * the login IP, the job info is built, and saveTask must return a non-zero main task ID before the
 * job is dispatched and afterGenTaskForm is called. The shared taskRepository and mtDetector
 * statics back both saveTask and isTerminated.
 */
package kd.wtc.wtbs.business.task.base;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.dao.dbImpl.DbJobDao;
import kd.bos.schedule.executor.ExecutorService;
import kd.bos.schedule.form.BackgroundTaskSubscriber;
import kd.bos.schedule.form.JobFormInfo;
import kd.bos.schedule.form.TaskClientProxy;
import kd.bos.servicehelper.schedule.ScheduleServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.formtask.TaskFormProcessorService;
import kd.wtc.wtbs.business.formtask.WTCTaskForm;
import kd.wtc.wtbs.business.helper.WTCTaskInstanceHelper;
import kd.wtc.wtbs.business.task.WTCDistributeTaskPreHandler;
import kd.wtc.wtbs.business.task.WTCTaskObjectFactory;
import kd.wtc.wtbs.business.task.common.WTCTaskRequest;
import kd.wtc.wtbs.business.task.converter.WTCTaskConverter;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;
import kd.wtc.wtbs.business.task.enums.TaskCategoryEnum;
import kd.wtc.wtbs.business.task.executor.WTCInstrumentedDispatcher;
import kd.wtc.wtbs.business.task.repository.WTCTaskRepository;
import kd.wtc.wtbs.business.task.sharding.WTCTaskShardingService;
import kd.wtc.wtbs.common.helper.WTCValidatorHelper;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.util.WTCAssert;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;
import kd.wtc.wtbs.common.util.WTCStringUtils;

/**
 * 分布式任务帮助类
 *
 */
public final class WTCDistributeTaskHelper {

    private static final Log log = LogFactory.getLog(WTCDistributeTaskHelper.class);

    /**
     * 终结标准化业务任务
     *
     * @param bizTaskId 标准化业务任务ID
     * @param category  任务类型
     */
    public static void terminateTask(long bizTaskId, String category) {
        TaskRepository taskRepository = TaskRepositoryImpl.getInstance();

        // The main task is looked up by business task ID and category. With no effective run log
        // there is no scheduler task to stop, so the method returns quietly.
        MainTask mainTask = taskRepository.loadMT(bizTaskId, category);
        MainTaskRunLog mainTaskRunLog = taskRepository.loadEffectiveMTRL(mainTask.getId());

        if(mainTaskRunLog == null){
            return;
        }

        final String taskInfoId = mainTaskRunLog.getTaskInfoId();
        // The stop is requested through the scheduler's task DAO using the run log's task info ID.
        // Failures are only logged, so the caller cannot tell whether the stop took effect.
        try {
            ExecutorService.getInstance().getObjectFactory().getTaskDao().setStop(taskInfoId);
        } catch (Exception exp) {
            log.error("stop task error", exp);
        }
    }

    /**
     * 获取分布式任务预分片和存储的Handler
     *
     * @param request WTCTaskRequest
     * @return WTCDistributeTaskPreHandler
     */
    public static WTCDistributeTaskPreHandler getPreShardStorageHandler(WTCTaskRequest request) {
        // The factory resolved from the request supplies the converter, sharding service,
        // repository and pre-handler. The sharding service receives the request before being wired
        // in, and the returned handler has all four dependencies set, ready for
        // prepareEvnForDispatch.
        WTCTaskObjectFactory wtcTaskObjectFactory = WTCTaskInstanceHelper.getObjectFactory(request);
        WTCTaskConverter converter = wtcTaskObjectFactory.getConverter();
        WTCTaskShardingService shardingService = wtcTaskObjectFactory.getShardingService();
        shardingService.setTaskRequest(request);
        WTCTaskRepository repository = wtcTaskObjectFactory.getRepository();

        WTCDistributeTaskPreHandler preHandler = wtcTaskObjectFactory.getTaskPreHandler();
        preHandler.setRequest(request);
        preHandler.setTaskConverter(converter);
        preHandler.setShardingService(shardingService);
        preHandler.setRepository(repository);

        return preHandler;
    }

    /**
     * 分布式任务预分片、存储，并精简任务请求对象
     *
     * @param request WTCTaskRequestStd
     * @return List WTCTaskDispatchRequest
     */
    public static List<WTCTaskDispatchRequest> shardingSaveAndSlimReqStd(WTCTaskRequestStd request) {
        WTCDistributeTaskPreHandler preHandler = getPreShardStorageHandler(request);
        // Must run before getDispatchRequests, since the dispatch requests are read from the
        // prepared handler.
        preHandler.prepareEvnForDispatch();
        List<WTCTaskDispatchRequest> subTaskDispatchRequestList = preHandler.getDispatchRequests();

        // 清空分片明细和请求明细，精简请求参数
        subTaskDispatchRequestList.forEach(
                stDReq -> stDReq.getShardingTask().setTaskShardingDetails(Collections.emptyList()));
        // Detail is cleared only after the dispatch requests have been taken. A later
        // serialization of the request, as in getMainTaskExecutorJobInfo, therefore no longer
        // carries it.
        request.setDetail(Collections.emptyList());

        return subTaskDispatchRequestList;
    }
    /**
     * 获取分布式任务调度对应后台任务的JobInfo
     *
     * @param taskRequest                任务请求
     * @param subTaskDispatchRequestList 子任务分片请求参数
     * @return JobInfo 调度任务参数
     */
    public static JobInfo getMainTaskExecutorJobInfo(WTCTaskRequest taskRequest, List<WTCTaskDispatchRequest> subTaskDispatchRequestList) {
        // The JobInfo is loaded from the job table by a fixed preset ID and used as a template.
        // The setters below overwrite its identity, type, class, timeout, run-as and params for
        // this request.
        DbJobDao jobDao = new DbJobDao();
        // 预置的分布式任务执行器任务ID
        String jobId = "2RJTZMQTSS1U";
        JobInfo jobInfo = jobDao.get(jobId);

        // Number and name are the same string: a category whose description is Calc with version 3
        // gives Calc-3 for both.
        jobInfo.setNumber(genNumber(taskRequest));
        jobInfo.setName(genName(taskRequest));
        jobInfo.setJobType(JobType.REALTIME);
        jobInfo.setAppId(taskRequest.getAppId());
        // 设置任务的具体执行类
        jobInfo.setTaskClassname("kd.wtc.wtbs.business.task.executor.WTCInstrumentedDispatcher");

        jobInfo.setTimeout(taskRequest.getTimeoutInSecond());
        // Concurrent runs are allowed because every distributed task reuses this same template
        // job.
        jobInfo.setRunConcurrently(true);
        // Org, user and language come from the current RequestContext, so this must be called on a
        // thread that has one.
        jobInfo.setRunByOrgId(RequestContext.get().getOrgId());
        jobInfo.setRunByUserId(RequestContext.get().getCurrUserId());
        jobInfo.setRunByLang(RequestContext.get().getLang());
        Map<String, Object> params = new HashMap<>();
        // 任务请求参数
        params.put("WTCTaskRequestJsonStr", WTCSerializationUtils.serializeToBase64(taskRequest));
        // 分片的任务
        params.put("WTCTaskDispatchRequest", WTCSerializationUtils.serializeToBase64(
                subTaskDispatchRequestList));
        jobInfo.setParams(params);
        // Scheduler notifications and the overtime flag are switched off for these jobs.
        jobInfo.setSuccessNotify(false);
        jobInfo.setFailNotify(false);
        jobInfo.setOverTime(false);
        return jobInfo;
    }

    private static String genName(WTCTaskRequest taskRequest) {
        return genNumber(taskRequest);
    }

    private static String genNumber(WTCTaskRequest taskRequest) {
        // 调度任务显示名称：任务类型描述+版本号
        return TaskCategoryEnum.of(taskRequest.getCategory()).getDescription() + "-" + taskRequest.getVersion();
    }

    /**
     * 获取任务调度的任务执行中显示页面
     *
     * @param view          视图
     * @param closeCallBack 关闭回调函数
     * @param caption       页面名称
     * @param category      任务类型
     * @param params        任务参数
     * @return 进度页面的pageId
     */
    public static String showProgress(IFormView view, CloseCallBack closeCallBack, String caption, String category, Object params) {
        // The view is required because its service app ID is copied into the page and showForm is
        // called on it.
        WTCAssert.nonNull(view, "view could not be null");
        // 进度条
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("wtbs_taskprogress");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // 传入服务应用id
        showParameter.getCustomParams().put("ServiceAppId", view.getFormShowParameter().getServiceAppId());
        // 页面标题
        showParameter.setCaption(caption);
        // 关闭回调
        showParameter.setCloseCallBack(closeCallBack);
        // 任务参数序列化后传入进度页面
        showParameter.getCustomParams().put("params", WTCSerializationUtils.serializeToBase64(params));
        // 标准化业务任务类型
        showParameter.getCustomParams().put("category", category);

        view.showForm(showParameter);
        // The returned page ID lets the caller locate the modal progress page it just opened.
        return showParameter.getPageId();
    }

    /**
     * 通过任务request封装调度参数
     *
     * @param taskForm 任务表单
     * @param view     视图
     * @return JobFormInfo 任务参数
     */
    public static JobFormInfo genJobInfo(WTCTaskForm taskForm, IFormView view) {
        // Validation runs first, since the form's request and dispatch list are used directly
        // below.
        WTCValidatorHelper.verify(taskForm);

        JobInfo jobInfo = getMainTaskExecutorJobInfo(taskForm.getTaskRequest(), taskForm.getSubTaskDispatchRequestList());
        JobFormInfo jobFormInfo = new JobFormInfo(jobInfo);
        jobFormInfo.setCaption(taskForm.getCaption());
        jobFormInfo.setCloseCallBack(taskForm.getCloseCallBack());
        // 是否可以最小化
        jobFormInfo.setCanBackground(taskForm.isCanBackground());
        // 是否可以关闭
        jobFormInfo.setCanStop(taskForm.isCanStop());
        jobFormInfo.setClickClassName(taskForm.getClickClassName());
        jobFormInfo.setTimeout(taskForm.getBallTimeoutSecond());
        // 添加taskid 后台调度使用
        jobFormInfo.getParams().put("wtcTaskId", taskForm.getTaskRequest().getTaskId());
        // 任务类型
        jobFormInfo.getParams().put("category", taskForm.getTaskRequest().getCategory());
        // Only the exact value "true", which is also the default when the property is unset, links
        // the job to the caller's root and parent pages. Any other value leaves both page IDs
        // unset.
        String enableTask = System.getProperty("wtc.task.enable", "true");
        if ("true".equals(enableTask)){
            jobFormInfo.setRootPageId(view.getFormShowParameter().getRootPageId());
            jobFormInfo.setParentPageId(view.getPageId());
        }
        return jobFormInfo;
    }

    /**
     * 设置loginIP地址
     */
    public static void setLoginIp(WTCTaskForm taskForm){
        // With no task request there is nowhere to store the IP, so nothing is done.
        if(taskForm.getTaskRequest() == null){
            return;
        }

        Map<String, Object> customParams = taskForm.getTaskRequest().getParams();
        // A map with entries gets the IP added in place. Otherwise a new map holding only the IP
        // is set on the request, replacing the old one.
        if(!CollectionUtils.isEmpty(customParams)){
            customParams.put("loginIP",RequestContext.get().getLoginIP());
        }
        else{
            customParams = new HashMap<>(2);
            customParams.put("loginIP",RequestContext.get().getLoginIP());
            taskForm.getTaskRequest().setParams(customParams);
        }
    }

    /**
     * 外部用于检测某task是否需要终止
     *
     * @param mtId 主任务ID
     * @return 是否已终止
     */
    public static boolean isTerminated(long mtId) {
        // Delegates to the shared detector, which reads through the same repository that saveTask
        // writes to.
        return mtDetector.isTerminated(mtId);
    }

    /**
     * Created once at class load; the detector is built over this same repository instance.
     */
    private static final TaskRepository taskRepository = TaskRepositoryImpl.getInstance();
    private static final MainTaskDetector mtDetector = new MainTaskDetectorImpl(taskRepository);

    /**
     * 保存MainTask相关数据
     *
     * @return MTID，未能保存时返回0
     */
    public static long saveTask(Map<String, Object> params) {
        // The request must be present under the key written by getMainTaskExecutorJobInfo; a
        // missing or blank value throws before any lock is taken.
        String taskReqStr = (String) params.get("WTCTaskRequestJsonStr");
        if(StringUtils.isBlank(taskReqStr)){
            throw new WTCException(WTCStringUtils.format("WTCMainTaskExecutor could not get taskReq[%s] in task params","WTCTaskRequestJsonStr"));
        }
        MainTask mainTask = WTCInstrumentedDispatcher.genBaseMainTask(taskReqStr);
        long bizTaskId = mainTask.getBizTaskId();
        String category = mainTask.getCategory();

        // 并发保护，排他锁
        DLock lock = null;
        boolean locked = false;
        try{
            // The lock is keyed by bizTaskId and category. tryLock does not wait, so a concurrent
            // save of the same task gets 0 at once instead of blocking.
            lock = WTCTaskLockUtils.getMainTaskLock4SaveTask(bizTaskId, category);
            // 不阻塞地尝试加锁
            locked = lock.tryLock();
            if (!locked) {
                return 0L;
            }
            // The duplicate check sits inside the lock so two callers cannot both pass it and save
            // the same task twice.
            if(mtDetector.existSameTask(bizTaskId,category)){
                return 0L;
            }
            long mtId;

            // The main task is saved first to obtain its ID, then the sharding tasks are saved
            // under that ID, and the shard count is written back; for example, 4 saved shards give
            // totalShardingTask 4. Any exception marks the transaction for rollback and is
            // rethrown, so a partial save is not kept.
            try (TXHandle txHandle = TX.required()) {
                try {
                    taskRepository.saveMT(mainTask);
                    mtId = mainTask.getId();

                    int stCount = WTCInstrumentedDispatcher.genAndSaveShardingTaskList(params, mtId);
                    mainTask.setTotalShardingTask(stCount);
                    taskRepository.updateMT(mainTask);
                }catch (Exception exp){
                    txHandle.markRollback();
                    throw exp;
                }
            }

            return mtId;
        }
        finally {
            // Unlock only when the lock was acquired, but always close a created lock, including
            // after the early 0 returns.
            if(lock != null){
                if (locked) {
                    lock.unlock();
                }
                lock.close();
            }
        }
    }

    /**
     * 批量启动分布式后台任务
     *
     * @param view 页面对象
     * @param category 任务类型
     * @param params 任务参数封装集
     * @return List 返回结果列表
     */
    public static List<BootTaskRes> batchRunTaskBackground(IFormView view, String category, Collection<Object> params) {
        // Each param is started in turn through runTaskBackground, and results follow the
        // collection's iteration order. Exceptions are not caught here, so one failing param ends
        // the whole batch.
        return params.stream().map(param -> runTaskBackground(view, category, param)).collect(Collectors.toList());
    }

    /**
     * 后台任务启动
     *
     * @param view 页面对象
     * @param category 任务类型
     * @param params 标准化业务任务参数封装
     * @return 后台任务启动结果，是否启动成功
     */
    private static BootTaskRes runTaskBackground(IFormView view, String category, Object params) {
        // Result object built up step by step; every early return below hands it back with a
        // warning or error already set.
        BootTaskRes res = new BootTaskRes();
        // The processor for the category builds the task form; beforeGenTaskForm is called before
        // genTaskForm on every path.
        TaskFormProcessorService processorService = TaskConfig.getProcessorService(category);
        processorService.beforeGenTaskForm(params);
        WTCTaskForm taskForm = processorService.genTaskForm(params);

        //设置loginIP地址
        setLoginIp(taskForm);

        // Read before the error check below, so it assumes the processor always returns a form
        // with a task request.
        res.setRequestTaskId(taskForm.getTaskRequest().getTaskId());
        // 生成任务请求过程中的警告消息
        res.setWarnMsg(taskForm.getWarnMsg());
        // 生成任务过程出错，不执行后续
        if (!StringUtils.isBlank(taskForm.getErrMsg())) {
            // 返回错误信息
            res.markBizError(taskForm.getErrMsg());
            return res;
        }
        // The job form info and its params must exist before saving, because saveTask reads the
        // serialized request and dispatch list from those params.
        JobFormInfo jobFormInfo = genJobInfo(taskForm, view);
        // 标准化业务任务主表、任务分片及明细表数据保存
        long mtId = saveTask(jobFormInfo.getJobInfo().getParams());
        // 标准化业务任务启动失败
        if (mtId == 0L) {
            String errMsg = processorService.onStartDistributeFailed(params, taskForm);
            if (errMsg != null) {
                res.markBizError(errMsg);
            } else {
                res.markSysError(ResManager.loadKDString("任务启动失败。", "TaskProgressPlugin_1", "wtc-wtbs-formplugin", new Object[0]));
            }
            return res;
        }
        // 任务保存成功，下发后台任务
        if (StringUtils.isBlank(jobFormInfo.getJobInfo().getAppId())) {
            // 未设置应用ID时使用当前页面的服务应用ID
            jobFormInfo.getJobInfo().setAppId(view.getFormShowParameter().getServiceAppId());
        }

        // The scheduler returns its own task ID, which is used to query the task and register
        // client-side monitoring.
        String taskId = ScheduleServiceHelper.dispatch(jobFormInfo.getJobInfo());
        // 任务启动成功后
        processorService.afterGenTaskForm(taskForm);

        TaskInfo taskInfo = ScheduleServiceHelper.queryTask(taskId);

        // A task is registered with the client proxy only once per scheduler task ID, and a
        // one-shot monitor thread is started to follow its status on the page.
        if (!TaskClientProxy.isExistTask(taskId)) {
            TaskClientProxy.addTask(jobFormInfo, taskInfo, null);
            // 状态监控
            BackgroundTaskSubscriber subscriber = new BackgroundTaskSubscriber(RequestContext.get(), jobFormInfo, taskId);
            // 启动后台任务监控线程
            ThreadPools.executeOnce("task-background-monitor", subscriber);
        }

        return res;

    }

    /**
     * 后台任务启动
     *
     * @param category 任务类型
     * @param params 标准化业务任务参数封装
     * @return 后台任务启动结果，是否启动成功
     */
    public static BootTaskRes runTaskBackground(String category, Object params) {
        // Variant without a page: it builds a plain JobInfo, has no app ID fallback from a view
        // and starts no client monitoring. Otherwise it follows the same sequence and failure
        // handling as the view-based overload.
        BootTaskRes res = new BootTaskRes();
        TaskFormProcessorService processorService = TaskConfig.getProcessorService(category);
        processorService.beforeGenTaskForm(params);
        WTCTaskForm taskForm = processorService.genTaskForm(params);

        //设置loginIP地址
        setLoginIp(taskForm);

        res.setRequestTaskId(taskForm.getTaskRequest().getTaskId());
        // 生成任务请求过程中的警告消息
        res.setWarnMsg(taskForm.getWarnMsg());
        // 生成任务过程出错，不执行后续
        if (!StringUtils.isBlank(taskForm.getErrMsg())) {
            // 返回错误信息
            res.markBizError(taskForm.getErrMsg());
            return res;
        }
        JobInfo jobInfo = getMainTaskExecutorJobInfo(taskForm.getTaskRequest(), taskForm.getSubTaskDispatchRequestList());
        // 标准化业务任务主表、任务分片及明细表数据保存
        long mtId = saveTask(jobInfo.getParams());
        // 标准化业务任务启动失败
        if (mtId == 0L) {
            String errMsg = processorService.onStartDistributeFailed(params, taskForm);
            if (errMsg != null) {
                res.markBizError(errMsg);
            } else {
                res.markSysError(ResManager.loadKDString("任务启动失败。", "TaskProgressPlugin_1", "wtc-wtbs-formplugin", new Object[0]));
            }
            return res;
        }

        // The scheduler task ID is not kept, because nothing here monitors the job afterwards.
        ScheduleServiceHelper.dispatch(jobInfo);
        // 任务启动成功后
        processorService.afterGenTaskForm(taskForm);
        return res;
    }
}
