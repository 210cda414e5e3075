// Stand-in for the host platform (not part of the product): several version saves under one event.
package kd.hr.hbp.business.domain.model.newhismodel;

import java.io.Serializable;
import java.util.List;

public class HisVersionParamListBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long eventId;
    private List<HisVersionParamBo> listHisVersionParamBo;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public List<HisVersionParamBo> getListHisVersionParamBo() {
        return listHisVersionParamBo;
    }

    public void setListHisVersionParamBo(List<HisVersionParamBo> listHisVersionParamBo) {
        this.listHisVersionParamBo = listHisVersionParamBo;
    }
}
