/*
 * Resolves beans through a single factory that is chosen once, when the class loads, and builds
 * parameter objects from those beans. initFactory reads a factory class name from the project
 * config: a blank name or the default class's name gives WTCBeanFactoryDefault, and any other name
 * is instantiated reflectively. Every getBean call passes through castBean, which throws
 * WTCException if the bean is missing or has the wrong type. App parameters come from the
 * WTCAppParam bean, loaded from an AppParam built for the current org and the app "wtp".
 */
package kd.wtc.wtbs.common.helper;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.wtc.wtbs.common.bean.WTCBeanFactory;
import kd.wtc.wtbs.common.bean.WTCBeanFactoryDefault;
import kd.wtc.wtbs.common.config.WTCProjectConfigHelper;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.param.WTCAppParam;
import kd.wtc.wtbs.common.param.WTCParam;
import kd.wtc.wtbs.common.param.WTCProjectParam;
import kd.wtc.wtbs.common.param.WTCSystemParam;

/**
 * 获取应用级、系统级、项目级的参数
 *
 */
public class WTCAppContextHelper {
    /**
     * Built during class initialization, so an exception from initFactory surfaces as an
     * initialization error of this class and leaves it unusable.
     */
    private static final WTCBeanFactory BEAN_FACTORY = initFactory();

    public static <T> T getBean(String beanClassFullName, Class<T> beanType) {
        Object bean = BEAN_FACTORY.getBean(beanClassFullName);
        return castBean(beanType, bean);
    }

    public static <T> T getBean(Class<? extends T> beanClass) {
        Object bean = BEAN_FACTORY.getBean(beanClass);
        return castBean(beanClass, bean);
    }

    private static <T> T castBean(Class<T> beanType, Object bean) {
        if (bean == null) {
            throw new WTCException("can not find bean,beanClass:" + beanType.getName());
        }

        // A subtype of beanType also passes this check and is returned cast to beanType.
        if (beanType.isInstance(bean)) {
            return beanType.cast(bean);
        }

        String msg = "Bean type mismatch, expected: " + beanType.getName() + ", actual: " + bean.getClass().getName();
        throw new WTCException(msg);
    }

    private static WTCBeanFactory initFactory() {
        String factoryClassName = WTCProjectConfigHelper.getProjectConfig().getBeanFactoryClassName();
        if (StringUtils.isBlank(factoryClassName)
                || StringUtils.equals(WTCBeanFactoryDefault.class.getName(), factoryClassName)) {
            return new WTCBeanFactoryDefault();
        }

        return createByClassName(factoryClassName);
    }

    private static WTCBeanFactory createByClassName(final String className) {
        try {
            Class<?> clazz = Class.forName(className);
            // The named class needs an accessible no-arg constructor. Any failure here, including
            // a class that does not implement WTCBeanFactory, is wrapped in a WTCException that
            // names the class.
            return (WTCBeanFactory) clazz.newInstance();
        } catch (Exception e) {
            throw new WTCException(e, "Can't Create WTCBeanFactory by Class:" + className);
        }
    }

    public static WTCParam getProjectParams() {
        return getBean(WTCProjectParam.class);
    }

    public static WTCParam getSysParams() {
        return getBean(WTCSystemParam.class);
    }

    public static WTCParam getAppParams(AppParam appParam) {
        WTCAppParam wtcAppParam = getBean(WTCAppParam.class);
        if (null == wtcAppParam) {
            throw new NullPointerException("WTCAppParam");
        }

        // The bean is filled from appParam before it is returned, so callers receive it already
        // loaded.
        wtcAppParam.load(appParam);

        return wtcAppParam;
    }

    public static WTCParam getAppParams() {
        // Takes the org of the current request context and the id of the app registered as "wtp"
        // to build the AppParam.
        long orgId = RequestContext.get().getOrgId();
        String appId = AppMetadataCache.getAppInfo("wtp").getId();
        AppParam appParam = new AppParam(appId, orgId);
        return getAppParams(appParam);
    }

}
