/*
 * Turns a configured map of bean name to class name into WTCBeanDefinition objects keyed by the
 * trimmed bean name. resolve creates the result map, and resolveBeanDefinitions walks the entries
 * and passes each usable one to checkIn. checkIn rejects a second definition for the same name.
 */
package kd.wtc.wtbs.common.bean;

import java.util.HashMap;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.util.WTCStringUtils;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Resolve configured beanDefinitions
 *
 */
public class WTCBeanDefinitionResolver {
    private static final Log LOG = LogFactory.getLog(WTCBeanDefinitionResolver.class);

    public static Map<String, WTCBeanDefinition> resolve(Map<String, String> beanDefinitionMap) {
        Map<String, WTCBeanDefinition> resolvedResult = new HashMap<>(100);
        resolveBeanDefinitions(beanDefinitionMap, resolvedResult);
        return resolvedResult;
    }

    private static void resolveBeanDefinitions(Map<String, String> beanDefinitionStrs, Map<String, WTCBeanDefinition> resolvedResult) {
        // A null or empty input yields an empty map.
        if (MapUtils.isNotEmpty(beanDefinitionStrs)) {
            beanDefinitionStrs.forEach((beanName, beanClassName) -> {
                if (StringUtils.isBlank(beanName)) {
                    throw new WTCException("beanName could not be empty");
                }
                // Names are trimmed first, so " a " and "a" land on the same key, and checkIn
                // reports the second as a conflict.
                beanName = beanName.trim();
                beanClassName = WTCStringUtils.trimNonNull(beanClassName);
                // An entry whose class name is null or trims to empty is skipped without error.
                if (StringUtils.isNotEmpty(beanClassName)) {
                    WTCBeanDefinition beanDefinition = new WTCBeanDefinition(beanName, beanClassName);
                    checkIn(beanDefinition, resolvedResult);
                }
            });
        }
    }

    private static void checkIn(WTCBeanDefinition beanDefinition, Map<String, WTCBeanDefinition> resolvedResult) throws WTCException {
        // put stores the new definition before the check, but the exception aborts resolve, so the
        // map is never returned.
        WTCBeanDefinition oldBeanDefinition = resolvedResult.put(beanDefinition.beanName, beanDefinition);
        if (oldBeanDefinition != null) {
            throw new WTCException("bean definition conflict, the bean name is: " + beanDefinition.beanName);
        }
    }



}
