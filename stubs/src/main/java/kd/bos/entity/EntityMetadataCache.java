// Stand-in for the host platform (not part of the product): one MainEntityType per entity number, made on first
// use; its properties become known as values are set.
package kd.bos.entity;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EntityMetadataCache {
    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();

    public static MainEntityType getDataEntityType(String entityNumber) {
        return TYPES.computeIfAbsent(entityNumber, MainEntityType::new);
    }

    public static Map<String, Object> getDataEntityOperate(String entityNumber, String opKey) {
        return getDataEntityType(entityNumber).getOperate(opKey);
    }

    public static Set<String> getPermissionItems(String entityNumber) {
        return getDataEntityType(entityNumber).getPermissionItems();
    }
}
