// Stand-in for the host platform (not part of the product): the versions a revision changed.
package kd.hr.hbp.business.domain.model.newhismodel;

import java.io.Serializable;
import java.util.List;

public class HisVersionReviseResultBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String entityNumber;
    private List<Long> revisedIds;

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public List<Long> getRevisedIds() {
        return revisedIds;
    }

    public void setRevisedIds(List<Long> revisedIds) {
        this.revisedIds = revisedIds;
    }
}
