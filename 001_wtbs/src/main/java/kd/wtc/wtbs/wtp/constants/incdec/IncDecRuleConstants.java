/*
 * Holds string keys for the increase/decrease rule settings page, laid out in three parallel sets
 * for day, period and serial entries. Each set has an entry, config, number, main entry id,
 * condition, result, new-entry and F7 key. The serial set splits its condition into an attendance
 * item part and a date part. Its date key reuses the serialdateconditionstr value also held by
 * IncDecConfigConstants.
 */
package kd.wtc.wtbs.wtp.constants.incdec;

/**
 * FIELD_INCDECCONFIG has no day, period or serial prefix and sits beside FIELD_DAYINCDECCONFIG, so
 * the day config has two keys with different values.
 */
public interface IncDecRuleConstants {
    //增减时规则设置
    String FIELD_WTP_RULESSETTINGENTITY = "wtp_rulessettingentity";
    //日增减明细分录
    String FIELD_DAYDETAILENTRY = "daydetailentry";
    //周期制
    String FIELD_PERIODENTRY = "periodentry";
    //流水
    String FIELD_SERIALENTRY = "serialentry";

    //日增减时配置
    String FIELD_INCDECCONFIG = "incdecconfig";
    //日增减时配置
    String FIELD_DAYINCDECCONFIG = "dayincdecconfig";
    //周期增减时配置
    String FIELD_PERIODINCDECCONFIG = "periodincdecconfig";
    //流水增减时配置
    String FIELD_SERIALINCDECCONFIG = "serialincdecconfig";
    //日增减时编码
    String FIELD_DAYNUMBER = "daynumber";
    //周期增减时编码
    String FIELD_PERIODNUMBER = "periodnumber";
    //流水增减时编码
    String FIELD_SERIALNUMBER = "serialnumber";
    //详情界面条件设置
    String FIELD_DAYDETAILCONDITION = "daydetailcondition";
    //主单据分录id
    String FIELD_DAYMAINENTRYID = "daymainentryid";
    //主单据分录id
    String FIELD_PERIODMAINENTRYID = "periodmainentryid";
    //主单据分录id
    String FIELD_SERIALMAINENTRYID = "serialmainentryid";
    //日配置界面增减时条件
    String FIELD_DAYCONFCONDITION = "dayconfcondition";
    //周期配置界面条件
    String FIELD_PERIODCONFCONDITION = "periodconfcondition";
    //流水条件数据-考勤项目
    String FIELD_SERIALITEMCONDITION = "serialitemcondition";
    //流水条件数据-日期
    String FIELD_SERIALDATECONDITION = "serialdateconditionstr";
    //日配置界面结果
    String FIELD_DAYRESULT = "dayresult";
    //周期配置界面结果
    String FIELD_PERIODRESULT = "periodresult";
    //流水配置界面结果
    String FIELD_SERIALRESULT = "serialresult";
    //规则设置界面日详情新增行
    String KEY_DAYDETAILNEWENTRY = "daydetailnewentry";
    //规则设置界面周期新增行
    String KEY_PERIODNEWENTRY = "periodnewentry";
    //规则设置界面流水新增行
    String KEY_SERIALNEWENTRY = "serialnewentry";
    //日配置界面增减时配置F7
    String FIELD_DAYCONFIGF7 = "dayconfigf7";
    //周期配置界面增减时配置F7
    String FIELD_PERIODCONFIGF7 = "periodconfigf7";
    //流水配置界面增减时配置F7
    String FIELD_SERIALCONFIGF7 = "serialconfigf7";
}
