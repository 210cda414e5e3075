/*
 * String keys for the period-related settings, held as interface constants.
 */
package kd.wtc.wtbs.wtp.constants.perattperiod;

/**
 * description: 期间 相关
 */
public interface PerAttPeriodConstants {

    String IS_CULT = "iscult";
    String BELONG = "belong";
    String CUSTOM_DAY = "customday";
}
