/*
 * Supplies bean instances by class or class name. Classes marked @SingletonBean get one shared
 * instance per bean name; all other classes get a fresh result on each call. The constructor loads
 * configured definitions from the project config. getBean(String) loads the class and delegates to
 * getBean(Class), which rejects non-instantiable types, finds or registers a definition, loads its
 * Class once and passes it to doGetBeanInner. Both kinds of instance come from ConcurrentHashMap
 * caches keyed by bean name.
 */
package kd.wtc.wtbs.common.bean;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.plugin.support.util.Assert;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.common.bean.annotations.SingletonBean;
import kd.wtc.wtbs.common.config.WTCProjectConfig;
import kd.wtc.wtbs.common.config.WTCProjectConfigHelper;
import kd.wtc.wtbs.common.lang.TypeCloneable;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.util.timewatch.TimeWatchDynamicProxyFactory;

public class WTCBeanFactoryDefault implements WTCBeanFactory {
    private static final Log LOG = LogFactory.getLog(WTCBeanFactoryDefault.class);

    /**
     * One proxied instance per bean name, created on the first request.
     */
    private final Map<String, Object> singletonBeans = new ConcurrentHashMap<>(100);
    /**
     * Per bean name, a template whose clone() produces each non-singleton result.
     */
    private final Map<String, TypeCloneable<?>> prototypeBeans = new ConcurrentHashMap<>(100);
    /**
     * Copied into a ConcurrentHashMap so that concurrent callers can add definitions lazily in
     * resolveBeanDefinition.
     */
    private final Map<String, WTCBeanDefinition> beanDefinitionMap;

    public WTCBeanFactoryDefault() {
        final WTCProjectConfig appConfig = WTCProjectConfigHelper.getProjectConfig();
        LOG.info("init WTCBeanFactoryDefault begin.");
        beanDefinitionMap = new ConcurrentHashMap<>(WTCBeanDefinitionResolver.resolve(appConfig.getBeanMap()));
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        Assert.notNull(beanClass, "beanClass can not be null.");
        boolean checkClassSuccess = checkBeanClass(beanClass);
        if (!checkClassSuccess) {
            // A rejected type yields null rather than an exception, as the interface documents.
            return null;
        }
        WTCBeanDefinition wtcBeanDefinition = resolveBeanDefinition(beanClass);
        return doGetBeanInner(wtcBeanDefinition);
    }

    @Override
    public Object getBean(String beanClassFullName) {
        Assert.notNull(beanClassFullName, "beanClassFullName can not be null.");
        Class<?> targetClass;
        try {
            // Any failure to load the class, including linkage errors caught as Throwable, is
            // logged and rethrown as WTCException.
            targetClass = Class.forName(beanClassFullName);
        } catch (Throwable error) {
            LOG.warn("getBean异常,beanFullClassName:{}, errorMsg:{}", beanClassFullName, error.getMessage());
            throw new WTCException(error, "Can't Create TieBeanFactory by Class:" + beanClassFullName);
        }
        return getBean(targetClass);
    }

    /**
     * Checks that the class is a concrete, instantiable class type.
     */
    private static boolean checkBeanClass(Class<?> beanClass) {
        // Rejects annotations, arrays, enums, abstract types, interfaces and non-static inner
        // classes.
        final boolean isAnnotation = beanClass.isAnnotation();
        final boolean isArray = beanClass.isArray();
        final boolean isEnum = beanClass.isEnum();
        final boolean isNative = Modifier.isNative(beanClass.getModifiers());
        final boolean isAbstract = Modifier.isAbstract(beanClass.getModifiers());
        final boolean isInterface = Modifier.isInterface(beanClass.getModifiers());
        // A non-static member class needs an enclosing instance to be constructed, so only that
        // kind of member class is rejected.
        final boolean isInner = beanClass.isMemberClass() && !Modifier.isStatic(beanClass.getModifiers());

        if (isAnnotation || isArray || isEnum || isNative
            || isAbstract || isInterface || isInner) {
            return false;
        }
        return true;
    }

    /**
     * @param beanClass bean class
     */
    private final WTCBeanDefinition resolveBeanDefinition(Class<?> beanClass) {
        // not configured: register a definition using the class itself
        WTCBeanDefinition wtcBeanDefinition = beanDefinitionMap.computeIfAbsent(beanClass.getName(), beanDefinition -> new WTCBeanDefinition(beanClass.getName(), beanClass.getName()));
        // The loaded Class is cached on the definition, so Class.forName runs only on first use.
        if (wtcBeanDefinition.getBeanClass() == null) {
            try {
                Class<?> targetClazz = Class.forName(wtcBeanDefinition.beanClassName);
                wtcBeanDefinition.setBeanClass(targetClazz);
            } catch (ClassNotFoundException e) {
                throw new WTCException(e, "Class not found:" + wtcBeanDefinition.beanClassName);
            }
        }
        return wtcBeanDefinition;
    }

    private <T> T doGetBeanInner(WTCBeanDefinition beanDefinition) {
        Class<?> targetClazz = beanDefinition.getBeanClass();

        // The annotation is read from the resolved class, which may be the configured class rather
        // than the requested one.
        boolean annotationPresent = targetClazz.isAnnotationPresent(SingletonBean.class);
        T service;
        if (annotationPresent) {
            // ConcurrentHashMap.computeIfAbsent runs the factory at most once per key, so
            // concurrent callers share a single instance.
            service = (T) singletonBeans.computeIfAbsent(beanDefinition.beanName, bea -> newBeanInstance(beanDefinition.beanClassName));
        } else {
            TypeCloneable<T> typeCloneable = (TypeCloneable<T>) this.prototypeBeans.computeIfAbsent(beanDefinition.beanName,
                bean -> {
                    // A class implementing TypeCloneable is instantiated once through its no-arg
                    // constructor, and its own clone decides what each caller gets. Any other
                    // class is wrapped in FakeCloneableBean.
                    if (TypeCloneable.class.isAssignableFrom(targetClazz)) {
                        try {
                            return (TypeCloneable<?>) targetClazz.newInstance();
                        } catch (InstantiationException | IllegalAccessException exception) {
                            throw new WTCException(exception, "New instance exception:" + targetClazz.getName());
                        }
                    } else {
                        return new FakeCloneableBean(targetClazz);
                    }
                }
            );
            // Each call returns whatever the cached template's clone produces.
            service = typeCloneable.clone();
        }
        return service;
    }

    /**
     * Template for classes without TypeCloneable: each clone builds a new proxied instance through
     * TimeWatchDynamicProxyFactory instead of copying state.
     */
    private static class FakeCloneableBean implements TypeCloneable {
        Class<?> clazz;

        FakeCloneableBean(Class<?> clazz) {
            this.clazz = clazz;
        }

        @Override
        public Object clone() {
            try {
                return TimeWatchDynamicProxyFactory.getInstance().createProxy(clazz.getName(), clazz);
            } catch (Exception e) {
                throw new WTCException(e, "New instance exception:" + clazz);
            }
        }
    }

    /**
     * Builds a singleton through the same proxy factory FakeCloneableBean uses. Any exception from
     * loading or proxying is rethrown as WTCException.
     */
    private static <T> T newBeanInstance(String beanClassName) {
        try {
            Class<T> targetClazz = (Class<T>) Class.forName(beanClassName);
            return TimeWatchDynamicProxyFactory.getInstance().createProxy(targetClazz.getName(), targetClazz);
        } catch (Exception e) {
            throw new WTCException(e, "Class not found:" + beanClassName);
        }
    }
}
