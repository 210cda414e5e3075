/*
 * Holds three values that describe a history-version event: a creation time, a numeric event id
 * and a source entity string. The constructor sets all three together, and the setters can change
 * them later.
 */
package kd.wtc.wtbs.common.model.his;

import java.io.Serializable;
import java.util.Date;

/**
 * @description 历史版本事件数据库对象
 */
public class HisEvent implements Serializable {
    private static final long serialVersionUID = 8907959018000875687L;

    /**
     * 历史版本数据生成时间
     */
    private Date createdTime;
    /**
     * 事件Id
     */
    private long eventId;

    /**
     * 历史版本来源业务单据
     */
    private String sourceEntity;


    /**
     * Stores the given Date reference as it is, so a caller that later changes that Date object
     * also changes this event's creation time.
     */
    public HisEvent(Date createdTime, long eventId, String sourceEntity) {
        this.createdTime = createdTime;
        this.eventId = eventId;
        this.sourceEntity = sourceEntity;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public long getEventId() {
        return eventId;
    }
    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
    public String getSourceEntity() {
        return sourceEntity;
    }
    public void setSourceEntity(String sourceEntity) {
        this.sourceEntity = sourceEntity;
    }


}
