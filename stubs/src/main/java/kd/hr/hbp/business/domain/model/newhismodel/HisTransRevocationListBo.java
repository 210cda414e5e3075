// Stand-in for the host platform (not part of the product): a request to revoke what an event saved.
package kd.hr.hbp.business.domain.model.newhismodel;

import java.io.Serializable;
import java.util.List;

public class HisTransRevocationListBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long eventId;
    private String resisterEventGroupAppId;
    private List<HisTransRevocationBo> listHisTransRevocationBo;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public void setResisterEventGroupAppId(String resisterEventGroupAppId) {
        this.resisterEventGroupAppId = resisterEventGroupAppId;
    }

    public List<HisTransRevocationBo> getListHisTransRevocationBo() {
        return listHisTransRevocationBo;
    }

    public void setListHisTransRevocationBo(List<HisTransRevocationBo> listHisTransRevocationBo) {
        this.listHisTransRevocationBo = listHisTransRevocationBo;
    }
}
