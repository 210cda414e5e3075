/*
 * Maps main tasks, sharding tasks, their run logs and exception logs to and from platform
 * DynamicObject rows, using one static HRBaseServiceHelper per entity. Every save builds a fresh
 * row through a newXxxDyn factory, copies fields with copyId false so the platform assigns the id,
 * saves it, and then writes that id back into the domain object. Loads fetch rows by id or by
 * filter and copy them into new domain objects with copyId true. Updates of main and sharding
 * tasks load the stored row first, overwrite its fields and update it in place. The iscurrent flag
 * marks a run log as effective, and logicDelAllMTRL clears that flag rather than removing rows.
 */
package kd.wtc.wtbs.business.task.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;
import kd.wtc.wtbs.common.util.WTCDateUtils;

public class TaskRepositoryImpl implements TaskRepository {

    /**
     * Entity numbers serve two purposes: they build the DAOs below, and they look up metadata in
     * the newXxxDyn factories; the count methods also pass them explicitly to name the entity
     * being counted.
     */
    public static final String MT_ENTITY_NUMBER = "wtbs_maintask";
    public static final String ST_ENTITY_NUMBER = "wtbs_shardingtask";
    public static final String MT_RL_ENTITY_NUMBER = "wtbs_mtrunlog";
    public static final String ST_RL_ENTITY_NUMBER = "wtbs_strunlog";
    public static final String ST_EL_ENTITY_NUMBER = "wtbs_stexlog";

    /**
     * Each call returns a new object, but all state lives in the static DAOs, so any instance
     * behaves the same as any other.
     */
    public static TaskRepositoryImpl getInstance(){
        return new TaskRepositoryImpl();
    }

    /**
     * Created once when the class loads and shared by every instance and thread that uses this
     * repository.
     */
    private static final HRBaseServiceHelper mtDao = new HRBaseServiceHelper(MT_ENTITY_NUMBER);

    private static final HRBaseServiceHelper stDao = new HRBaseServiceHelper(ST_ENTITY_NUMBER);

    private static final HRBaseServiceHelper mtrlDao = new HRBaseServiceHelper(MT_RL_ENTITY_NUMBER);

    private static final HRBaseServiceHelper strlDao = new HRBaseServiceHelper(ST_RL_ENTITY_NUMBER);

    private static final HRBaseServiceHelper stelDao = new HRBaseServiceHelper(ST_EL_ENTITY_NUMBER);

    @Override
    public void saveMT(MainTask mainTask) {
        // The row is built empty and its id is not copied, so saveOne inserts it as new and the
        // platform fills in the id.
        DynamicObject mtDyn = newMTDyn();
        copyMTAttr(mainTask, mtDyn, false);
        mtDao.saveOne(mtDyn);

        // Read the generated id only after saveOne; callers that need the new id take it from
        // mainTask once this method returns.
        mainTask.setId(mtDyn.getLong("id"));
    }

    @Override
    public void updateMT(MainTask mainTask) {
        // If no row exists for the id, the method returns silently without saving anything, so an
        // update never creates a row.
        DynamicObject mtDyn = mtDao.loadSingle(mainTask.getId());
        if (mtDyn == null){
            return;
        }
        // copyId is false, so the loaded row keeps its stored id and only the business fields are
        // overwritten.
        copyMTAttr(mainTask, mtDyn, false);
        mtDao.updateOne(mtDyn);
    }

    @Override
    public MainTask loadMT(long bizTaskId, String category) {
        // A main task is found by its business key, the pair of biztaskid and category; the method
        // returns null when no row matches.
        QFilter qFilter = new QFilter("biztaskid","=",bizTaskId).and("category","=",category);
        DynamicObject mtDyn = mtDao.loadDynamicObject(qFilter);
        if (mtDyn == null){
            return null;
        }

        MainTask mainTask = new MainTask();
        copyMTAttr(mtDyn, mainTask, true);
        return mainTask;
    }

    @Override
    public MainTask loadMT(long mainTaskId) {
        DynamicObject mtDyn = mtDao.loadSingle(mainTaskId);
        if (mtDyn == null){
            return null;
        }

        MainTask mainTask = new MainTask();
        copyMTAttr(mtDyn, mainTask, true);
        return mainTask;
    }

    @Override
    public List<MainTask> loadAllNotEndMT() {
        // 获取所有非终态任务
        List<String> notEndStatus = Arrays.asList(WTCTaskStatus.NEW.code,
                WTCTaskStatus.RUNNING.code,
                WTCTaskStatus.TERMINATING.code);
        // Rows whose status code is outside these three are excluded, so a new non-terminal status
        // has to be added to this list before this method returns it.
        QFilter qFilter = new QFilter("taskstatus", "in", notEndStatus);
        DynamicObject[] dynamicObjects = mtDao.loadDynamicObjectArray(qFilter);
        return Arrays.stream(dynamicObjects).map(dyn->{
            MainTask mainTask = new MainTask();
            copyMTAttr(dyn, mainTask, true);
            return mainTask;
        }).collect(Collectors.toList());
    }

    @Override
    public WTCTaskStatus loadMTStatus(long mainTaskId) {
        // Ids of zero or less return null without a query; otherwise only the taskstatus column is
        // selected, which is lighter than loading the whole row.
        if (mainTaskId > 0) {
            QFilter qFilter = new QFilter("id", "=", mainTaskId);
            DynamicObject dynamicObject = mtDao.queryOne("taskstatus", qFilter);
            if (dynamicObject == null) {
                return null;
            }
            // Converts the stored code back to the enum; a missing row also yields null, so
            // callers cannot tell an unknown id from a non-positive one.
            return WTCTaskStatus.from(dynamicObject.getString("taskstatus"));
        }
        return null;
    }

    @Override
    public void saveST(ShardingTask stTask) {
        DynamicObject stDyn = newSTDyn();
        copySTAttr(stTask, stDyn, false);
        stDao.saveOne(stDyn);

        stTask.setId(stDyn.getLong("id"));
    }

    @Override
    public void saveST(List<ShardingTask> stList) {
        // Rows are paired with list items by position, so after save the id of array element i is
        // written to list item i; for example, three tasks give three new rows and three ids set
        // in order. An empty list saves an empty array.
        int len = stList.size();
        DynamicObject[] stDynArr = newSTDyn(len);
        for (int i = 0; i < len; i++) {
            ShardingTask from = stList.get(i);
            DynamicObject target = stDynArr[i];
            copySTAttr(from, target, false);
        }
        // Ids are read back only after this batch save, because the platform assigns them when the
        // rows are stored.
        stDao.save(stDynArr);

        for (int i = 0; i < len; i++) {
            stList.get(i).setId(stDynArr[i].getLong("id"));
        }
    }

    @Override
    public void updateST(ShardingTask stTask) {
        // Like updateMT, a missing row turns the call into a silent no-op.
        DynamicObject stDyn = stDao.loadSingle(stTask.getId());
        if (stDyn == null){
            return;
        }
        copySTAttr(stTask, stDyn, false);
        stDao.updateOne(stDyn);
    }

    @Override
    public boolean existNotEndST(long mainTaskId) {
        // Returns true whenever at least one sharding task of the main task is in a non-terminal
        // status.
        return this.countNotEndST(mainTaskId) == 0 ? false : true;
    }

    @Override
    public int countST(long mainTaskId) {
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId);
        return stDao.count(ST_ENTITY_NUMBER, qFilter);
    }

    @Override
    public int countErrorST(long mainTaskId) {
        // Counts only sharding tasks whose status code equals the ERROR code; existErrorST turns
        // this count into a boolean.
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId)
                .and("subtaskstatus", "=", WTCSubTaskStatus.ERROR.getCode());
        return stDao.count(ST_ENTITY_NUMBER, qFilter);
    }

    @Override
    public boolean existErrorST(long mainTaskId) {
        return this.countErrorST(mainTaskId) == 0 ? false : true;
    }

    @Override
    public int countNotEndST(long mainTaskId) {
        // DISPATCH_FAILED counts as not ended here, so a sub task whose dispatch failed keeps
        // existNotEndST true for its main task.
        List<String> notEndStatus = Arrays.asList(WTCSubTaskStatus.NEW.getCode(),
                WTCSubTaskStatus.DISPATCHED.getCode(),
                WTCSubTaskStatus.RUNNING.getCode(),
                WTCSubTaskStatus.DISPATCH_FAILED.getCode());
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId)
                .and("subtaskstatus", "in", notEndStatus);
        // Only the id column is queried, and the result length gives the number of matching rows.
        DynamicObject[] query = stDao.query("id", qFilter);
        return query.length;
    }

    @Override
    public ShardingTask loadST(long shardingTaskId) {
        DynamicObject stDyn = stDao.loadSingle(shardingTaskId);
        if (stDyn == null){
            return null;
        }
        ShardingTask shardingTask = new ShardingTask();
        copySTAttr(stDyn, shardingTask, true);
        return shardingTask;
    }

    @Override
    public ShardingTask loadST(long mainTaskId, long bizSubTaskId) {
        // Finds a sharding task by its business sub-task id within one main task; returns null
        // when no row matches.
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId)
                .and("bizsubtaskid", "=", bizSubTaskId);
        DynamicObject stDyn = stDao.loadDynamicObject(qFilter);
        if (stDyn == null){
            return null;
        }
        ShardingTask shardingTask = new ShardingTask();
        copySTAttr(stDyn, shardingTask, true);
        return shardingTask;
    }

    @Override
    public List<ShardingTask> loadAllSTButNotIn(long mainTaskId, Collection<Long> excludeSTID) {
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId);
        // An empty exclusion set skips the not-in clause, so every sharding task of the main task
        // is returned; the collection itself must not be null because isEmpty is called on it.
        if (!excludeSTID.isEmpty()) {
            qFilter.and("id", "not in", excludeSTID);
        }
        DynamicObject[] stDynArr = stDao.loadDynamicObjectArray(qFilter);
        List<ShardingTask> res = new ArrayList<>(stDynArr.length);
        for (DynamicObject stDyn : stDynArr) {
            ShardingTask shardingTask = new ShardingTask();
            copySTAttr(stDyn, shardingTask, true);
            res.add(shardingTask);
        }
        return res;
    }

    @Override
    public List<DynamicObject> queryST(long mainTaskId, QFilter customFilter, String property) {
        // Any custom filter is ANDed onto the main-task filter, so results never leave that main
        // task.
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId);
        if (customFilter != null) {
            qFilter.and(customFilter);
        }
        DynamicObject[] stDynArr;
        // With a null property, full rows are loaded; otherwise only the listed properties are
        // queried. Either way the raw rows come back as a fixed-size list.
        if (property == null) {
            stDynArr = stDao.loadDynamicObjectArray(qFilter);
        } else {
            stDynArr = stDao.query(property, qFilter);
        }
        return Arrays.asList(stDynArr);
    }

    @Override
    public void saveMTRL(MainTaskRunLog mtRunLog) {

        // Follows the same insert-then-read-id sequence as saveMT, on the main task run log
        // entity.
        DynamicObject mtrlDyn = newMTRLDyn();
        copyMTRLAttr(mtRunLog, mtrlDyn, false);
        mtrlDao.saveOne(mtrlDyn);

        mtRunLog.setId(mtrlDyn.getLong("id"));
    }

    @Override
    public void logicDelAllMTRL(long mainTaskId) {
        // Only run logs still flagged current are touched; earlier non-current logs stay as they
        // are.
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId)
                .and("iscurrent", "=", true);
        DynamicObject[] dynArr = mtrlDao.loadDynamicObjectArray(qFilter);
        // Returning early skips an update call when nothing is current.
        if (dynArr.length == 0){
            return;
        }

        for (DynamicObject dyn : dynArr) {
            // Clearing the flag, rather than deleting rows, keeps the history, and after this
            // loadEffectiveMTRL returns null for the main task until a new current log is saved.
            dyn.set("iscurrent", false);
        }
        mtrlDao.update(dynArr);
    }

    @Override
    public MainTaskRunLog loadEffectiveMTRL(long mainTaskId) {
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId)
                .and("iscurrent", "=", true);
        // Returns null when the main task has no run log flagged current.
        DynamicObject dyn = mtrlDao.loadDynamicObject(qFilter);
        if (dyn == null){
            return null;
        }
        MainTaskRunLog mtrl = new MainTaskRunLog();
        copyMTRLAttr(dyn, mtrl, true);
        return mtrl;
    }

    /**
     * Every run log still flagged current of the listed main tasks is mapped, one entry per row.
     */
    @Override
    public List<MainTaskRunLog> loadEffectiveMTRL(List<Long> mainTaskIdList) {
        // A single query covers every listed main task, and one result is produced per matching
        // row, so a main task with no current log has no entry.
        QFilter qFilter = new QFilter("maintaskid", "in", mainTaskIdList)
                .and("iscurrent", "=", true);
        DynamicObject[] dynamicObjects = mtrlDao.loadDynamicObjectArray(qFilter);
        return Arrays.stream(dynamicObjects).map(dyn -> {
            MainTaskRunLog mainTaskRunLog = new MainTaskRunLog();
            copyMTRLAttr(dyn, mainTaskRunLog, true);
            return mainTaskRunLog;
        }).collect(Collectors.toList());

    }

    @Override
    public void saveSTRL(ShardingTaskRunLog stRunLog) {
        // Follows the same insert-then-read-id sequence as the other saves, on the sharding task
        // run log entity.
        DynamicObject strlDyn = newSTRLDyn();
        copySTRLAttr(stRunLog, strlDyn, false);
        strlDao.saveOne(strlDyn);

        stRunLog.setId(strlDyn.getLong("id"));
    }

    @Override
    public void updateSTRL(ShardingTaskRunLog stRunLog) {
        // The stored row is loaded by id and then overwritten with every field of stRunLog except
        // the id.
        DynamicObject strlDyn = strlDao.loadSingle(stRunLog.getId());
        copySTRLAttr(stRunLog, strlDyn, false);
        strlDao.updateOne(strlDyn);
    }

    @Override
    public ShardingTaskRunLog loadSTRL(long stRunLogId) {
        DynamicObject strlDyn = strlDao.loadSingle(stRunLogId);
        if (strlDyn == null){
            return null;
        }
        ShardingTaskRunLog strl = new ShardingTaskRunLog();
        copySTRLAttr(strlDyn, strl, true);
        return strl;
    }

    @Override
    public ShardingTaskRunLog loadLastFailSTRL(long shardingTaskId) {
        // Non-current run logs of the sharding task are read here as its earlier failed runs.
        QFilter qFilter = new QFilter("shardingtaskid", "=", shardingTaskId)
                .and("iscurrent", "=", false);

        DynamicObject[] dynArr = strlDao.loadDynamicObjectArray(qFilter);
        if (dynArr.length == 0) {
            return null;
        }

        // Sorting ascending by end time puts the latest-ending log last; for example, logs ending
        // at 10:00 and 10:05 return the one ending at 10:05.
        List<ShardingTaskRunLog> strlEndTimeASCList = Arrays.stream(dynArr).map(dyn -> {
            ShardingTaskRunLog strl = new ShardingTaskRunLog();
            copySTRLAttr(dyn, strl, true);
            return strl;
        }).sorted(Comparator.comparing(ShardingTaskRunLog::getEndTime)).collect(Collectors.toList());
        // 取最后的失败执行日志
        return strlEndTimeASCList.get(strlEndTimeASCList.size() - 1);
    }

    @Override
    public ShardingTaskRunLog loadEffectiveSTRL(long shardingTaskId) {
        // Returns the one log of the sharding task still flagged current, or null when none is.
        QFilter qFilter = new QFilter("shardingtaskid", "=", shardingTaskId)
                .and("iscurrent", "=", true);

        DynamicObject dyn = strlDao.loadDynamicObject(qFilter);
        if (dyn == null){
            return null;
        }

        ShardingTaskRunLog shardingTaskRunLog = new ShardingTaskRunLog();
        copySTRLAttr(dyn, shardingTaskRunLog, true);
        return shardingTaskRunLog;
    }

    @Override
    public List<ShardingTaskRunLog> loadAllEffectiveSTRL(long mainTaskId) {
        // Collects the current run log of every sharding task under the main task in one query,
        // one domain object per row.
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId)
                .and("iscurrent", "=", true);

        DynamicObject[] dynArr = strlDao.loadDynamicObjectArray(qFilter);

        List<ShardingTaskRunLog> res = new ArrayList<>(dynArr.length);
        for (DynamicObject dyn : dynArr) {
            ShardingTaskRunLog strl = new ShardingTaskRunLog();
            copySTRLAttr(dyn, strl, true);
            res.add(strl);
        }
        return res;
    }

    @Override
    public List<ShardingTaskRunLog> loadAllSTRL(long mainTaskId) {
        // Unlike loadAllEffectiveSTRL, this includes non-current logs, so each past run of each
        // sharding task appears.
        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId);
        DynamicObject[] dynArr = strlDao.loadDynamicObjectArray(qFilter);

        List<ShardingTaskRunLog> res = new ArrayList<>(dynArr.length);
        for (DynamicObject dyn : dynArr) {
            ShardingTaskRunLog strl = new ShardingTaskRunLog();
            copySTRLAttr(dyn, strl, true);
            res.add(strl);
        }
        return res;
    }

    @Override
    public Map<Long, Integer> queryAllSTRunTimes(long mainTaskId) {
        // Counts run log rows per sharding task id; for example, rows whose shardingtaskid values
        // are 7, 7 and 9 give {7=2, 9=1}. Sharding tasks without any run log have no entry, rather
        // than an entry of zero.
        Map<Long, Integer> res = new HashMap<>(16);

        QFilter qFilter = new QFilter("maintaskid", "=", mainTaskId);

        // Only id and shardingtaskid are read, through a streaming DataSet instead of loading full
        // rows.
        DataSet queryAllSTRunTimes = strlDao.queryDataSet("queryAllSTRunTimes", "id,shardingtaskid", qFilter.toArray());

        try {
            while (queryAllSTRunTimes.hasNext()){
                Row row = queryAllSTRunTimes.next();
                Long shardingTaskId = row.getLong("shardingtaskid");
                Integer cnt = res.getOrDefault(shardingTaskId, 0);
                res.put(shardingTaskId, cnt+1);
            }
        } finally {
            queryAllSTRunTimes.close();
        }
        return res;
    }

    @Override
    public void saveSTEL(ShardingTaskExLog stExLog) {
        // Follows the same insert-then-read-id sequence as the other saves, on the exception log
        // entity.
        DynamicObject dyn = newSTELDyn();
        copySTELAttr(stExLog, dyn, false);
        stelDao.saveOne(dyn);

        stExLog.setId(dyn.getLong("id"));
    }

    @Override
    public int countAllSTEL(long shardingTaskId) {
        QFilter qFilter = new QFilter("shardingtaskid", "=", shardingTaskId);
        // The exception-log entity number is passed explicitly, so this counts exception logs of
        // the sharding task even though the call goes through stDao.
        return stDao.count(ST_EL_ENTITY_NUMBER, qFilter);
    }

    @Override
    public int countSTEL(long shardingTaskId, boolean existSTRLID) {
        // Both filters apply together: with existSTRLID true the count covers exception logs whose
        // strunlogid is non-zero, and otherwise those whose strunlogid is zero.
        QFilter qFilter = new QFilter("shardingtaskid", "=", shardingTaskId);
        QFilter qFilter1 = new QFilter("strunlogid", "=", 0L);
        if (existSTRLID) {
            qFilter1 = new QFilter("strunlogid", "!=", 0L);
        }
        return stDao.count(ST_EL_ENTITY_NUMBER, qFilter, qFilter1);
    }

    public static DynamicObject newMTDyn(){
        // Each call looks up the entity metadata again and returns a blank row of that type.
        return new DynamicObject(MetadataServiceHelper.getDataEntityType(MT_ENTITY_NUMBER));
    }
    public static DynamicObject newSTDyn(){
        return new DynamicObject(MetadataServiceHelper.getDataEntityType(ST_ENTITY_NUMBER));
    }
    public static DynamicObject[] newSTDyn(int size){
        // The metadata is looked up once and reused for all size rows; a size of zero gives an
        // empty array.
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(ST_ENTITY_NUMBER);
        DynamicObject[] list = new DynamicObject[size];
        for (int i = 0; i < size; i++) {
            list[i] = new DynamicObject(dataEntityType);
        }
        return list;
    }
    public static DynamicObject newMTRLDyn(){
        return new DynamicObject(MetadataServiceHelper.getDataEntityType(MT_RL_ENTITY_NUMBER));
    }
    public static DynamicObject newSTRLDyn(){
        return new DynamicObject(MetadataServiceHelper.getDataEntityType(ST_RL_ENTITY_NUMBER));
    }
    public static DynamicObject newSTELDyn(){
        return new DynamicObject(MetadataServiceHelper.getDataEntityType(ST_EL_ENTITY_NUMBER));
    }

    /**
     * Writes domain fields into a row. The id is copied only when copyId is true, which the save
     * and update paths in this class never ask for.
     */
    private void copyMTAttr(MainTask from, DynamicObject target, boolean copyId){
        if (copyId) {
            target.set("id", from.getId());
        }
        target.set("taskreqstr_tag", from.getTaskReqStr());
        target.set("biztaskid", from.getBizTaskId());
        target.set("category", from.getCategory());
        target.set("hasshardingtask", from.isHasShardingTask());
        // LocalDateTime values are converted to Date through WTCDateUtils, and the read-side copy
        // converts them back the same way.
        target.set("startdate", WTCDateUtils.toDate(from.getStartDate()));
        target.set("enddate", WTCDateUtils.toDate(from.getEndDate()));
        // Status is stored as its code string, so getTaskStatus must not be null when a main task
        // is saved or updated.
        target.set("taskstatus", from.getTaskStatus().code);
        target.set("timecost", from.getTimeCost());
        target.set("totalshardingtask", from.getTotalShardingTask());
        target.set("finishedshardingtask", from.getFinishedShardingTask());
        target.set("updatetime", WTCDateUtils.toDate(from.getUpdateTime()));
        target.set("timeoutinsecond", from.getTimeoutInSecond());
        // The creator is written from the id value, while the read-side copy takes it back through
        // the creator.id property.
        target.set("creator", from.getCreatorId());
        target.set("createtime", WTCDateUtils.toDate(from.getCreateTime()));
    }
    /**
     * Reads a row into a domain object; the loaders always pass copyId true so the loaded object
     * carries its row id.
     */
    private void copyMTAttr(DynamicObject from, MainTask target, boolean copyId){
        if (copyId) {
            target.setId(from.getLong("id"));
        }
        target.setTaskReqStr(from.getString("taskreqstr_tag"));
        target.setBizTaskId(from.getLong("biztaskid"));
        target.setCategory(from.getString("category"));
        target.setHasShardingTask(from.getBoolean("hasshardingtask"));
        target.setStartDate(WTCDateUtils.toLocalDateTime(from.getDate("startdate")));
        target.setEndDate(WTCDateUtils.toLocalDateTime(from.getDate("enddate")));
        // WTCTaskStatus.from maps the stored code back to the enum used by the rest of the task
        // code.
        target.setTaskStatus(WTCTaskStatus.from(from.getString("taskstatus")));
        target.setTimeCost(from.getLong("timecost"));
        target.setTotalShardingTask(from.getInt("totalshardingtask"));
        target.setFinishedShardingTask(from.getInt("finishedshardingtask"));
        target.setUpdateTime(WTCDateUtils.toLocalDateTime(from.getDate("updatetime")));
        target.setTimeoutInSecond(from.getInt("timeoutinsecond"));
        target.setCreatorId(from.getLong("creator.id"));
        target.setCreateTime(WTCDateUtils.toLocalDateTime(from.getDate("createtime")));
    }
    /**
     * Sub-task status is stored through getCode, so it must be set on every sharding task before a
     * save or update.
     */
    private void copySTAttr(ShardingTask from, DynamicObject target, boolean copyId){
        if (copyId) {
            target.set("id", from.getId());
        }
        target.set("dispatchreqstr_tag", from.getDispatchReqStr());
        target.set("maintaskid", from.getMainTaskId());
        target.set("bizsubtaskid", from.getBizSubTaskId());
        target.set("index", from.getIndex());
        target.set("createtime", WTCDateUtils.toDate(from.getCreateTime()));
        target.set("enddate", WTCDateUtils.toDate(from.getEndDate()));
        target.set("subtaskstatus", from.getSubTaskStatus().getCode());
        target.set("updatetime", WTCDateUtils.toDate(from.getUpdateTime()));
    }
    /**
     * Mirrors the write-side copy field by field, turning dates back into LocalDateTime and the
     * status code back into WTCSubTaskStatus.
     */
    private void copySTAttr(DynamicObject from, ShardingTask target, boolean copyId){
        if (copyId){
            target.setId(from.getLong("id"));
        }
        target.setDispatchReqStr(from.getString("dispatchreqstr_tag"));
        target.setMainTaskId(from.getLong("maintaskid"));
        target.setBizSubTaskId(from.getLong("bizsubtaskid"));
        target.setIndex(from.getInt("index"));
        target.setCreateTime(WTCDateUtils.toLocalDateTime(from.getDate("createtime")));
        target.setEndDate(WTCDateUtils.toLocalDateTime(from.getDate("enddate")));
        target.setSubTaskStatus(WTCSubTaskStatus.from(from.getString("subtaskstatus")));
        target.setUpdateTime(WTCDateUtils.toLocalDateTime(from.getDate("updatetime")));
    }
    /**
     * The main task run log carries progress, executor, task info and report data along with the
     * iscurrent flag that the effective-log queries filter on.
     */
    private void copyMTRLAttr(MainTaskRunLog from, DynamicObject target, boolean copyId){
        if (copyId) {
            target.set("id", from.getId());
        }
        target.set("maintaskid", from.getMainTaskId());
        target.set("progress", from.getProgress());
        target.set("updatetime", WTCDateUtils.toDate(from.getUpdateTime()));
        target.set("executorid", from.getExecutorId());
        target.set("iscurrent", from.isCurrent());
        target.set("taskinfoid", from.getTaskInfoId());
        target.set("reportdata_tag", from.getReportData());
    }
    private void copyMTRLAttr(DynamicObject from, MainTaskRunLog target, boolean copyId){
        if (copyId) {
            target.setId(from.getLong("id"));
        }
        target.setMainTaskId(from.getLong("maintaskid"));
        target.setProgress(from.getInt("progress"));
        target.setUpdateTime(WTCDateUtils.toLocalDateTime(from.getDate("updatetime")));
        target.setExecutorId(from.getString("executorid"));
        target.setCurrent(from.getBoolean("iscurrent"));
        target.setTaskInfoId(from.getString("taskinfoid"));
        target.setReportData(from.getString("reportdata_tag"));
    }
    /**
     * Field names differ between the two sides: startTime and endTime are stored as startdate and
     * enddate, which loadLastFailSTRL relies on when it sorts by end time.
     */
    private void copySTRLAttr(ShardingTaskRunLog from, DynamicObject target, boolean copyId){
        if (copyId) {
            target.set("id", from.getId());
        }
        target.set("maintaskid", from.getMainTaskId());
        target.set("shardingtaskid", from.getShardingTaskId());
        target.set("executorid", from.getExecutorId());
        target.set("progress", from.getProgress());
        target.set("iscurrent", from.isCurrent());
        target.set("reportdata_tag", from.getReportData());
        target.set("createtime", WTCDateUtils.toDate(from.getCreateTime()));
        target.set("startdate", WTCDateUtils.toDate(from.getStartTime()));
        target.set("enddate", WTCDateUtils.toDate(from.getEndTime()));
        target.set("updatetime", WTCDateUtils.toDate(from.getUpdateTime()));
    }
    /**
     * Reads every stored field back, including iscurrent, so callers can tell an effective log
     * from a past one.
     */
    private void copySTRLAttr(DynamicObject from, ShardingTaskRunLog target, boolean copyId){
        if (copyId) {
            target.setId(from.getLong("id"));
        }
        target.setMainTaskId(from.getLong("maintaskid"));
        target.setShardingTaskId(from.getLong("shardingtaskid"));
        target.setExecutorId(from.getString("executorid"));
        target.setProgress(from.getInt("progress"));
        target.setCurrent(from.getBoolean("iscurrent"));
        target.setReportData(from.getString("reportdata_tag"));
        target.setCreateTime(WTCDateUtils.toLocalDateTime(from.getDate("createtime")));
        target.setStartTime(WTCDateUtils.toLocalDateTime(from.getDate("startdate")));
        target.setEndTime(WTCDateUtils.toLocalDateTime(from.getDate("enddate")));
        target.setUpdateTime(WTCDateUtils.toLocalDateTime(from.getDate("updatetime")));
    }
    /**
     * Only the write direction exists for exception logs; a strunlogid of zero is the value
     * countSTEL treats as having no run log.
     */
    private void copySTELAttr(ShardingTaskExLog from, DynamicObject target, boolean copyId){
        if (copyId) {
            target.set("id", from.getId());
        }
        target.set("shardingtaskid", from.getShardingTaskId());
        target.set("strunlogid", from.getStRunLogId());
        target.set("exstr_tag", from.getExStr());
    }

}
