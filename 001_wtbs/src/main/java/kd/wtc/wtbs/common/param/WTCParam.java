/*
 * Declares typed, read-only access to named parameters. Each value type has one abstract getter
 * that takes a default, plus convenience overloads that pass null, false or zero as that default.
 * The primitive-returning forms unbox whatever the two-argument getter returns. They therefore
 * depend on implementations handing back the non-null default for an absent key.
 */
package kd.wtc.wtbs.common.param;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * 参数封装
 *
 */
public interface WTCParam {

    @Nullable
    String getString(String paramKey, String defaultValue);

    @Nullable
    default String getString(String paramKey){
        return getString(paramKey,null);
    }

    @Nullable
    Boolean getBoolean(String paramKey, Boolean defaultValue);

    @Nullable
    default Boolean getBoolean(String paramKey){
        return getBoolean(paramKey, null);
    }

    /**
     * Passes Boolean.FALSE as the default before unboxing, so an absent key reads as false.
     */
    default boolean getBooleanValue(String paramKey){
        return getBoolean(paramKey, Boolean.FALSE);
    }

    @Nullable
    Integer getInteger(String paramKey, Integer defaultValue);

    @Nullable
    default Integer getInteger(String paramKey){
        return getInteger(paramKey, null);
    }

    /**
     * The int default is boxed on the way in and the Integer result is unboxed on the way out. For
     * example, a missing key with default 5 returns 5.
     */
    default int getIntValue(String paramKey, int defaultValue){
        return getInteger(paramKey, defaultValue);
    }

    default int getIntValue(String paramKey){
        return getInteger(paramKey, 0);
    }

    @Nullable
    Long getLong(String paramKey, Long defaultValue);

    @Nullable
    default Long getLong(String paramKey){
        return getLong(paramKey, null);
    }

    /**
     * Takes a primitive default, so callers can write getLong(key, 30L) and still receive a boxed
     * Long.
     */
    default Long getLong(String paramKey,long val){
        return getLong(paramKey, Long.valueOf(val));
    }

    default long getLongValue(String paramKey){
        return getLong(paramKey, Long.valueOf(0L));
    }



    @Nullable
    Date getDate(String paramKey, Date defaultValue);

    @Nullable
    default Date getDate(String paramKey){
        return getDate(paramKey, null);
    }


    @Nullable
    LocalDate getLocalDate(String paramKey, LocalDate defaultValue);

    @Nullable
    default LocalDate getLocalDate(String paramKey){
        return getLocalDate(paramKey, null);
    }


    @Nullable
    default LocalDateTime getLocalDateTime(String paramKey){
        return getLocalDateTime(paramKey,null);
    }

    @Nullable
    LocalDateTime getLocalDateTime(String paramKey, LocalDateTime defaultValue);

    @Nullable
    LocalTime getLocalTime(String paramKey, LocalTime defaultValue);

    @Nullable
    default LocalTime getLocalTime(String paramKey){
        return getLocalTime(paramKey,null);
    }

    @Nullable
    Double getDouble(String paramKey, Double defaultValue);

    @Nullable
    default Double getDouble(String paramKey){
        return getDouble(paramKey, null);
    }

    /**
     * An absent key reads as 0.0 through the boxed default.
     */
    default double getDoubleValue(String paramKey){
        return getDouble(paramKey, 0D);
    }



    @Nullable
    BigInteger getBigInteger(String paramKey, BigInteger defaultValue);

    @Nullable
    default BigInteger getBigInteger(String paramKey){
        return getBigInteger(paramKey, null);
    }


    @Nullable
    BigDecimal getBigDecimal(String paramKey, BigDecimal defaultValue);

    @Nullable
    default BigDecimal getBigDecimal(String paramKey){
        return getBigDecimal(paramKey, null);
    }



    /**
     * Raw stored value with no type conversion, null when absent.
     */
    @Nullable
    Object get(String paramKey);


    /**
     * Every loaded parameter as a map; WTCMapParam returns it unmodifiable.
     */
    Map<String,Object> getAllParams();

    /**
     * 包含键
     *
     * @param paramKey
     * @return boolean
     */
    boolean contains(String paramKey);

}
