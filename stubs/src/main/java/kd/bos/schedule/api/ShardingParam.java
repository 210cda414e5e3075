// Stand-in for the host platform (not part of the product): the shard a sharded schedule task runs (the stand-in scheduler runs no shards itself).
package kd.bos.schedule.api;

import java.io.Serializable;

public class ShardingParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
