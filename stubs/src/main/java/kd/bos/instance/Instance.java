// Stand-in for the host platform (not part of the product): this process is one server instance with a fixed id.
package kd.bos.instance;

import java.util.UUID;

public class Instance {

    private static final String INSTANCE_ID = "instance-" + UUID.randomUUID().toString().substring(0, 8);

    public static String getInstanceId() {
        return INSTANCE_ID;
    }
}
