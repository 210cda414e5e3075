package kd.wtc.wtbs.common.util;

import kd.bos.dlock.DLock;

/**
 * 分布式锁工具类
 **/

public final class DistributeLockUtils {

    private DistributeLockUtils(){}

    /**
     * 尝试获取锁
     *
     * @param lock          锁
     * @param retryTimes    重试次数
     * @param timeout       超时时间
     * @return              是否获取锁成功
     */
    public static boolean  tryLock(DLock lock, int retryTimes, long timeout){
        // An exception on any attempt ends the loop and returns false, the same as running out of
        // tries.
        try {
            // A retryTimes of zero or less returns false without trying. Each attempt waits up to
            // timeout.
            for (int i = 0; i < retryTimes; i++) {
                boolean locked = lock.tryLock(timeout);
                if (locked) {
                    return true;
                }
            }
        } catch (Exception ex) {
            // 获取锁异常视为获取失败
        }
        return false;
    }

    /**
     * 获取锁
     *
     * @param key   锁key
     * @param desc  描述
     * @return      锁
     */
    public static DLock getLock(String key,String desc){
        return DLock.create(key, desc);
    }

}
