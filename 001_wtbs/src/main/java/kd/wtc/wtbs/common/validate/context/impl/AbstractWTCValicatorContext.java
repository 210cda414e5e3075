/*
 * Keeps one static registry, shared by all instances of all subclasses, that maps an annotation
 * class to a map from checked type to validator class. putVal fills it and the two getters read
 * it; an unknown annotation falls back to an empty map instead of failing.
 */
package kd.wtc.wtbs.common.validate.context.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.wtc.wtbs.common.validate.context.WTCValidatorContext;

public abstract class AbstractWTCValicatorContext implements WTCValidatorContext {

    /**
     * 校验器注解映射关系集合
     */
    private static final Map<Class<?>, Map<Class<?>, Class<?>>> VALIDATOR_MAP = new ConcurrentHashMap<Class<?>,Map<Class<?>, Class<?>>>(16);



	/**
     * 获取校验注解对应的校验 类
     *
     * @param key	校验注解
     * @param valKey	校验工具
     */
    @Override
    public Class<?> getValidator(Class<?> key, Class<?> valKey) {
        // 每次只能注册两层关系。思考如何可以根据key找到多对具体的想
        Map<Class<?>,Class<?>> mp = VALIDATOR_MAP.getOrDefault(key,new HashMap<>(16));
        // Returns null when either the annotation or the checked type has no entry.
        return mp.get(valKey);
    }

    /**
     * 获取 map 集合
     * @param key
     */
    @Override
    public Map<Class<?>, Class<?>> getValidatorMap(Class<?> key) {
        Map<Class<?>,Class<?>> mp = VALIDATOR_MAP.getOrDefault(key,new HashMap<>(16));
        Map<Class<?>,Class<?>> res= new HashMap<>(mp.size());
        // Callers get a copy, so changing the returned map leaves the registry untouched.
        res.putAll(mp);
        return res;
    }

    @Override
    public final void putVal(Class<?> annoClass,Class<?> checkerType,Class<?> val) {
        Map<Class<?>,Class<?>> value = VALIDATOR_MAP.computeIfAbsent(annoClass, k -> new ConcurrentHashMap<>(16));
        // putIfAbsent keeps the first validator registered for a pair, so later registrations for
        // the same annotation and type are ignored.
        value.putIfAbsent(checkerType,val);
    }
}
