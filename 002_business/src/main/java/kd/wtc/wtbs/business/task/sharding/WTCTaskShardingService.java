package kd.wtc.wtbs.business.task.sharding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
     * All files of one person go into one shard, so a person is counted once; persons keep the order
     * of their first detail, and a new shard starts once a shard holds the shard size. With 5 persons
     * of one file each and a shard size of 2 the shards hold 2, 2 and 1. A shard size below 1 uses the
     * default.
     */
    public List<List<WTCTaskCalShardingDetail>> sharding() {
        WTCTaskRequestStd request = (WTCTaskRequestStd) taskRequest;
        List<WTCTaskCalShardingDetail> details = request.getDetail();
        int shardSize = request.getShardSize() > 0 ? request.getShardSize() : WTCTaskRequestStd.DEFAULT_SHARD_SIZE;
        Map<Long, List<WTCTaskCalShardingDetail>> personDetails = details.stream().collect(
                Collectors.groupingBy(WTCTaskCalShardingDetail::getAttPersonId, LinkedHashMap::new, Collectors.toList()));
        List<List<WTCTaskCalShardingDetail>> shards = new ArrayList<>(details.size() / shardSize + 1);
        for (List<WTCTaskCalShardingDetail> onePerson : personDetails.values()) {
            if (shards.isEmpty() || shards.get(shards.size() - 1).size() >= shardSize) {
                shards.add(new ArrayList<>(shardSize));
            }
            shards.get(shards.size() - 1).addAll(onePerson);
        }
        return shards;
    }
}
