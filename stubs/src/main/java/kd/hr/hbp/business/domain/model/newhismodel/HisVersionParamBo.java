// Stand-in for the host platform (not part of the product): a request to save versions of a history entity.
package kd.hr.hbp.business.domain.model.newhismodel;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;

public class HisVersionParamBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String entityNumber;
    private DynamicObject[] hisDyns;
    private Long eventId;
    private Long mainBoId;
    private String operateType;
    private boolean atomicTrans;
    private boolean effImmediately;
    private boolean cancel_notSupported;

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public DynamicObject[] getHisDyns() {
        return hisDyns;
    }

    public void setHisDyns(DynamicObject[] hisDyns) {
        this.hisDyns = hisDyns;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public Long getMainBoId() {
        return mainBoId;
    }

    public void setMainBoId(Long mainBoId) {
        this.mainBoId = mainBoId;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setAtomicTrans(boolean atomicTrans) {
        this.atomicTrans = atomicTrans;
    }

    public void setEffImmediately(boolean effImmediately) {
        this.effImmediately = effImmediately;
    }

    public void setCancel_notSupported(boolean cancel_notSupported) {
        this.cancel_notSupported = cancel_notSupported;
    }
}
