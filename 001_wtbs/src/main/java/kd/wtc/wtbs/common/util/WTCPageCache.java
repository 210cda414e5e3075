package kd.wtc.wtbs.common.util;

import java.lang.reflect.Method;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.mvc.cache.PageCache;

import org.apache.commons.lang3.StringUtils;

/**
 * Wraps an IPageCache so that values are stored as JSON strings and read back as typed objects.
 */
public class WTCPageCache {
    private IPageCache pageCache;

    /**
     * @deprecated Use another constructor with the batchSave argument instead
     */
    @Deprecated
    public WTCPageCache(String pageId) {
        pageCache = new PageCache(pageId);
    }

    public WTCPageCache(String pageId, boolean batchSave) {
        pageCache = new PageCache(pageId, batchSave);
    }

    public WTCPageCache(IPageCache cache) {
        pageCache = cache;
    }

    public WTCPageCache(IFormView view) {
        pageCache = view.getService(IPageCache.class);
    }


    /**
     * 存入缓存, 会自动序列化为JOSNString
     *
     * @param keyName 缓存名称
     * @param value   缓存值
     */
    public void put(String keyName, Object value) {
        // Every value, strings included, is serialized to JSON, so get(keyName) returns the JSON
        // text rather than the original value.
        pageCache.put(keyName, SerializationUtils.toJsonString(value));
    }

    /**
     * 根据名称获取缓存中对象的字符串
     *
     * @param keyName 缓存名
     * @return 缓存的JSONString值
     */
    public String get(String keyName) {
        return pageCache.get(keyName);
    }

    /**
     * 根据名称获取缓存中的对象
     *
     * @param keyName   缓存名
     * @param clazz 缓存对象类型
     * @return 缓存对象
     */
    public <T> T get(String keyName, Class<T> clazz) {
        String json = pageCache.get(keyName);
        // A missing or empty entry yields null instead of a deserialization error.
        return StringUtils.isEmpty(json) ? null : SerializationUtils.fromJsonString(json, clazz);
    }

    /**
     * 删除这个key名的缓存
     *
     * @param keyName 缓存key名
     */
    public void remove(String keyName) {
        pageCache.remove(keyName);
    }

    /**
     * 获取所有缓存的key及序列化值
     *
     * @return 缓存的所有key以及value值的Map
     */
    public Map<String, String> getAll() {
        return pageCache.getAll();
    }

    /**
     * 批量保存
     */
    public void saveChanges() {
        // The method is looked up by reflection on the runtime class, so a cache without a public
        // saveChanges is skipped. Every exception, including a failed save, is swallowed.
        try {
            Method method = pageCache.getClass().getMethod("saveChanges");
            method.invoke(pageCache);
        } catch (Exception ignore) {

        }
    }
}
