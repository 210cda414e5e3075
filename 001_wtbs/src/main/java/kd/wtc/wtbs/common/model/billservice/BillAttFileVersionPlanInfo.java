/*
 * Pairs one attendance file version id with the shift-plan records that fall under that version,
 * so callers can group plans by version.
 */
package kd.wtc.wtbs.common.model.billservice;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 排班表类信息VO
 * 
 */
public class BillAttFileVersionPlanInfo {

    /**
     * 排班针对的考勤档案版本ID
     */
    private long attFileVid;

    /**
     * 在考勤档案版本下的所有排班
     */
    private List<DynamicObject> planDyInAttFileVid;

    public long getAttFileVid() {
        return attFileVid;
    }

    /**
     * The id is a primitive long, so a holder left unset reports 0 rather than null.
     */
    public void setAttFileVid(long attFileVid) {
        this.attFileVid = attFileVid;
    }

    public List<DynamicObject> getPlanDyInAttFileVid() {
        return planDyInAttFileVid;
    }

    public void setPlanDyInAttFileVid(List<DynamicObject> planDyInAttFileVid) {
        this.planDyInAttFileVid = planDyInAttFileVid;
    }
}
