package kd.wtc.wtbs.common.validate.context;

import java.util.Map;

/**
 * 校验注解与校验工具类的映射关系上下文，用于初始化好注解和对应的校验器
 */
public interface WTCValidatorContext {
	/**
	 * 根据注解和校验器获取校验注解的类
	 *
	 * @param annoClass     校验注解
	 * @param checkerType   校验器类型
	 */
	Class<?> getValidator(Class<?> annoClass,Class<?> checkerType);

	/**
	 * 获取注解和校验器的映射集合
	 *
	 * @param annoClass 校验注解
	 */
	Map<Class<?>, Class<?>> getValidatorMap(Class<?> annoClass);

	/**
	 * Registers val for the pair annoClass and checkerType; getValidator reads it back with the
	 * same two keys in this order.
	 */
	void putVal(Class<?> annoClass,Class<?> checkerType, Class<?> val);
}
