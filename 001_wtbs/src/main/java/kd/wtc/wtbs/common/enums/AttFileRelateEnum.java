/*
 * Links each attendance file relation page (person, accounting, file and the various schedule
 * kinds) to the page it opens, along with a multilingual name. getAllShellPageIdList gathers all
 * shell page ids into a set, and getTargetPageIdBy resolves a given page id to its target by
 * substring match. All values are fixed in the declarations, and none of the three fields has a
 * setter.
 */
package kd.wtc.wtbs.common.enums;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

import org.apache.commons.lang3.StringUtils;

/**
 * 档案关联信息动态表单对应信息
 */
public enum AttFileRelateEnum {

    PERSON("wtp_attendperdetall", "wtp_attendperson", new MultiLangEnumBridge("考勤人员信息","AttFileRelateEnum_0", "wtc-wtbs-common")),

    WTTE("wtp_wtteinfo_rpview","wtp_attstateinfo", new MultiLangEnumBridge("核算信息","AttFileRelateEnum_1", "wtc-wtbs-common")),

    ATTFILE("wtp_attfilemanageinfo","wtp_attfilebasevertime", new MultiLangEnumBridge("档案信息","AttFileRelateEnum_2", "wtc-wtbs-common")),

    WS("wtp_wsscheduleinfo","wtp_wsschedule", new MultiLangEnumBridge("工作日程表","AttFileRelateEnum_3", "wtc-wtbs-common")),

    PERIOD("wtp_periodscheduleinfo","wtp_periodschedule", new MultiLangEnumBridge("考勤周期","AttFileRelateEnum_4", "wtc-wtbs-common")),

    MODE("wtp_modescheduleinfo","wtp_modeschedule", new MultiLangEnumBridge("考勤方式","AttFileRelateEnum_5", "wtc-wtbs-common")),

    CARD("wtp_cardscheduleinfo","wtp_cardschedule", new MultiLangEnumBridge("考勤卡号","AttFileRelateEnum_6", "wtc-wtbs-common")),

    TZ("wtp_tzscheduleinfo","wtp_tzschedule", new MultiLangEnumBridge("时区","AttFileRelateEnum_7", "wtc-wtbs-common")),

    VP("wtp_vpscheduleinfo","wtp_vpschedule", new MultiLangEnumBridge("休假方案","AttFileRelateEnum_8", "wtc-wtbs-common")),

    TP("wtp_tpscheduleinfo","wtp_tpschedule", new MultiLangEnumBridge("出差方案","AttFileRelateEnum_9", "wtc-wtbs-common")),

    OTP("wtp_otpscheduleinfo","wtp_otpschedule", new MultiLangEnumBridge("加班方案","AttFileRelateEnum_10", "wtc-wtbs-common")),

    EX("wtp_exscheduleinfo","wtp_exschedule", new MultiLangEnumBridge("异常方案","AttFileRelateEnum_11", "wtc-wtbs-common")),

    AD("wtp_adscheduleinfo","wtp_adschedule", new MultiLangEnumBridge("补签方案","AttFileRelateEnum_12", "wtc-wtbs-common")),

    IDP("wtp_idpscheduleinfo","wtp_idpschedule", new MultiLangEnumBridge("增减方案","AttFileRelateEnum_13", "wtc-wtbs-common")),

    ATT("wtp_attscheduleinfo","wtp_attschedule", new MultiLangEnumBridge("出勤方案","AttFileRelateEnum_14", "wtc-wtbs-common")),

    MOB("wtp_mobscheduleinfo","wtp_mobschedule", new MultiLangEnumBridge("移动端方案","AttFileRelateEnum_15", "wtc-wtbs-common")),

    QT("wtp_qtscheduleinfo","wtp_qtschedule", new MultiLangEnumBridge("定额方案","AttFileRelateEnum_16", "wtc-wtbs-common"));


    /**
     * getTargetPageIdBy matches this value as a substring, so a longer id that contains it still
     * resolves to this constant.
     */
    private String shellPageId;

    private String targetPageId;

    private MultiLangEnumBridge pageName;


    AttFileRelateEnum(String shellPageId, String targetPageId, MultiLangEnumBridge pageName) {
        this.shellPageId = shellPageId;
        this.targetPageId = targetPageId;
        this.pageName = pageName;
    }

    /**
     * Builds a new Set from the shell ids, so any duplicates would collapse and the set has no
     * defined order.
     */
    public static Set<String> getAllShellPageIdList() {
        AttFileRelateEnum[] values = values();
        return Arrays.stream(values).map(AttFileRelateEnum::getShellPageId).collect(Collectors.toSet());
    }

    /**
     * Returns the target of the first constant, in declaration order, whose shell id occurs inside
     * the argument: "wtp_vpscheduleinfo_1" contains "wtp_vpscheduleinfo" and yields
     * "wtp_vpschedule". A null or blank argument fails the check for every constant, and when
     * nothing matches the result is "" rather than null.
     */
    public static String getTargetPageIdBy(String shellPageId) {
        AttFileRelateEnum[] values = values();
        for (AttFileRelateEnum value : values) {
            // The blank check comes first, so a null argument never reaches contains, which would
            // throw a NullPointerException.
            if (StringUtils.isNotBlank(shellPageId) && shellPageId.contains(value.getShellPageId())) {
                return value.getTargetPageId();
            }
        }
        return "";
    }

    public String getTargetPageId() {
        return targetPageId;
    }

    /**
     * Resolves the localized name through loadKDString on each call rather than storing the text.
     */
    public String getPageName() {
        return pageName.loadKDString();
    }

    public String getShellPageId() {
        return shellPageId;
    }

}
