/*
 * Holds running timing statistics for one intercepted method: count, total, average, minimum,
 * maximum, the trace id tied to the slowest call, and a bounded queue of the latest durations.
 * setMaxLen must run before addTime, because it creates the queue; the interceptor calls it when
 * it builds the entry. addTime, reset, setMaxLen and getTimes lock the entity, so concurrent
 * updates keep the figures consistent with each other, while the plain getters read fields without
 * locking.
 */
package kd.wtc.wtbs.common.util.timewatch;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Queue;

/**
 * 时间统计实体
 */
public final class TimeRecordEntity implements Serializable {

    private static final long serialVersionUID = -5581499936143246920L;

    /**
     * 方法key，唯一，格式为：methodName(paramType1,paramType2,...)
     */
    private String methodKey;
    /**
     * 标签，用于区分方法所在文件
     */
    private String tag;
    /**
     * 时间数据集合
     */
    private Queue<Float> times;
    /**
     * 平均时间消耗
     */
    private float averageTime;
    /**
     * 总时间消耗
     */
    private float totalTime;


    /**
     * 集合最大长度
     */
    private int maxLen;
    /**
     * 最大时间
     */
    private float maxTime;
    /**
     * 最小时间，默认为Float的最大值
     */
    private float minTime = Float.MAX_VALUE;
    /**
     * 总数
     */
    private int counter;
    /**
     * 登记最大耗时的 TraceId
     */
    private String traceId;

    public String getMethodKey() {
        return methodKey;
    }

    void setMethodKey(String methodKey) {
        this.methodKey = methodKey;
    }

    public String getTag() {
        return tag;
    }

    void setTag(String tag) {
        this.tag = tag;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Returns a read-only copy taken under the lock, so later additions or clipping don't change
     * what the caller holds.
     */
    public synchronized Collection<Float> getTimes() {
        return Collections.unmodifiableCollection(new ArrayDeque<>(times));
    }

    public float getAverageTime() {
        return averageTime;
    }

    public synchronized int getMaxLen() {
        return maxLen;
    }

    /**
     * Rebuilds the queue for the new limit and keeps the old values, dropping the oldest when
     * there are more than maxLen; 5 stored times with maxLen 3 keep the last 3.
     */
    public synchronized void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
        Queue<Float> old = times;
        times = new ArrayDeque<>(maxLen);
        if (old != null) {
            times.addAll(old);
            clipHead();
        }
    }

    /**
     * Polls from the head, which holds the oldest durations because new times are added at the
     * tail.
     */
    private void clipHead() {
        while (times.size() > maxLen) {
            times.poll();
        }
    }

    public float getMaxTime() {
        return maxTime;
    }

    public float getMinTime() {
        return minTime;
    }

    public int getCounter() {
        return counter;
    }

    public float getTotalTime() {
        return totalTime;
    }

    synchronized void addTime(float time, String traceId) {
        // 增量计算平均值：avg = (avg * counter + time) / (counter + 1)
        averageTime = (averageTime * counter + time) / (counter + 1);
        times.add(time);// 时间
        counter++; // 总数
        // Runs before maxTime is updated, so the time is compared with the previous maximum; with
        // a previous max of 12.0, a time of 15.5 makes this traceId the recorded one.
        logTraceId(time, traceId);
        // 登记最小值、最大值和累计消耗
        minTime = Math.min(time, minTime);
        maxTime = Math.max(time, maxTime);
        totalTime += time;

        // Trimming comes after the statistics are updated, so counter, total and average cover
        // every call while the queue keeps only the latest maxLen.
        clipHead();
    }

    /**
     * Clears the statistics and stored times but keeps traceId and maxLen.
     */
    synchronized void reset() {
        maxTime = 0;
        minTime = Float.MAX_VALUE;
        averageTime = 0;
        counter = 0;
        totalTime = 0;
        times.clear();
    }

    /**
     * 如果新的traceId耗时最大，那么替换当前的traceId记录保存
     */
    private void logTraceId(float time, String traceId) {
        // A trace id equal to the recorded one, ignoring case, is left as it is.
        if (traceId.equalsIgnoreCase(this.traceId)) {
            return ;
        }
        if (Float.compare(time, maxTime) > 0) {
            this.traceId = traceId;
        }
    }
}
