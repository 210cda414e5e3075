// Stand-in for the host platform (not part of the product): JSON via fastjson, Java serialization to bytes / Base64.
package kd.bos.dataentity.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import kd.bos.dataentity.OperateOption;

/**
 * Round-trips objects through fastjson text, comma-separated byte lists and Java serialization.
 * Most readers give null for null input, but stringToIntArray gives an empty array. I/O or
 * class-loading failures come out as IllegalStateException.
 */
public class SerializationUtils {
    /** Lists, maps and plain objects come back as ArrayList / LinkedHashMap; other types through fastjson. */
    @SuppressWarnings("unchecked")
    public static <T> T fromJsonString(String json, Class<?> type) {
        if (json == null) {
            return null;
        }
        if (type == Object.class || type.isAssignableFrom(ArrayList.class) || type.isAssignableFrom(LinkedHashMap.class)) {
            return (T) plain(JSON.parse(json));
        }
        return (T) JSON.parseObject(json, type);
    }

    private static Object plain(Object v) {
        if (v instanceof Map) {
            Map<Object, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                m.put(e.getKey(), plain(e.getValue()));
            }
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) {
                l.add(plain(o));
            }
            return l;
        }
        return v;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> fromJsonStringToList(String json, Class<T> itemType) {
        return json == null ? null : (List<T>) JSON.parseArray(json, (Class) itemType);
    }

    public static String toJsonString(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static String toJsonString(Object obj, boolean inclusionNonNull) {
        return inclusionNonNull ? toJsonString(obj)
                : JSON.toJSONString(obj, SerializerFeature.WriteMapNullValue);
    }

    public static String toJsonString(Object obj, boolean inclusionNonNull, OperateOption option) {
        return toJsonString(obj, inclusionNonNull);
    }

    public static String intArrayToString(byte[] array) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; array != null && i < array.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    public static byte[] stringToIntArray(String s) {
        if (s == null || s.isEmpty()) {
            return new byte[0];
        }
        String[] parts = s.split(",");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = Byte.parseByte(parts[i].trim());
        }
        return out;
    }

    public static byte[] toByte(Object obj) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
            out.writeObject(obj);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bos.toByteArray();
    }

    public static Object fromByte(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String serializeToBase64(Object obj) {
        return Base64.getEncoder().encodeToString(toByte(obj));
    }

    @SuppressWarnings("unchecked")
    public static <T> T deSerializeFromBase64(String s) {
        return s == null ? null : (T) fromByte(Base64.getDecoder().decode(s));
    }
}
