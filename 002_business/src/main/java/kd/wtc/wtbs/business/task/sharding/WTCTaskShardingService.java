package kd.wtc.wtbs.business.task.sharding;

import java.util.ArrayList;
import java.util.List;

import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.task.common.WTCTaskRequest;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;

/**
 * 分片服务：把任务请求的明细按分片大小切分
 */
public class WTCTaskShardingService {

    private WTCTaskRequest taskRequest;

    public void setTaskRequest(WTCTaskRequest taskRequest) {
        this.taskRequest = taskRequest;
    }

    /**
     * Details keep their order; with 5 details and a shard size of 2 the shards hold 2, 2 and 1. A
     * shard size below 1 uses the default.
     */
    public List<List<WTCTaskCalShardingDetail>> sharding() {
        WTCTaskRequestStd request = (WTCTaskRequestStd) taskRequest;
        List<WTCTaskCalShardingDetail> details = request.getDetail();
        int shardSize = request.getShardSize() > 0 ? request.getShardSize() : WTCTaskRequestStd.DEFAULT_SHARD_SIZE;
        List<List<WTCTaskCalShardingDetail>> shards = new ArrayList<>(details.size() / shardSize + 1);
        for (int from = 0; from < details.size(); from += shardSize) {
            shards.add(new ArrayList<>(details.subList(from, Math.min(from + shardSize, details.size()))));
        }
        return shards;
    }
}
