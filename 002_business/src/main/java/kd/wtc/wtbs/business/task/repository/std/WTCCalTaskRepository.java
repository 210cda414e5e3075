/*
 * Maps calculation tasks, their shards and their detail rows to and from three stored entities,
 * scoped to one task category per instance. filters adds the category to every query by task id,
 * and the copy methods stamp it on every row written, so queries for one category never return
 * rows of another even when business task ids repeat. Loads build fresh entity objects field by
 * field; updates reload the stored row by its row id, overwrite it from the entity and write it
 * back. Tasks and details take row ids from the store on save, while shards keep the id the
 * converter generated.
 */
package kd.wtc.wtbs.business.task.repository.std;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.task.common.WTCSubTaskEntity;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.common.WTCTaskSource;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;
import kd.wtc.wtbs.business.task.converter.WTCTaskConverter;
import kd.wtc.wtbs.business.task.repository.WTCTaskRepository;

/**
 * 标准计算任务仓储：计算任务、业务子任务、任务明细，按任务类型区分
 */
public class WTCCalTaskRepository implements WTCTaskRepository {

    public static final String TASK_ENTITY_NUMBER = "wtbs_caltask";
    public static final String SUB_TASK_ENTITY_NUMBER = "wtbs_calsubtask";
    public static final String DETAIL_ENTITY_NUMBER = "wtbs_caltaskdetail";

    /**
     * Static and shared by every instance; the DAOs know nothing of categories, so the category
     * must come from the instance field.
     */
    private static final HRBaseServiceHelper taskDao = new HRBaseServiceHelper(TASK_ENTITY_NUMBER);
    private static final HRBaseServiceHelper subTaskDao = new HRBaseServiceHelper(SUB_TASK_ENTITY_NUMBER);
    private static final HRBaseServiceHelper detailDao = new HRBaseServiceHelper(DETAIL_ENTITY_NUMBER);

    private final String category;
    /**
     * One converter per repository, handed out through getWTCCalTaskConverter.
     */
    private final WTCTaskConverter converter = new WTCTaskConverter();

    public WTCCalTaskRepository(String category) {
        this.category = category;
    }

    public WTCTaskConverter getWTCCalTaskConverter() {
        return converter;
    }

    @Override
    public WTCCalTaskEntity loadTaskByTaskId(long taskId, QFilter customFilter) {
        // With a null custom filter, as NO_CUSTOM_CONDITION, only the business task id and
        // category select the row.
        DynamicObject dyn = taskDao.loadDynamicObject(filters(new QFilter("taskid", "=", taskId), customFilter));
        // No stored task for this id in this category gives null.
        if (dyn == null) {
            return null;
        }
        WTCCalTaskEntity task = new WTCCalTaskEntity();
        task.setId(dyn.getLong("id"));
        task.setTaskId(dyn.getLong("taskid"));
        // Taken from the repository, which the filter already matched, not read back from the row.
        task.setCategory(category);
        task.setVersion(dyn.getString("version"));
        // Codes the enums do not know load as null instead of failing.
        task.setSource(WTCTaskSource.from(dyn.getString("source")));
        task.setCalStartDate(dyn.getDate("calstartdate"));
        task.setCalEndDate(dyn.getDate("calenddate"));
        task.setStartDate(dyn.getDate("startdate"));
        task.setEndDate(dyn.getDate("enddate"));
        task.setTimeCost(dyn.getLong("timecost"));
        task.setTaskStatus(WTCTaskStatus.from(dyn.getString("taskstatus")));
        task.setTaskDesc(dyn.getString("taskdesc"));
        task.setErrCause(dyn.getString("errcause"));
        task.setCreatorId(dyn.getLong("creatorid"));
        task.setTotalAttPerson(dyn.getInt("totalattperson"));
        task.setRunAttPerson(dyn.getInt("runattperson"));
        task.setSucceedAttPerson(dyn.getInt("succeedattperson"));
        task.setFailedAttPerson(dyn.getInt("failedattperson"));
        task.setNotRunAttPerson(dyn.getInt("notrunattperson"));
        task.setTotalAttFile(dyn.getInt("totalattfile"));
        task.setRunAttFile(dyn.getInt("runattfile"));
        task.setSucceedAttFile(dyn.getInt("succeedattfile"));
        task.setFailedAttFile(dyn.getInt("failedattfile"));
        task.setNotRunAttFile(dyn.getInt("notrunattfile"));
        return task;
    }

    /**
     * Always inserts; the store assigns the row id, which is copied back so later updateTask calls
     * can find the row.
     */
    public void saveTask(WTCCalTaskEntity task) {
        DynamicObject dyn = taskDao.generateEmptyDynamicObject();
        copyTask(task, dyn);
        taskDao.saveOne(dyn);
        task.setId(dyn.getLong("id"));
    }

    /**
     * Reloads the stored row by its row id, then overwrites every copied field from the entity, so
     * the entity must come from loadTaskByTaskId or saveTask and hold current values for all
     * fields.
     */
    public void updateTask(WTCCalTaskEntity task) {
        DynamicObject dyn = taskDao.loadSingle(task.getId());
        copyTask(task, dyn);
        taskDao.updateOne(dyn);
    }

    /**
     * @param customFilter 附加条件，如 id in (...)，可为null
     */
    public List<WTCSubTaskEntity> batchLoadSubTaskByTaskId(long taskId, QFilter customFilter) {
        // All shards of the task in this category; a custom filter such as an id list narrows
        // them, and no rows give an empty list.
        DynamicObject[] dynArr = subTaskDao.loadDynamicObjectArray(filters(new QFilter("taskid", "=", taskId), customFilter));
        List<WTCSubTaskEntity> res = new ArrayList<>(dynArr.length);
        for (DynamicObject dyn : dynArr) {
            WTCSubTaskEntity subTask = new WTCSubTaskEntity();
            subTask.setId(dyn.getLong("id"));
            subTask.setTaskId(dyn.getLong("taskid"));
            subTask.setIndex(dyn.getInt("index"));
            // Unknown status codes load as null.
            subTask.setStatus(WTCSubTaskStatus.from(dyn.getString("status")));
            subTask.setTotalAttFile(dyn.getInt("totalattfile"));
            subTask.setSucceedAttFile(dyn.getInt("succeedattfile"));
            subTask.setFailedAttFile(dyn.getInt("failedattfile"));
            subTask.setTotalAttPerson(dyn.getInt("totalattperson"));
            subTask.setSucceedAttPerson(dyn.getInt("succeedattperson"));
            subTask.setFailedAttPerson(dyn.getInt("failedattperson"));
            res.add(subTask);
        }
        return res;
    }

    /**
     * The sub task keeps its own id, which is the business sub task id the executors see.
     */
    public void saveSubTasks(List<WTCSubTaskEntity> subTasks) {
        DynamicObject[] dynArr = new DynamicObject[subTasks.size()];
        for (int i = 0; i < dynArr.length; i++) {
            dynArr[i] = subTaskDao.generateEmptyDynamicObject();
            // The converter's id goes in before the copy, which leaves id alone, so the ids
            // already placed in detail rows and dispatch params match the stored shards.
            dynArr[i].set("id", subTasks.get(i).getId());
            copySubTask(subTasks.get(i), dynArr[i]);
        }
        // One batch save for all shards; an empty list passes an empty array.
        subTaskDao.save(dynArr);
    }

    public void updateSubTask(WTCSubTaskEntity subTask) {
        // Like updateTask, reloads by row id and writes every copied field back.
        DynamicObject dyn = subTaskDao.loadSingle(subTask.getId());
        copySubTask(subTask, dyn);
        subTaskDao.updateOne(dyn);
    }

    public List<WTCCalTaskDetailEntity> batchLoadTaskDetailByTaskIdAndSubTaskId(long taskId, long subTaskId, QFilter customFilter) {
        // Task id, shard id and the category together narrow the rows to one shard of one task.
        QFilter qFilter = new QFilter("taskid", "=", taskId).and("subtaskid", "=", subTaskId);
        DynamicObject[] dynArr = detailDao.loadDynamicObjectArray(filters(qFilter, customFilter));
        List<WTCCalTaskDetailEntity> res = new ArrayList<>(dynArr.length);
        for (DynamicObject dyn : dynArr) {
            WTCCalTaskDetailEntity detail = new WTCCalTaskDetailEntity();
            detail.setId(dyn.getLong("id"));
            detail.setTaskId(dyn.getLong("taskid"));
            detail.setSubTaskId(dyn.getLong("subtaskid"));
            detail.setAttFileId(dyn.getLong("attfileid"));
            detail.setAttPersonId(dyn.getLong("attpersonid"));
            // Detail status and error stay plain strings, unlike the enum statuses of tasks and
            // shards.
            detail.setStatus(dyn.getString("status"));
            detail.setErrMsg(dyn.getString("errmsg"));
            res.add(detail);
        }
        return res;
    }

    public void saveDetails(List<WTCCalTaskDetailEntity> details) {
        DynamicObject[] dynArr = new DynamicObject[details.size()];
        for (int i = 0; i < dynArr.length; i++) {
            dynArr[i] = detailDao.generateEmptyDynamicObject();
            copyDetail(details.get(i), dynArr[i]);
        }
        // Saved in one batch; the loop below then reads the assigned id from row i and puts it on
        // entity i, keeping the two lists paired by position.
        detailDao.save(dynArr);
        for (int i = 0; i < dynArr.length; i++) {
            details.get(i).setId(dynArr[i].getLong("id"));
        }
    }

    public void updateDetail(WTCCalTaskDetailEntity detail) {
        // Reloads by row id and writes every field back, as the other updates do.
        DynamicObject dyn = detailDao.loadSingle(detail.getId());
        copyDetail(detail, dyn);
        detailDao.updateOne(dyn);
    }

    private QFilter[] filters(QFilter qFilter, QFilter customFilter) {
        // and() is called for its effect on qFilter and its return value is unused, so the
        // caller's filter gains the category; each caller builds a fresh filter, so none is
        // reused.
        qFilter.and(new QFilter("category", "=", category));
        // A null custom filter is left out of the array rather than passed as a null entry.
        return customFilter == null ? new QFilter[]{qFilter} : new QFilter[]{qFilter, customFilter};
    }

    /**
     * Copies all fields but the row id, so the same copy serves inserts and updates; enum values
     * go in as codes, with null kept as null.
     */
    private void copyTask(WTCCalTaskEntity from, DynamicObject target) {
        target.set("taskid", from.getTaskId());
        // The repository's category, so a task saved here is found again by this repository's
        // category filter.
        target.set("category", category);
        target.set("version", from.getVersion());
        target.set("source", from.getSource() == null ? null : from.getSource().code);
        target.set("calstartdate", from.getCalStartDate());
        target.set("calenddate", from.getCalEndDate());
        target.set("startdate", from.getStartDate());
        target.set("enddate", from.getEndDate());
        target.set("timecost", from.getTimeCost());
        target.set("taskstatus", from.getTaskStatus() == null ? null : from.getTaskStatus().code);
        target.set("taskdesc", from.getTaskDesc());
        target.set("errcause", from.getErrCause());
        target.set("creatorid", from.getCreatorId());
        target.set("totalattperson", from.getTotalAttPerson());
        target.set("runattperson", from.getRunAttPerson());
        target.set("succeedattperson", from.getSucceedAttPerson());
        target.set("failedattperson", from.getFailedAttPerson());
        target.set("notrunattperson", from.getNotRunAttPerson());
        target.set("totalattfile", from.getTotalAttFile());
        target.set("runattfile", from.getRunAttFile());
        target.set("succeedattfile", from.getSucceedAttFile());
        target.set("failedattfile", from.getFailedAttFile());
        target.set("notrunattfile", from.getNotRunAttFile());
    }

    /**
     * Leaves the id out: saveSubTasks sets it beforehand and updateSubTask keeps the loaded one.
     */
    private void copySubTask(WTCSubTaskEntity from, DynamicObject target) {
        target.set("taskid", from.getTaskId());
        target.set("category", category);
        target.set("index", from.getIndex());
        target.set("status", from.getStatus() == null ? null : from.getStatus().code);
        target.set("totalattfile", from.getTotalAttFile());
        target.set("succeedattfile", from.getSucceedAttFile());
        target.set("failedattfile", from.getFailedAttFile());
        target.set("totalattperson", from.getTotalAttPerson());
        target.set("succeedattperson", from.getSucceedAttPerson());
        target.set("failedattperson", from.getFailedAttPerson());
    }

    /**
     * Leaves the id out so an insert gets one from the store and an update keeps the loaded one.
     */
    private void copyDetail(WTCCalTaskDetailEntity from, DynamicObject target) {
        target.set("taskid", from.getTaskId());
        target.set("category", category);
        target.set("subtaskid", from.getSubTaskId());
        target.set("attfileid", from.getAttFileId());
        target.set("attpersonid", from.getAttPersonId());
        target.set("status", from.getStatus());
        target.set("errmsg", from.getErrMsg());
    }
}
