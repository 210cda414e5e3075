/*
 * Package-private pairing of a bean name with the class name it maps to. It also carries the
 * loaded Class, which the bean factory fills in on the first resolve.
 */
package kd.wtc.wtbs.common.bean;

import javax.annotation.Nullable;

class WTCBeanDefinition {
    final String beanName;
    final String beanClassName;
    /**
     * Null means the class is not loaded yet; the factory tests for null before calling
     * Class.forName.
     */
    @Nullable
    private Class<?> beanClass;

    public WTCBeanDefinition(String beanName, String beanClassName) {
        this.beanName = beanName;
        this.beanClassName = beanClassName;
    }

    public String getBeanName() {
        return beanName;
    }

    @Nullable
    public String getBeanClassName() {
        return beanClassName;
    }

    @Nullable
    public Class<?> getBeanClass() {
        return beanClass;
    }

    protected void setBeanClass(@Nullable Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public String toString() {
        return "{" +
            "beanName='" + beanName + '\'' +
            ", beanClassName='" + beanClassName + '\'' +
            '}';
    }
}
