package kd.wtc.wtbs.common.bean;

import javax.annotation.Nullable;

/**
 * 提供 WTC 业务相关单实例 Bean / 克隆 Bean 的获取
 *
 */
public interface WTCBeanFactory {
    /**
     * 根据具体的 Type Class,获取对应的实例 Object
     *
     * @param beanClass 指定 beanDefinition Class 类型
     * @param <T> 指定 Bean Class 类型
     * @return beanDefinition Object, 类型不可实例化时返回 null
     */
    @Nullable
    <T> T getBean(Class<T> beanClass);

    /**
     * 根据具体类名称字符串,实例化对应的 Bean Object
     *
     * @param beanClassFullName 待实例化的 Bean Class FullName
     * @return 实例对象
     */
    Object getBean(String beanClassFullName);
}
