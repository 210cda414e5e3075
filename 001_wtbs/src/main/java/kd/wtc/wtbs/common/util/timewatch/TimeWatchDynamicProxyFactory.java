/*
 * Creates cglib subclass proxies that send interceptable calls through TimeRecordInterceptor, or
 * plain objects when timing is off. One lazily created instance owns the config and a map from tag
 * to per-method statistics. Each proxy for a tag receives that tag's inner map, so several proxies
 * with one tag merge their figures. Timing is off when the config says so or the environment type
 * is Product; the three createProxy variants then return the object itself or a new instance built
 * with the same constructor. clearTimeRecord resets the figures without removing entries.
 */
package kd.wtc.wtbs.common.util.timewatch;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.metadata.devportal.EnvTypeHelper;

import net.sf.cglib.proxy.Enhancer;

/**
 * 时间统计动态代理工厂
 */
public class TimeWatchDynamicProxyFactory {

    /**
     * 标签和方法时间记录Map的对应关系，
     * 以动态代理对应的标签作为key，value是动态代理中的方法记录Map
     */
    private Map<String, Map<String, TimeRecordEntity>> tagTimeRecordMap;

    /**
     * 配置
     */
    private final TimeWatchConfig timeWatchConfig;

    /**
     * 懒加载内部单例类，无锁线程安全
     */
    private static class TimeWatchDynamicProxyFactoryHolder {
        /**
         * The holder class is initialized on the first getInstance call, which the JVM does once,
         * so the instance and its config are built only then.
         */
        private static final TimeWatchDynamicProxyFactory INSTANCE = new TimeWatchDynamicProxyFactory(new TimeWatchConfig());
    }

    /**
     * 获取实例
     */
    public static TimeWatchDynamicProxyFactory getInstance() {
        return TimeWatchDynamicProxyFactoryHolder.INSTANCE;
    }

    /**
     * 私有构造函数
     *
     * @param timeWatchConfig config
     */
    private TimeWatchDynamicProxyFactory(TimeWatchConfig timeWatchConfig) {
        this.timeWatchConfig = timeWatchConfig;
        initRecordMap();
    }

    private void initRecordMap() {
        tagTimeRecordMap = new ConcurrentHashMap<>(2);
    }

    private Map<String, TimeRecordEntity> getTimeRecordMapByTag(String tag) {
        // An inner map is created the first time a tag is used and reused for every later proxy
        // with that tag.
        return tagTimeRecordMap.computeIfAbsent(tag, key -> new ConcurrentHashMap<>(2));
    }

    private boolean isDisableProxy() {
        // Product environments never get proxies, whatever the config flag says.
        return timeWatchConfig.isDisableProxy() || EnvTypeHelper.getCurrentEnvType() == EnvTypeHelper.EnvType.Product;
    }

    /**
     * 根据对象创建动态代理
     *
     * @param tag 标签
     * @param obj 要设置动态代理的对象
     * @param <T> 任意类
     * @return 如果禁用代理或生产环境则仅仅返回参数对象自身，否则返回相应的动态代理对象
     */
    public <T> T createProxy(@NotEmpty String tag, @NotNull T obj) {
        if (isDisableProxy()) {
            return obj;
        }
        Enhancer enhancer = new Enhancer();
        // The proxy subclasses the object's runtime class and forwards calls to obj, so obj keeps
        // its state; create() needs a no-argument constructor on that class.
        enhancer.setSuperclass(obj.getClass());
        enhancer.setCallback(new TimeRecordInterceptor<>(obj, tag, getTimeRecordMapByTag(tag), timeWatchConfig));

        return (T) enhancer.create();
    }

    /**
     * 根据类对象创建动态代理
     *
     * @param tag   标签
     * @param clazz 类
     * @param <T>   任意类
     * @return 如果禁用代理或生产环境则为参数类对象的新实例，否则返回相应的动态代理对象
     */
    public <T> T createProxy(String tag, Class<? extends T> clazz) {
        if (isDisableProxy()) {
            try {
                // 使用无参构造器创建新实例
                return clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                // Reflection failures are rethrown as KDBizException with an empty error code and
                // the original message.
                throw new KDBizException(e, new ErrorCode("", e.getMessage()), new Object[0]);
            }
        }
        Enhancer enhancer = new Enhancer();
        enhancer.setSuperclass(clazz);
        // With no delegate, the interceptor runs the proxy's own superclass methods, so state
        // lives in the proxy.
        enhancer.setCallback(new TimeRecordInterceptor<>(tag, getTimeRecordMapByTag(tag), timeWatchConfig));

        return (T) enhancer.create();
    }

    /**
     * 根据类对象和构造方法参数类型列表与参数列表数组创建动态代理
     *
     * @param tag    标签
     * @param clazz  类
     * @param args   构造方法参数数组
     * @param <T>    任意类
     * @param argTypes 构造方法参数类型列表
     * @return 如果禁用代理或生产环境则返回使用构造方法参数生成的新实例, 否则返回相应的动态代理对象
     */
    public <T> T createProxy(String tag, Class<? extends T> clazz, Class<?>[] argTypes, Object[] args) {
        if (isDisableProxy()) {
            try {
                // Only a constructor declared with exactly these parameter types is used.
                // Non-public ones are found, but newInstance throws IllegalAccessException if they
                // aren't accessible.
                Constructor<? extends T> declaredConstructor = clazz.getDeclaredConstructor(argTypes);
                return declaredConstructor.newInstance(args);
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                throw new KDBizException(e, new ErrorCode("", e.getMessage()), new Object[0]);
            }
        }
        Enhancer enhancer = new Enhancer();
        enhancer.setSuperclass(clazz);
        enhancer.setCallback(new TimeRecordInterceptor<>(tag, getTimeRecordMapByTag(tag), timeWatchConfig));

        // The same argTypes and args go to the superclass constructor of the generated proxy.
        return (T) enhancer.create(argTypes, args);
    }

    /**
     * 不再生成excel，仅返回说明信息
     *
     * @return 说明信息的字节数组
     */
    public byte[] convert2Excel() {
        // Returns the bytes of a fixed message in the platform default charset.
        return "because excel*.jar removed, so can't generate excel.".getBytes();
    }

    /**
     * 清除所有的时间记录
     */
    public void clearTimeRecord() {
        // Each entity is reset in place, so tags and method keys stay in the maps and existing
        // proxies keep writing into the same objects.
        for (Map.Entry<String, Map<String, TimeRecordEntity>> entry : tagTimeRecordMap.entrySet()) {
            for (Map.Entry<String, TimeRecordEntity> entityEntry : entry.getValue().entrySet()) {
                TimeRecordEntity entity = entityEntry.getValue();
                entity.reset();
            }
        }
    }
}
