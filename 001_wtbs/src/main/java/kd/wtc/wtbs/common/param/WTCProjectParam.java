/*
 * Serves parameters from the project configuration while letting JVM system properties override
 * them key by key. The constructor loads the project map once. Every typed lookup, get and
 * contains then builds a fresh WTCSystemParam and answers from it if it holds the key, otherwise
 * from the project map. Because the override is checked on each call, a system property set after
 * construction still takes precedence. getAllParams is not overridden, so it lists only the
 * project configuration.
 */
package kd.wtc.wtbs.common.param;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;

import kd.wtc.wtbs.common.bean.annotations.SingletonBean;
import kd.wtc.wtbs.common.config.WTCProjectConfigHelper;

/**
 * 工作项目配置的参数, 系统属性参数优先于项目配置参数
 *
 */
@SingletonBean
public class WTCProjectParam extends WTCMapParam {

    /**
     * Project parameters are read from WTCProjectConfigHelper once here and passed to loadParams,
     * which asserts they are non-null.
     */
    public WTCProjectParam (){
        loadParams(WTCProjectConfigHelper.getProjectConfig().getParams());
    }


    @Override
    public String getString(String paramKey, String defaultValue) {
        // A new WTCSystemParam is built on every call and re-reads System.getProperties(), so
        // overrides take effect without recreating this object.
        WTCSystemParam systemParam = new WTCSystemParam();
        if (systemParam.contains(paramKey)){
            return systemParam.getString(paramKey,defaultValue);
        }
        return super.getString( paramKey, defaultValue);
    }

    @Override
    public Boolean getBoolean(String paramKey, Boolean defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        if (systemParam.contains(paramKey)){
            return systemParam.getBoolean(paramKey,defaultValue);
        }
        return super.getBoolean( paramKey, defaultValue);
    }

    @Override
    public Integer getInteger(String paramKey, Integer defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        // Presence alone picks the source. If the system property timeout is abc and the project
        // sets timeout to 30, this reads abc and throws a WTCException rather than falling back to
        // 30.
        if (systemParam.contains(paramKey)){
            return systemParam.getInteger(paramKey,defaultValue);
        }
        return super.getInteger( paramKey, defaultValue);
    }

    @Override
    public Long getLong(String paramKey, Long defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        if (systemParam.contains(paramKey)){
            return systemParam.getLong(paramKey,defaultValue);
        }
        return super.getLong( paramKey, defaultValue);
    }

    @Override
    public Double getDouble(String paramKey, Double defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        if (systemParam.contains(paramKey)){
            return systemParam.getDouble(paramKey,defaultValue);
        }
        return super.getDouble( paramKey, defaultValue);
    }

    @Override
    public BigInteger getBigInteger(String paramKey, BigInteger defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        if (systemParam.contains(paramKey)){
            return systemParam.getBigInteger(paramKey,defaultValue);
        }
        return super.getBigInteger( paramKey, defaultValue);
    }

    @Override
    public BigDecimal getBigDecimal(String paramKey, BigDecimal defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        if (systemParam.contains(paramKey)){
            return systemParam.getBigDecimal(paramKey,defaultValue);
        }
        return super.getBigDecimal( paramKey, defaultValue);
    }

    @Override
    public Date getDate(String paramKey, Date defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        // A system property string is converted to a Date by fastjson, just as a project value
        // would be.
        if (systemParam.contains(paramKey)){
            return systemParam.getDate(paramKey,defaultValue);
        }
        return super.getDate( paramKey, defaultValue);
    }

    @Override
    public LocalDate getLocalDate(String paramKey, LocalDate defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        if (systemParam.contains(paramKey)){
            return systemParam.getLocalDate(paramKey,defaultValue);
        }
        return super.getLocalDate( paramKey, defaultValue);
    }

    @Override
    public LocalDateTime getLocalDateTime(String paramKey, LocalDateTime defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        if (systemParam.contains(paramKey)){
            return systemParam.getLocalDateTime(paramKey,defaultValue);
        }
        return super.getLocalDateTime( paramKey, defaultValue);
    }

    @Override
    public LocalTime getLocalTime(String paramKey, LocalTime defaultValue) {
        WTCSystemParam systemParam = new WTCSystemParam();
        if (systemParam.contains(paramKey)){
            // A system property used here must hold a seconds-of-day number, for example 28800 for
            // 08:00.
            return systemParam.getLocalTime(paramKey,defaultValue);
        }
        return super.getLocalTime( paramKey, defaultValue);
    }

    @Override
    public Object get(String paramKey) {
        WTCSystemParam systemParam = new WTCSystemParam();
        // Returns the raw system property, which shadows any project value under the same key.
        if (systemParam.contains(paramKey)){
            return  systemParam.get(paramKey);
        }
        return super.get( paramKey);
    }

    @Override
    public boolean contains(String paramKey) {
        WTCSystemParam systemParam = new WTCSystemParam();
        // True if either source has the key; the system check runs first and short-circuits.
        return systemParam.contains(paramKey)||super.contains( paramKey);
    }
}
