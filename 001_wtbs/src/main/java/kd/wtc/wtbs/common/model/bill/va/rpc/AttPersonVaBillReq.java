/*
 * Carries one attendance person's vacation bill query over RPC as a Serializable bean: the record
 * id, a parent id, the person id and a start and end date range.
 */
package kd.wtc.wtbs.common.model.bill.va.rpc;

import java.io.Serializable;
import java.util.Date;

/**
 * 假期
 *
 */
public class AttPersonVaBillReq implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable while the fields stay compatible;
     * changing it breaks deserialization of data written earlier.
     */
    private static final long serialVersionUID = -6404842008087594200L;

    private long id;

    private long parentId;
    /**
     * 人员ID
     */
    private long attPersonId;

    /**
     * 开始时间
     */
    private Date startDate;

    /**
     * 结束时间
     */
    private Date endDate;


    public Date getStartDate() {
        return startDate;
    }

    /**
     * The date setters return this so start and end can be chained, unlike the void setters for
     * the ids.
     */
    public AttPersonVaBillReq setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public Date getEndDate() {
        return endDate;
    }

    public AttPersonVaBillReq setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(long attPersonId) {
        this.attPersonId = attPersonId;
    }
}
