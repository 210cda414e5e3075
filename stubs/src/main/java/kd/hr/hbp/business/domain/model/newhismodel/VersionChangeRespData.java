// Stand-in for the host platform (not part of the product): the versions a save wrote: their ids and business ids.
package kd.hr.hbp.business.domain.model.newhismodel;

import java.io.Serializable;
import java.util.List;

public class VersionChangeRespData implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long eventId;
    private List<Long> versionIds;
    private List<Long> boIds;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public List<Long> getVersionIds() {
        return versionIds;
    }

    public void setVersionIds(List<Long> versionIds) {
        this.versionIds = versionIds;
    }

    public List<Long> getBoIds() {
        return boIds;
    }

    public void setBoIds(List<Long> boIds) {
        this.boIds = boIds;
    }
}
