package kd.wtc.wtbs.common.lang;

/**
 * 克隆接口，指定返回类型
 *
 * @param <T> 返回的实例类型
 */
public interface TypeCloneable<T> extends Cloneable {
    /**
     * Narrows Object.clone to a method returning T, so callers need no cast.
     */
    T clone();
}
