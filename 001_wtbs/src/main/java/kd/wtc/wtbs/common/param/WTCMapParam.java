/*
 * Holds parameters in a fastjson JSONObject and reads them back as typed values. A caller's
 * default is returned when a key is absent or maps to null. Subclasses fill the map by calling
 * loadParams, which must run before any getter is used. Most getters rely on fastjson's own
 * conversions and wrap any conversion failure in a WTCException that names the key. The java.time
 * getters return a value already of the target type as is and convert anything else first.
 */
package kd.wtc.wtbs.common.param;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.util.WTCAssert;
import kd.wtc.wtbs.common.util.WTCDateUtils;

public abstract class WTCMapParam implements WTCParam{

    /**
     * Backing map for every lookup; null until loadParams runs, and replaced wholesale by each
     * later call.
     */
    private JSONObject properties;

    /**
     * Asserts the map is non-null through WTCAssert, then wraps it in a JSONObject so that
     * fastjson's typed getters can convert its values.
     */
    protected  void loadParams(Map<String,Object> params) {
        WTCAssert.nonNull(params,"params");
        properties = new JSONObject(params);
    }

    @Override
    public String getString(String paramKey, String defaultValue) {
        // A missing key and a key mapped to null both yield defaultValue. A value fastjson cannot
        // convert, such as a non-numeric string read by getInteger, surfaces as a WTCException
        // carrying the key.
        try {
            String val = properties.getString(paramKey);
            return val==null?defaultValue:val;
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
    }

    @Override
    public Boolean getBoolean(String paramKey, Boolean defaultValue) {
        try {
            Boolean val = properties.getBoolean(paramKey);
            return val==null?defaultValue:val;
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
    }

    @Override
    public Integer getInteger(String paramKey, Integer defaultValue) {
        try {
            Integer val = properties.getInteger(paramKey);
            return val==null?defaultValue:val;
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
    }

    @Override
    public Long getLong(String paramKey, Long defaultValue) {
        try {
            Long val = properties.getLong(paramKey);
            return val==null?defaultValue:val;
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
    }

    @Override
    public Double getDouble(String paramKey, Double defaultValue) {
        try {
            Double val = properties.getDouble(paramKey);
            return val==null?defaultValue:val;
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
    }

    @Override
    public BigInteger getBigInteger(String paramKey, BigInteger defaultValue) {
        try {
            BigInteger val = properties.getBigInteger(paramKey);
            return val==null?defaultValue:val;
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
    }

    @Override
    public BigDecimal getBigDecimal(String paramKey, BigDecimal defaultValue) {
        try {
            BigDecimal val = properties.getBigDecimal(paramKey);
            return val==null?defaultValue:val;
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
    }

    @Override
    public Date getDate(String paramKey, Date defaultValue) {
        try {
            Date val = properties.getDate(paramKey);
            return val==null?defaultValue:val;
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
    }

    @Override
    public LocalDate getLocalDate(String paramKey, LocalDate defaultValue) {
        // Read raw rather than through a typed getter, so an existing LocalDate can be returned
        // untouched.
        Object val = properties.get(paramKey);
        if(val == null){
            return defaultValue;
        }
        if(val instanceof LocalDate){
            return (LocalDate)val;
        }
        Date d;
        try {
            // Any other value is cast to a Date by fastjson and then handed to WTCDateUtils; a
            // null cast result falls back to defaultValue.
            d = TypeUtils.castToDate(val);
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
        return d==null?defaultValue: WTCDateUtils.toLocalDate(d);
    }

    @Override
    public LocalDateTime getLocalDateTime(String paramKey, LocalDateTime defaultValue) {
        Object val = properties.get(paramKey);
        if(val == null){
            return defaultValue;
        }
        if(val instanceof LocalDateTime){
            return (LocalDateTime)val;
        }
        Date d;
        try {
            d = TypeUtils.castToDate(val);
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
        return d==null?defaultValue: WTCDateUtils.toLocalDateTime(d);
    }

    @Override
    public LocalTime getLocalTime(String paramKey, LocalTime defaultValue) {
        Object val = properties.get(paramKey);
        if(val == null){
            return defaultValue;
        }
        if(val instanceof LocalTime){
            return (LocalTime)val;
        }
        Integer i;
        try {
            // A non-LocalTime value is read as an integer count of seconds since midnight, so 3600
            // gives 01:00 and 45000 gives 12:30.
            i = TypeUtils.castToInt(val);
        } catch (Exception e) {
            throw new WTCException(e, "Param resolve exception: " + paramKey);
        }
        // LocalTime.ofSecondOfDay accepts only 0 to 86399. Any number outside that range throws
        // DateTimeException here, which is outside the try and so is not wrapped.
        return i==null?defaultValue:LocalTime.ofSecondOfDay(i);
    }

    @Override
    public Object get(String paramKey) {
        // Returns the stored value without conversion, or null for a missing key.
        return properties.get(paramKey);
    }

    @Override
    public Map<String,Object> getAllParams() {
        // Callers get a read-only view, so they cannot alter the stored parameters through it.
        return Collections.unmodifiableMap(properties);
    }

    @Override
    public boolean contains(String paramKey) {
        // True even when the key maps to null, whereas the typed getters then return the default.
        return properties.containsKey(paramKey);
    }

}
