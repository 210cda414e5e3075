/*
 * Bundles what one application needs to start: an id, the attendance-file BO id and a list of
 * per-component init entries, plus optional extension data. The constructor stores the list
 * reference as given, so later changes the caller makes to that list show through
 * getEntryInitInfoList.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import java.util.List;

/**
 * 统一申请初始化信息
 */
public class UnifyBillApplyInitInfo {
    /**
     * 假设vo id
     */
    private Object id;

    /**
     * 考勤档案
     */
    private long attFileBoId;

    /**
     * 单据各个服务组件的初始化信息
     */
    private List<UnifyBillApplyServiceEntryInitInfo> entryInitInfoList;

    /**
     * 扩展信息
     */
    private Object expandInfo;

    /**
     * expandInfo is not a constructor argument and stays null until setExpandInfo is called.
     */
    public UnifyBillApplyInitInfo(Object id, long attFileBoId, List<UnifyBillApplyServiceEntryInitInfo> entryInitInfoList) {
        this.id = id;
        this.attFileBoId = attFileBoId;
        this.entryInitInfoList = entryInitInfoList;
    }

    public long getAttFileBoId() {
        return attFileBoId;
    }

    public void setAttFileBoId(long attFileBoId) {
        this.attFileBoId = attFileBoId;
    }

    public List<UnifyBillApplyServiceEntryInitInfo> getEntryInitInfoList() {
        return entryInitInfoList;
    }

    public void setEntryInitInfoList(List<UnifyBillApplyServiceEntryInitInfo> entryInitInfoList) {
        this.entryInitInfoList = entryInitInfoList;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getExpandInfo() {
        return expandInfo;
    }

    public void setExpandInfo(Object expandInfo) {
        this.expandInfo = expandInfo;
    }
}
