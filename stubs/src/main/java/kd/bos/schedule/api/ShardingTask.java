// Stand-in for the host platform (not part of the product): a schedule task that can run one shard of a job.
package kd.bos.schedule.api;

import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDException;

public interface ShardingTask {
    void execute(RequestContext requestContext, Map<String, Object> params, ShardingParam shardingParam) throws KDException;
}
