/*
 * Immutable pair of a key and a value with a static factory of. The final fields cannot be
 * reassigned, but the objects they refer to can still change. equals and hashCode are not
 * overridden, so tuples with equal contents are still unequal.
 */
package kd.wtc.wtbs.common.util;

import java.io.Serializable;

/**
 * 二元组：key 与 value
 */
public class Tuple<K, V> implements Serializable {

    /**
     * Serializing a tuple succeeds only if both the key and the value are serializable at runtime.
     */
    private static final long serialVersionUID = 2154768203714370462L;

    private final K key;
    private final V value;

    public Tuple(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public static <K, V> Tuple<K, V> of(K key, V value) {
        return new Tuple<>(key, value);
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
