// Stand-in for the host platform (not part of the product): a request to revise (change in place) versions of a history entity.
package kd.hr.hbp.business.domain.model.newhismodel;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;

public class HisVersionReviseParamBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String entityNumber;
    private DynamicObject[] reviseDys;

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public DynamicObject[] getReviseDys() {
        return reviseDys;
    }

    public void setReviseDys(DynamicObject[] reviseDys) {
        this.reviseDys = reviseDys;
    }
}
