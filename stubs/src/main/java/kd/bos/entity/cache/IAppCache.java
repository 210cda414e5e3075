// Stand-in for the host platform (not part of the product): an application's cache.
package kd.bos.entity.cache;

public interface IAppCache {
    void put(String key, Object value);

    void put(String key, Object value, int timeout);

    <T> T get(String key, Class<T> clazz);

    void remove(String key);

    void clear();
}
