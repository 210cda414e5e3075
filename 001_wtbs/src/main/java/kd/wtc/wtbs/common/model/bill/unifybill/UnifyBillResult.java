/*
 * Gathers the result for one bill: its id, the attendance file id and the list of entry results,
 * plus data drawn from that attendance file. That data covers a permission flag, all file versions
 * with and without view permission, the plans, rules and types in the file, and plans and rules
 * grouped under Long keys per file version. The constructors set only the id, the file id and
 * optionally the entry list, and every other field is null until its setter runs.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 合并单据返回结果
 */
public class UnifyBillResult {

    /**
     * 单据主键id
     */
    private Object id;

    /**
     * 员工考勤档案id
     */
    private long attFileBoId;

    /**
     * 明细区返回结果
     */
    private List<UnifyBillEntryResult> entryResultList;


    /**************************************以下信息源自考勤档案id*****************************************/
    /**
     * 是否有权限
     */
    private Boolean checkHaveAuth;


    /**
     * 考勤档案中所有档案版本信息
     */
    private List<DynamicObject> allAttFileVersion;

    /**
     * 考勤档案中所有档案版本信息并带上查看权限
     */
    private List<DynamicObject> allAttFileVersionWithPerm;



    /**
     * 考勤档案中所有方案信息
     */
    private List<DynamicObject> allPlanInAttFile;


    /**
     * 考勤档案中的方案根据档案版本分组
     */
    private Map<Long,List<DynamicObject>> planInAttFileVersionGroup;

    /**
     * 考勤档案中所有规则信息
     */
    private List<DynamicObject> allRuleInAttFile;

    /**
     * 考勤档案中的规则根据档案版本分组
     */
    private Map<Long,List<DynamicObject>> ruleInAttFileVersionGroup;

    /**
     * 考勤档案中所有类别信息
     */
    private List<DynamicObject> allTypeInAttFile;



    /**
     * 其他信息
     */
    private Object expandInfo;


    /**
     * The entry list is stored by reference, so later changes made by the caller show through
     * getEntryResultList.
     */
    public UnifyBillResult(Object id, long attFileBoId, List<UnifyBillEntryResult> entryResultList) {
        this.id = id;
        this.attFileBoId = attFileBoId;
        this.entryResultList = entryResultList;
    }

    /**
     * Leaves entryResultList null, so callers must set it before iterating over the entry results.
     */
    public UnifyBillResult(Object id, long attFileBoId) {
        this.id = id;
        this.attFileBoId = attFileBoId;
    }

    public long getAttFileBoId() {
        return attFileBoId;
    }

    public void setAttFileBoId(long attFileBoId) {
        this.attFileBoId = attFileBoId;
    }

    public List<UnifyBillEntryResult> getEntryResultList() {
        return entryResultList;
    }

    public void setEntryResultList(List<UnifyBillEntryResult> entryResultList) {
        this.entryResultList = entryResultList;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    /**
     * Boxed Boolean, null until set, so unboxing it before the check has run throws
     * NullPointerException.
     */
    public Boolean getCheckHaveAuth() {
        return checkHaveAuth;
    }

    public void setCheckHaveAuth(Boolean checkHaveAuth) {
        this.checkHaveAuth = checkHaveAuth;
    }


    public List<DynamicObject> getAllPlanInAttFile() {
        return allPlanInAttFile;
    }

    public void setAllPlanInAttFile(List<DynamicObject> allPlanInAttFile) {
        this.allPlanInAttFile = allPlanInAttFile;
    }

    public List<DynamicObject> getAllTypeInAttFile() {
        return allTypeInAttFile;
    }

    public void setAllTypeInAttFile(List<DynamicObject> allTypeInAttFile) {
        this.allTypeInAttFile = allTypeInAttFile;
    }

    public List<DynamicObject> getAllRuleInAttFile() {
        return allRuleInAttFile;
    }

    public void setAllRuleInAttFile(List<DynamicObject> allRuleInAttFile) {
        this.allRuleInAttFile = allRuleInAttFile;
    }

    /**
     * Typed as Object, so readers must cast it to whatever type the writer stored.
     */
    public Object getExpandInfo() {
        return expandInfo;
    }

    public void setExpandInfo(Object expandInfo) {
        this.expandInfo = expandInfo;
    }

    public List<DynamicObject> getAllAttFileVersion() {
        return allAttFileVersion;
    }

    public void setAllAttFileVersion(List<DynamicObject> allAttFileVersion) {
        this.allAttFileVersion = allAttFileVersion;
    }

    /**
     * Held apart from allAttFileVersion, and the two lists are set independently, so one can be
     * filled while the other is still null.
     */
    public List<DynamicObject> getAllAttFileVersionWithPerm() {
        return allAttFileVersionWithPerm;
    }

    public void setAllAttFileVersionWithPerm(List<DynamicObject> allAttFileVersionWithPerm) {
        this.allAttFileVersionWithPerm = allAttFileVersionWithPerm;
    }

    /**
     * Null until set; each Long key maps to the plans grouped under it.
     */
    public Map<Long, List<DynamicObject>> getPlanInAttFileVersionGroup() {
        return planInAttFileVersionGroup;
    }

    public void setPlanInAttFileVersionGroup(Map<Long, List<DynamicObject>> planInAttFileVersionGroup) {
        this.planInAttFileVersionGroup = planInAttFileVersionGroup;
    }

    /**
     * Null until set; built the same way as the plan grouping, but for rules.
     */
    public Map<Long, List<DynamicObject>> getRuleInAttFileVersionGroup() {
        return ruleInAttFileVersionGroup;
    }

    public void setRuleInAttFileVersionGroup(Map<Long, List<DynamicObject>> ruleInAttFileVersionGroup) {
        this.ruleInAttFileVersionGroup = ruleInAttFileVersionGroup;
    }
}
