/*
 * Serializable carrier of one attendance file and the person it belongs to. WTCTaskShardingService
 * groups these by attPersonId, so every file of one person lands in the same shard.
 */
package kd.wtc.wtbs.business.task.sharding.std;

import java.io.Serializable;

/**
 * 分片明细：下发给分片执行器的一个考勤档案
 */
public class WTCTaskCalShardingDetail implements Serializable {

    private long attFileId;
    private long attPersonId;

    private static final long serialVersionUID = 1L;

    public long getAttFileId() {
        return attFileId;
    }

    public void setAttFileId(long attFileId) {
        this.attFileId = attFileId;
    }

    public long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(long attPersonId) {
        this.attPersonId = attPersonId;
    }

}
