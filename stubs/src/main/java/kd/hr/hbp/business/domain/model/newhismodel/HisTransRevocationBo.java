// Stand-in for the host platform (not part of the product): the business objects of one entity whose versions of an event are revoked.
package kd.hr.hbp.business.domain.model.newhismodel;

import java.io.Serializable;
import java.util.List;

public class HisTransRevocationBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String entityNumber;
    private List<Long> boId;

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public List<Long> getBoId() {
        return boId;
    }

    public void setBoId(List<Long> boId) {
        this.boId = boId;
    }
}
