/*
 * cglib callback that times each call made through a proxy and records the duration in a
 * TimeRecordEntity keyed by a short method signature. Each call opens a trace span and looks up or
 * builds the method key. It then fetches or creates the entity in the map handed in by the factory
 * for this tag. Finally it invokes either the wrapped delegate or the proxied superclass method
 * and adds the elapsed milliseconds. Because the entity map comes from the caller, interceptors
 * sharing a tag write into the same statistics.
 */
package kd.wtc.wtbs.common.util.timewatch;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.validation.constraints.NotNull;

import kd.bos.context.RequestContext;
import kd.bos.trace.TraceSpan;
import kd.bos.trace.Tracer;
import kd.hr.hbp.common.util.HRStringUtils;

import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

import org.objectweb.asm.Type;

/**
 * 时间统计拦截器
 */
public class TimeRecordInterceptor<T> implements MethodInterceptor {

    /**
     * 标签，区分不同service
     */
    String tag;
    /**
     * When non-null, calls are forwarded to this instance; when null, the proxy's own superclass
     * code runs.
     */
    final T delegate;

    /**
     * 方法签名与方法Key的对应关系，使用缓存防止在方法短时间内重复调用的情况下造成效率低下
     */
    private final Map<Integer, String> codeMethodMap;
    /**
     * 方法key与时间的对应关系
     */
    private final Map<String, TimeRecordEntity> methodRecordMap;
    /**
     * 配置
     */
    final TimeWatchConfig config;

    /**
     * Builds an interceptor with no delegate, used when the proxy is created from a class.
     */
    protected TimeRecordInterceptor(@NotNull String tag, @NotNull Map<String, TimeRecordEntity> methodRecordMap,
                                    @NotNull TimeWatchConfig config) {
        this(null, tag, methodRecordMap, config);
    }

    protected TimeRecordInterceptor(T obj, @NotNull String tag, @NotNull Map<String, TimeRecordEntity> methodRecordMap,
                                    @NotNull TimeWatchConfig config) {
        this.tag = tag;
        this.delegate = obj;
        this.methodRecordMap = methodRecordMap;
        this.config = config;
        codeMethodMap = new ConcurrentHashMap<>();
    }

    /**
     * 获得方法签名
     */
    protected String getUniqueMethodKey(MethodProxy methodProxy) {
        // 方法名
        String name = methodProxy.getSignature().getName();
        // 参数类型列表
        Type[] argumentTypes = methodProxy.getSignature().getArgumentTypes();
        if (argumentTypes != null && argumentTypes.length > 0) {
            // Parameter types are cut to their simple names, so run(java.lang.String, long)
            // becomes run(String,long); same-named types from different packages give the same
            // key.
            List<String> typeNames = Stream.of(argumentTypes)
                    .map(type -> {
                        String[] splits = type.getClassName().split("\\.");
                        return splits[splits.length - 1];
                    })
                    .collect(Collectors.toList());
            return name + "(" + String.join(",", typeNames) + ")";
        }
        return name + "()";
    }

    protected TimeRecordEntity createTimeRecord(String methodKey) {
        TimeRecordEntity entity = new TimeRecordEntity();
        entity.setTag(tag);
        entity.setMethodKey(methodKey);
        entity.setMaxLen(config.getTimeRecordMaxLen());
        return entity;
    }

    @Override
    public Object intercept(Object obj, Method method, Object[] objects, MethodProxy methodProxy) throws Throwable {

        String traceId = RequestContext.get().getTraceId();

        String spanName = method.getDeclaringClass().getSimpleName() + "#" + method.getName();
        try (TraceSpan serviceSpan = createSpan(spanName)) {

            // The signature hash caches the key string, so the split-and-join runs once per
            // signature; signatures with equal hash codes would share the first key cached.
            int code = methodProxy.getSignature().hashCode();
            String key;
            if (codeMethodMap.get(code) != null) {
                key = codeMethodMap.get(code);
            } else {
                key = getUniqueMethodKey(methodProxy);
                codeMethodMap.put(code, key);
            }

            // The entity is created only on the first call for a key, with its queue limit taken
            // from config.
            TimeRecordEntity record = methodRecordMap.computeIfAbsent(key, this::createTimeRecord);
            // 记录 traceId，供后续查询
            if (HRStringUtils.isEmpty(record.getTraceId())) {
                record.setTraceId(traceId);
            }

            long t1 = System.nanoTime();
            Object result;
            if (delegate != null) {
                // invoke runs the method on the wrapped object, while invokeSuper runs the
                // original class code on the proxy itself, which is the only option when there is
                // no delegate.
                result = methodProxy.invoke(delegate, objects);
            } else {
                result = methodProxy.invokeSuper(obj, objects);
            }
            long deltaNano = System.nanoTime() - t1;
            // Nanoseconds to milliseconds: 2,500,000 ns gives 2.5.
            float value = (float) deltaNano / 1000000;

            // Reached only on normal return; a thrown exception still closes the span but skips
            // recording.
            record.addTime(value, traceId);
            return result;
        }


    }

    /**
     * 创建一个指定名称操作的 TraceSpan
     */
    private TraceSpan createSpan(String spanName) {
        // Each intercepted call gets its own span of type WTCServiceSpan, closed by the
        // try-with-resources in intercept.
        return Tracer.create("WTCServiceSpan", spanName, true);
    }

}
