package kd.wtc.wtbs.common.predata.sys;

/**
 * 国家预置数据
 */
public interface PreDataBdCountry {
     // 中国
    Long PD_001 = 1000001L;

}
