package kd.wtc.wtbs.business.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.JobInfo;
import kd.bos.servicehelper.schedule.ScheduleServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.formtask.WTCTaskForm;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.task.base.BootTaskRes;
import kd.wtc.wtbs.business.task.base.MainTask;
import kd.wtc.wtbs.business.task.base.ShardingTask;
import kd.wtc.wtbs.business.task.base.ShardingTaskRunLog;
import kd.wtc.wtbs.business.task.base.TaskConfig;
import kd.wtc.wtbs.business.task.base.TaskRepository;
import kd.wtc.wtbs.business.task.base.TaskRepositoryImpl;
import kd.wtc.wtbs.business.task.base.WTCDistributeTaskHelper;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;
import kd.wtc.wtbs.business.task.executor.center.WTCMainExecutorRecycler;

/**
 * B1: distributed sharded task of category wtte_tie, run through WTCDistributeTaskHelper, the stand-in
 * scheduler and message queue, the main executor, the sharding executors and the task-status callback.
 */
public class WTCDistributeTaskHelperTest {

    private static final String CATEGORY = "wtte_tie";
    private static final long DAY = 24L * 3600 * 1000;
    private static final Date START = new Date(1767225600000L); // 2026-01-01
    private static final Date END = new Date(START.getTime() + 30 * DAY);
    private static final TaskRepository repository = TaskRepositoryImpl.getInstance();
    private static final HRBaseServiceHelper attFileDao = new HRBaseServiceHelper("wtp_attfilebase");

    @BeforeClass
    public static void speedUp() {
        System.setProperty("wtc.task.mt.measure.interval.nanos", "50000000");
        System.setProperty("wtc.task.mt.health.detect.millis", "300");
        System.setProperty("wtc.task.st.park.nanos.befoer.deny", "10000000");
        System.setProperty("wtc.task.st.park.nanos.after.awake.master", "10000000");
        System.setProperty("wtc.standin.tie.file.pause.millis", "100");
        RequestContext.get().setCurrUserId(1001L);
    }

    /** An attendance file valid from start to end; returns its id. */
    private static long attFile(long personId, Date start, Date end) {
        DynamicObject file = attFileDao.generateEmptyDynamicObject();
        file.set("attperson", personId);
        file.set("bsed", start);
        file.set("bsled", end);
        attFileDao.saveOne(file);
        return file.getLong("id");
    }

    private static Map<String, Object> params(List<Long> attFileIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("attfileids", new ArrayList<>(attFileIds));
        params.put("startdate", START);
        params.put("enddate", END);
        return params;
    }

    private static MainTask waitStatus(long bizTaskId, boolean end) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            MainTask mainTask = repository.loadMT(bizTaskId, CATEGORY);
            if (mainTask != null && (end ? mainTask.getTaskStatus().isEnd() : mainTask.getTaskStatus() == WTCTaskStatus.RUNNING)) {
                return mainTask;
            }
            Thread.sleep(50L);
        }
        throw new AssertionError("task " + bizTaskId + " did not reach the status in time");
    }

    private static DynamicObject calResult(long bizTaskId) {
        return new HRBaseServiceHelper("wtte_calresult").loadDynamicObject(new QFilter[]{new QFilter("taskid", "=", bizTaskId)});
    }

    // B1: five files in three shards all calculate -> ALL_FINISHED, counts and the result row follow
    @Test
    public void runTaskBackgroundEndsAllFinished() throws Exception {
        List<Long> files = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            files.add(attFile(2000L + i, START, END));
        }
        BootTaskRes res = WTCDistributeTaskHelper.runTaskBackground(CATEGORY, params(files));
        assertTrue(res.getErrMsg(), res.isSuccess());

        MainTask mainTask = waitStatus(res.getRequestTaskId(), true);
        assertEquals(WTCTaskStatus.ALL_FINISHED, mainTask.getTaskStatus());
        assertEquals(3, mainTask.getTotalShardingTask());
        assertEquals(3, mainTask.getFinishedShardingTask());
        WTCCalTaskEntity calTask = WTCTaskServiceHelper.loadTaskByTaskId(CATEGORY, res.getRequestTaskId(), null);
        assertEquals(5, calTask.getSucceedAttFile());
        assertEquals(0, calTask.getNotRunAttFile());
        DynamicObject calResult = calResult(res.getRequestTaskId());
        assertEquals("FINISHED", calResult.getString("tietaskstatus"));
        assertEquals("SUCCESS", calResult.getString("calstatus"));
    }

    // B1: a file that is not valid in the period fails its shard -> PARTIALLY_FINISHED
    @Test
    public void failingItemEndsPartiallyFinished() throws Exception {
        List<Long> files = Arrays.asList(attFile(3001L, START, END), attFile(3002L, START, END),
                attFile(3003L, START, END), attFile(3004L, new Date(END.getTime() + DAY), new Date(END.getTime() + 9 * DAY)));
        BootTaskRes res = WTCDistributeTaskHelper.runTaskBackground(CATEGORY, params(files));

        MainTask mainTask = waitStatus(res.getRequestTaskId(), true);
        assertEquals(WTCTaskStatus.PARTIALLY_FINISHED, mainTask.getTaskStatus());
        WTCCalTaskEntity calTask = WTCTaskServiceHelper.loadTaskByTaskId(CATEGORY, res.getRequestTaskId(), null);
        assertEquals(3, calTask.getSucceedAttFile());
        assertEquals(1, calTask.getFailedAttFile());
        assertEquals("PART_SUCCESS", calResult(res.getRequestTaskId()).getString("calstatus"));
    }

    // status rule: every shard in error -> ALL_ERROR
    @Test
    public void everyShardFailingEndsAllError() throws Exception {
        BootTaskRes res = WTCDistributeTaskHelper.runTaskBackground(CATEGORY, params(Collections.singletonList(-1L)));

        assertEquals(WTCTaskStatus.ALL_ERROR, waitStatus(res.getRequestTaskId(), true).getTaskStatus());
        assertEquals("FAILED", calResult(res.getRequestTaskId()).getString("calstatus"));
    }

    // B1: terminateTask stops a running task -> TERMINATED, isTerminated answers
    @Test
    public void terminateTaskEndsTerminated() throws Exception {
        List<Long> files = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            files.add(attFile(4000L + i, START, END));
        }
        Map<String, Object> params = params(files);
        params.put("shardsize", 4);
        BootTaskRes res = WTCDistributeTaskHelper.runTaskBackground(CATEGORY, params);
        MainTask running = waitStatus(res.getRequestTaskId(), false);
        assertFalse(WTCDistributeTaskHelper.isTerminated(running.getId()));

        WTCDistributeTaskHelper.terminateTask(res.getRequestTaskId(), CATEGORY);

        MainTask mainTask = waitStatus(res.getRequestTaskId(), true);
        assertEquals(WTCTaskStatus.TERMINATED, mainTask.getTaskStatus());
        assertTrue(WTCDistributeTaskHelper.isTerminated(mainTask.getId()));
        assertEquals("TERMINATED", calResult(res.getRequestTaskId()).getString("tietaskstatus"));
    }

    // error path: the task's timeout passes while its shard runs -> stopped, TERMINATED
    @Test
    public void timeoutEndsTerminated() throws Exception {
        List<Long> files = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            files.add(attFile(5000L + i, START, END));
        }
        Map<String, Object> params = params(files);
        params.put("shardsize", 15);
        params.put("timeout", 1);
        BootTaskRes res = WTCDistributeTaskHelper.runTaskBackground(CATEGORY, params);

        MainTask mainTask = waitStatus(res.getRequestTaskId(), true);
        assertEquals(WTCTaskStatus.TERMINATED, mainTask.getTaskStatus());
        WTCCalTaskEntity calTask = WTCTaskServiceHelper.loadTaskByTaskId(CATEGORY, res.getRequestTaskId(), null);
        assertTrue(calTask.getNotRunAttFile() > 0);
    }

    // error path: a shard held by an executor that crashed is judged in error; the other shard finishes
    @Test
    public void crashedExecutorShardIsJudgedError() throws Exception {
        List<Long> files = Arrays.asList(attFile(6001L, START, END), attFile(6002L, START, END), attFile(6003L, START, END));
        WTCTaskForm taskForm = TaskConfig.getProcessorService(CATEGORY).genTaskForm(params(files));
        JobInfo jobInfo = WTCDistributeTaskHelper.getMainTaskExecutorJobInfo(taskForm.getTaskRequest(), taskForm.getSubTaskDispatchRequestList());
        long mtId = WTCDistributeTaskHelper.saveTask(jobInfo.getParams());
        ShardingTask crashed = repository.loadAllSTButNotIn(mtId, Collections.emptyList()).get(0);
        ShardingTaskRunLog runLog = ShardingTaskRunLog.newInstance(mtId, crashed.getId(), null);
        runLog.setExecutorId("instance-gone");
        runLog.setProgress(30);
        repository.saveSTRL(runLog);

        ScheduleServiceHelper.dispatch(jobInfo);

        MainTask mainTask = waitStatus(taskForm.getTaskRequest().getTaskId(), true);
        assertEquals(WTCTaskStatus.PARTIALLY_FINISHED, mainTask.getTaskStatus());
        assertEquals(WTCSubTaskStatus.ERROR, repository.loadST(crashed.getId()).getSubTaskStatus());
        assertTrue(repository.countSTEL(crashed.getId(), true) > 0);
    }

    // B1: a person's two files stay in one shard even with a shard size of 1 -> the person counts once
    @Test
    public void personWithTwoFilesCountsOnce() throws Exception {
        List<Long> files = Arrays.asList(attFile(900L, START, END), attFile(901L, START, END), attFile(900L, START, END));
        Map<String, Object> params = params(files);
        params.put("shardsize", 1);
        BootTaskRes res = WTCDistributeTaskHelper.runTaskBackground(CATEGORY, params);

        assertEquals(WTCTaskStatus.ALL_FINISHED, waitStatus(res.getRequestTaskId(), true).getTaskStatus());
        WTCCalTaskEntity calTask = WTCTaskServiceHelper.loadTaskByTaskId(CATEGORY, res.getRequestTaskId(), null);
        assertEquals("2/2", calTask.getTotalAttPerson() + "/" + calTask.getSucceedAttPerson());
    }

    // B1: the main executor dies after one shard was counted, the other shard ends meanwhile, and the
    // recycler restarts it -> each count is the sum over the sub tasks, not counted again
    @Test
    @SuppressWarnings("deprecation")
    public void restartedTaskCountsEachSubTaskOnce() throws Exception {
        List<Long> files = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            files.add(attFile(8000L + i, START, END));
        }
        Map<String, Object> params = params(files);
        params.put("shardsize", 4);
        WTCTaskForm taskForm = TaskConfig.getProcessorService(CATEGORY).genTaskForm(params);
        long bizTaskId = taskForm.getTaskRequest().getTaskId();
        String scheduleTaskId = ScheduleServiceHelper.dispatch(WTCDistributeTaskHelper.getMainTaskExecutorJobInfo(
                taskForm.getTaskRequest(), taskForm.getSubTaskDispatchRequestList()));
        for (int i = 0; i < 600 && WTCTaskServiceHelper.loadTaskByTaskId(CATEGORY, bizTaskId, null).getSucceedAttFile() < 1; i++) {
            Thread.sleep(10L);
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("schedule-" + scheduleTaskId)) {
                thread.stop();
            }
        }
        long mtId = waitStatus(bizTaskId, false).getId();
        for (int i = 0; i < 600 && repository.countNotEndST(mtId) > 0; i++) {
            Thread.sleep(10L);
        }
        assertEquals(1, WTCTaskServiceHelper.loadTaskByTaskId(CATEGORY, bizTaskId, null).getSucceedAttFile());
        repository.logicDelAllMTRL(mtId);

        assertTrue(WTCMainExecutorRecycler.tryBootMT(mtId));

        assertEquals(WTCTaskStatus.ALL_FINISHED, waitStatus(bizTaskId, true).getTaskStatus());
        WTCCalTaskEntity calTask = WTCTaskServiceHelper.loadTaskByTaskId(CATEGORY, bizTaskId, null);
        assertEquals("5/0/5/0/0", calTask.getTotalAttFile() + "/" + calTask.getRunAttFile() + "/" + calTask.getSucceedAttFile()
                + "/" + calTask.getFailedAttFile() + "/" + calTask.getNotRunAttFile());
        assertEquals(5, calTask.getSucceedAttPerson());
    }

    // error path: saving the same task a second time is refused
    @Test
    public void duplicateSaveIsRefused() {
        WTCTaskForm taskForm = TaskConfig.getProcessorService(CATEGORY).genTaskForm(params(Collections.singletonList(attFile(7001L, START, END))));
        JobInfo jobInfo = WTCDistributeTaskHelper.getMainTaskExecutorJobInfo(taskForm.getTaskRequest(), taskForm.getSubTaskDispatchRequestList());
        Map<String, Object> again = new HashMap<>(jobInfo.getParams());

        assertTrue(WTCDistributeTaskHelper.saveTask(jobInfo.getParams()) > 0);
        assertEquals(0L, WTCDistributeTaskHelper.saveTask(again));
    }
}
