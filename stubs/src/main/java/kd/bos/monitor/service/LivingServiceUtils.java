// Stand-in for the host platform (not part of the product): the only living instance is this process.
package kd.bos.monitor.service;

import kd.bos.instance.Instance;

public class LivingServiceUtils {

    public static boolean isInstanceAlive(String instanceId) {
        return Instance.getInstanceId().equals(instanceId);
    }
}
