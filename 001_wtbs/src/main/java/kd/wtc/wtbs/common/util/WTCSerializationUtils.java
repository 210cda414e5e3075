/*
 * Static pass-throughs to the platform SerializationUtils for JSON, list, byte-array and Base64
 * conversion. Each method forwards its arguments unchanged with no handling of its own, and the
 * private constructor prevents instantiation.
 */
package kd.wtc.wtbs.common.util;

import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.serialization.SerializationUtils;

/**
 * {@linkplain SerializationUtils}代替方法
 */

public final class WTCSerializationUtils {

    /**
     * T is inferred from the caller's target type, not from valueType, so a mismatch surfaces as
     * ClassCastException where the caller uses the result.
     */
    public static <T> T fromJsonString(String content, Class<?> valueType) {
        return SerializationUtils.fromJsonString(content, valueType);
    }

    public static List<?> fromJsonStringToList(String content, Class<?> itemType) {
        return SerializationUtils.fromJsonStringToList(content, itemType);
    }

    public static String toJsonString(Object obj) {
        return SerializationUtils.toJsonString(obj);
    }

    public static String toJsonString(Object obj, boolean inclusionNON_NULL, OperateOption option) {
        return SerializationUtils.toJsonString(obj, inclusionNON_NULL, option);
    }

    public static String toJsonString(Object obj, boolean inclusionNON_NULL) {
        return SerializationUtils.toJsonString(obj, inclusionNON_NULL);
    }

    public static String intArrayToString(byte[] array) {
        return SerializationUtils.intArrayToString(array);
    }

    public static byte[] stringToIntArray(String arrayString) {
        return SerializationUtils.stringToIntArray(arrayString);
    }

    public static byte[] toByte(Object obj) {
        return SerializationUtils.toByte(obj);
    }

    public static Object fromByte(byte[] bytes) {
        return SerializationUtils.fromByte(bytes);
    }

    public static String serializeToBase64(Object obj) {
        return SerializationUtils.serializeToBase64(obj);
    }

    /**
     * As with fromJsonString, T comes from the caller's target type and the cast is unchecked.
     */
    public static <T> T deSerializeFromBase64(String base64String) {
        return SerializationUtils.deSerializeFromBase64(base64String);
    }

    private WTCSerializationUtils() {

    }
}
