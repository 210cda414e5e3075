/*
 * Task request for a standard calculation. On top of the base WTCTaskRequest, it carries the
 * calculation range, the attendance file details to calculate and how many details go into each
 * shard.
 */
package kd.wtc.wtbs.business.caltask.common;

import java.util.Date;
import java.util.List;

import kd.wtc.wtbs.business.task.common.WTCTaskRequest;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;

/**
 * 标准化计算任务请求：计算区间、待计算的考勤档案明细及分片大小
 */
public class WTCTaskRequestStd extends WTCTaskRequest {

    /**
     * A fixed serialVersionUID keeps the serialized form of this subclass stable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 未指定时每个分片的明细数
     */
    public static final int DEFAULT_SHARD_SIZE = 50;

    private Date calStartDate;
    private Date calEndDate;
    /**
     * The field starts at DEFAULT_SHARD_SIZE. setShardSize accepts any int, including zero or
     * negative values, without checking.
     */
    private int shardSize = DEFAULT_SHARD_SIZE;
    /**
     * The detail list stays null until it is set, because the request does not create an empty
     * list.
     */
    private List<WTCTaskCalShardingDetail> detail;

    public Date getCalStartDate() {
        return calStartDate;
    }

    public void setCalStartDate(Date calStartDate) {
        this.calStartDate = calStartDate;
    }

    public Date getCalEndDate() {
        return calEndDate;
    }

    public void setCalEndDate(Date calEndDate) {
        this.calEndDate = calEndDate;
    }

    public int getShardSize() {
        return shardSize;
    }

    public void setShardSize(int shardSize) {
        this.shardSize = shardSize;
    }

    public List<WTCTaskCalShardingDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<WTCTaskCalShardingDetail> detail) {
        this.detail = detail;
    }
}
