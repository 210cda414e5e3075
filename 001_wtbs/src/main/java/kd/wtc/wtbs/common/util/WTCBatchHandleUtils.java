/*
 * Runs a function over a list in chunks of at most maxValue elements and merges each chunk's
 * result into a caller-supplied collection or map. All three methods share the same loop:
 * duplicates are removed first, chunks are taken in order from the deduplicated list, the function
 * is called once per chunk, and null or empty results are skipped. The two map variants differ
 * only in whether an extra argument u is passed unchanged to every call.
 */
package kd.wtc.wtbs.common.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.orm.util.CollectionUtils;

/**
 * wtc批量处理工具方法
 */
public class WTCBatchHandleUtils {

    /**
     *  集合数据批量处理
     *
     * @param returnList        返回集合
     * @param dataList          数据集合
     * @param maxValue          单次处理的最大值
     * @param u　　　　　　　　　　　其余数据
     * @param function          业务处理逻辑
     * @param <T>               数据类型
     * @param <U>               其余数据类型
     * @param <R>               返回数据类型
     */
    public static <T,U,R> void batchHandleCollection(Collection<R> returnList,
                                                     List<T> dataList,
                                                     int maxValue,
                                                     U u,
                                                     BiFunction<List<T>, U, Collection<R>> function){
        // Returns without calling function when CollectionUtils.isEmpty reports dataList empty, or
        // when there is no target to collect into.
        if (CollectionUtils.isEmpty(dataList) || returnList == null) {
            return;
        }
        // distinct uses equals and keeps first-occurrence order, so [a, b, a, c] becomes [a, b, c]
        // and no element reaches function twice.
        List<T> copeDataList = dataList.stream().distinct().collect(Collectors.toList());
        int size = copeDataList.size();
        // maxValue must be positive, since with zero the index never advances. With 25 distinct
        // items and maxValue 10, chunks start at 0, 10 and 20, and the last holds 5 items because
        // the stream ends there.
        for (int index = 0; index < size; index += maxValue) {
            int end=index+maxValue;
            int limit = maxValue;
            if (end > size) {
                end = size;
                limit = maxValue - (end - size);
            }
            // Each chunk re-streams the deduplicated list from its start, skipping index elements.
            List<T> consumerList = copeDataList.stream().skip(index).limit(limit).collect(Collectors.toList());
            Collection<R> apply = function.apply(consumerList, u);
            if (apply != null && !apply.isEmpty()) {
                // Results are appended in chunk order; whether duplicates across chunks survive
                // depends on returnList's own type.
                returnList.addAll(apply);
            }
        }
    }

    /**
     *  map数据批量处理
     *
     * @param returnMap         返回map
     * @param dataList          数据集合
     * @param maxValue          单次处理的最大值
     * @param u　　　　　　　　　　　其余数据
     * @param function          业务处理逻辑
     * @param <T>               数据类型
     * @param <U>               其余数据类型
     * @param <K>               返回key类型
     * @param <V>               返回value类型
     */
    public static <T,U,K,V> void batchHandleMap(Map<K, V> returnMap,
                                                List<T> dataList,
                                                int maxValue,
                                                U u,
                                                BiFunction<List<T>, U, Map<K, V>> function){
        if (CollectionUtils.isEmpty(dataList) || returnMap == null) {
            return;
        }
        List<T> copeDataList = dataList.stream().distinct().collect(Collectors.toList());
        int size = copeDataList.size();
        for (int index = 0; index < size; index += maxValue) {
            int end=index+maxValue;
            int limit = maxValue;
            if (end > size) {
                end = size;
                limit = maxValue - (end - size);
            }
            List<T> consumerList = copeDataList.stream().skip(index).limit(limit).collect(Collectors.toList());
            Map<K, V> apply = function.apply(consumerList, u);
            if (apply != null && !apply.isEmpty()) {
                // putAll lets a later chunk overwrite a value an earlier chunk stored under the
                // same key, and it also overwrites entries returnMap held before the call.
                returnMap.putAll(apply);
            }
        }
    }

    /**
     *  map数据批量处理
     *
     * @param returnMap         返回map
     * @param dataList          数据集合
     * @param maxValue          单次处理的最大值
     * @param function          业务处理逻辑
     * @param <T>               数据类型
     * @param <K>               返回key类型
     * @param <V>               返回value类型
     */
    public static <T,K,V> void batchHandleMap(Map<K, V> returnMap,
                                              List<T> dataList,
                                              int maxValue,
                                              Function<List<T>, Map<K, V>> function) {
        if (CollectionUtils.isEmpty(dataList) || returnMap == null) {
            return;
        }
        List<T> copeDataList = dataList.stream().distinct().collect(Collectors.toList());
        int size = copeDataList.size();
        for (int index = 0; index < size; index += maxValue) {
            int end=index+maxValue;
            int limit = maxValue;
            if (end > size) {
                end = size;
                limit = maxValue - (end - size);
            }
            List<T> consumerList = copeDataList.stream().skip(index).limit(limit).collect(Collectors.toList());
            // This variant passes only the chunk to function.
            Map<K, V> apply = function.apply(consumerList);
            if (apply != null && !apply.isEmpty()) {
                returnMap.putAll(apply);
            }
        }
    }

}
