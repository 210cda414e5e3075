/*
 * Maps each attendance-file schedule kind to its page code, flex-panel keys, card key, file type,
 * time-history flag and localized names, and resolves a caller's page id or key back to that
 * entry. Most lookups take a page id and pick the first constant, in declaration order, whose
 * pageId is a substring of it. A longer form id that embeds a code such as wtp_wsschedule
 * therefore still resolves. The time-history flag drives both getIsTimeHisByPageId and the choice
 * of date field names in getDateStrByPageId. Lookups that miss return an empty string, false or
 * null rather than throwing.
 */
package kd.wtc.wtbs.common.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.enums.file.FileTypeEnum;

import org.apache.commons.lang3.StringUtils;

/**
 * 考勤基础信息源定义中，部分页面编码定义
 */
public enum AttFileScheduleEnum {

    /**
     * Arguments follow the constructor order: key, time-history flag, page code, file type, outer
     * flex key, inner flex key, card flex key, name, add-name. The first five constants are the
     * only ones with the time-history flag set to true.
     */
    WS("ws", true, "wtp_wsschedule", FileTypeEnum.ATTFILE.getFileType(), "ws_advconap",
        "ws_childap", "ws_adcard", new MultiLangEnumBridge("工作日程表", "AttFileScheduleEnum_0", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增工作日程表", "AttFileScheduleEnum_1", "wtc-wtbs-common")),
    PERIOD("period", true, "wtp_periodschedule", FileTypeEnum.ATTFILE.getFileType(), "period_advconap",
        "period_childap", "period_adcard", new MultiLangEnumBridge("考勤周期", "AttFileScheduleEnum_2", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增考勤周期", "AttFileScheduleEnum_3", "wtc-wtbs-common")),
    MODE("mode", true, "wtp_modeschedule",FileTypeEnum.ALLFILE.getFileType(), "mode_advconap",
        "mode_childap", "mode_adcard", new MultiLangEnumBridge("考勤方式", "AttFileScheduleEnum_4", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增考勤方式", "AttFileScheduleEnum_5", "wtc-wtbs-common")),
    CARD("card", true, "wtp_cardschedule",FileTypeEnum.ALLFILE.getFileType(), "card_advconap",
        "card_childap","card_adcard" ,new MultiLangEnumBridge("考勤卡号", "AttFileScheduleEnum_6", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增考勤卡号", "AttFileScheduleEnum_7", "wtc-wtbs-common")),
    TZ("tz", true, "wtp_tzschedule", FileTypeEnum.ATTFILE.getFileType(), "tz_advconap",
        "tz_childap","tz_adcard", new MultiLangEnumBridge("时区", "AttFileScheduleEnum_8", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增时区", "AttFileScheduleEnum_9", "wtc-wtbs-common")),
    VP("vp", false, "wtp_vpschedule", FileTypeEnum.ATTFILE.getFileType(), "vp_advconap","vp_childap" ,"vp_adcard",
            new MultiLangEnumBridge("休假方案", "AttFileScheduleEnum_10", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增休假方案", "AttFileScheduleEnum_11", "wtc-wtbs-common")),
    TP("tp", false, "wtp_tpschedule",FileTypeEnum.ALLFILE.getFileType(), "tp_advconap", "tp_childap" ,"tp_adcard",
            new MultiLangEnumBridge("出差方案", "AttFileScheduleEnum_20", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增出差方案", "AttFileScheduleEnum_21", "wtc-wtbs-common")),
    OTP("otp", false, "wtp_otpschedule",FileTypeEnum.ALLFILE.getFileType(), "otp_advconap", "otp_childap" ,"otp_adcard",
            new MultiLangEnumBridge("加班方案", "AttFileScheduleEnum_22", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增加班方案", "AttFileScheduleEnum_23", "wtc-wtbs-common")),
    EX("ex", false, "wtp_exschedule",FileTypeEnum.ALLFILE.getFileType(), "exs_advconap", "exs_childap" ,"exs_adcard",
            new MultiLangEnumBridge("异常方案", "AttFileScheduleEnum_12", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增异常方案", "AttFileScheduleEnum_13", "wtc-wtbs-common")),
    AD("ad", false, "wtp_adschedule",FileTypeEnum.ALLFILE.getFileType(), "ad_advconap","ad_childap","ad_adcard",
            new MultiLangEnumBridge("补签方案", "AttFileScheduleEnum_14", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增补签方案", "AttFileScheduleEnum_15", "wtc-wtbs-common")),
    IDP("idp", false, "wtp_idpschedule",FileTypeEnum.ALLFILE.getFileType(), "idp_advconap", "idp_childap" ,"idp_adcard",
            new MultiLangEnumBridge("增减方案", "AttFileScheduleEnum_16", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增增减方案", "AttFileScheduleEnum_17", "wtc-wtbs-common")),
    ATT("att", false, "wtp_attschedule",FileTypeEnum.ALLFILE.getFileType(), "att_advconap", "att_childap" ,"att_adcard",
            new MultiLangEnumBridge("出勤方案", "AttFileScheduleEnum_18", "wtc-wtbs-common"),
            new MultiLangEnumBridge("新增出勤方案", "AttFileScheduleEnum_19", "wtc-wtbs-common")),
    QT("qt", false, "wtp_qtschedule",FileTypeEnum.ATTFILE.getFileType(), "att_qtvconap", "qt_childap" ,"qt_adcard",
        new MultiLangEnumBridge("定额方案", "AttFileScheduleEnum_24", "wtc-wtbs-common"),
        new MultiLangEnumBridge("新增定额方案", "AttFileScheduleEnum_25", "wtc-wtbs-common"));


    /**
     * scheduleName key
     */
    private String key;

    /**
     * 是否子表（多时态）
     */
    private boolean isTimeHis;

    /**
     * 页面编码
     */
    private String pageId;

    /**
     * 功能控制控件key 工作日程用
     */
    private String outFlexKey;

    /**
     * 子功能控制控件key 工作日程用
     */
    private String innerFlexKey;

    /**
     * 考勤档案附加属性自定义名称
     */
    private MultiLangEnumBridge scheduleName;

    /**
     * 新增考勤档案附加属性自定义名称
     */
    private MultiLangEnumBridge addScheduleName;

    /**
     * 考勤档案附加属性卡片
     */
    private String cardFlexKey;


    /**
     * File type is taken from FileTypeEnum when each constant is built, either ATTFILE or ALLFILE,
     * and is read only through getFileType.
     */
    private String fileType;

    /**
     * 构造方法
     *
     * @param key key
     * @param isTimeHis 是否子表（多时态）
     * @param pageId 页面编码
     * @param fileType 档案类型
     * @param outFlexKey 功能控制控件key 工作日程用
     * @param innerFlexKey 子功能控制控件key 工作日程用
     * @param cardFlexKey 附加属性卡片
     * @param scheduleName 考勤档案附加属性自定义名称
     * @param addScheduleName 新增考勤档案附加属性自定义名称
     */
    AttFileScheduleEnum(String key, boolean isTimeHis, String pageId, String fileType, String outFlexKey,
                        String innerFlexKey, String cardFlexKey, MultiLangEnumBridge scheduleName,
                        MultiLangEnumBridge addScheduleName) {
        // The parameter order differs from the field order (fileType comes fourth, cardFlexKey
        // seventh), so a new constant must follow the signature, not the field list.
        this.key = key;
        this.isTimeHis = isTimeHis;
        this.pageId = pageId;
        this.fileType = fileType;
        this.outFlexKey = outFlexKey;
        this.innerFlexKey = innerFlexKey;
        this.scheduleName = scheduleName;
        this.cardFlexKey = cardFlexKey;
        this.addScheduleName = addScheduleName;
    }


    /**
     * 获取所有的页面编码
     *
     * @return java.util.List<java.lang.String>
     */
    public static List<String> getAllPageId() {
        // Returns one page code per constant, thirteen in all, in declaration order; a new list is
        // built on each call.
        AttFileScheduleEnum[] values = AttFileScheduleEnum.values();
        return Arrays.stream(values).map(AttFileScheduleEnum::getPageId).collect(Collectors.toList());
    }

    /**
     * 根据页面编码获取 innerFlexKey
     *
     * @param pageId 页面编码
     * @return java.lang.String
     */
    public static String getInnerFlexKeyByPageId(String pageId) {
        AttFileScheduleEnum[] values = AttFileScheduleEnum.values();
        for (AttFileScheduleEnum value : values) {
            // A blank or null pageId never matches, so the loop falls through to the empty string.
            // Otherwise the first constant whose code is contained in pageId wins, e.g.
            // "wtp_periodschedule" yields "period_childap".
            if (StringUtils.isNotBlank(pageId) && pageId.contains(value.getPageId())) {
                return value.getInnerFlexKey();
            }
        }
        return "";
    }

    /**
     * 根据页面编码获取加载的实体是否子实体
     *
     * @param pageId 页面编码
     * @return boolean
     */
    public static boolean getIsTimeHisByPageId(String pageId) {
        AttFileScheduleEnum[] values = AttFileScheduleEnum.values();
        for (AttFileScheduleEnum value : values) {
            // Uses the same substring match as getInnerFlexKeyByPageId. A miss or blank id returns
            // false, which a caller cannot tell apart from a matched entry whose flag is false.
            if (StringUtils.isNotBlank(pageId) && pageId.contains(value.getPageId())) {
                return value.isTimeHis();
            }
        }
        return false;
    }

    /**
     * 根据档案key获取档案页面对象
     *
     * @param key 类型
     * @return kd.wtc.wtbs.common.enums.AttFileScheduleEnum
     */
    public static AttFileScheduleEnum getAttFileScheduleEnumByKey(String key) {
        AttFileScheduleEnum[] values = AttFileScheduleEnum.values();
        for (AttFileScheduleEnum value : values) {
            // The comparison is case-insensitive and is called on the constant's key, so a null
            // argument matches nothing and yields null; "OTP" and "otp" both return OTP.
            if (value.getKey().equalsIgnoreCase(key)) {
                return value;
            }
        }
        return null;
    }

    /**
     * 获取附加属性key
     *
     * @param pageId 页面ID
     * @return 附加属性key
     */
    public static String getScheduleKeyByPageId(String pageId) {
        AttFileScheduleEnum[] values = AttFileScheduleEnum.values();
        for (AttFileScheduleEnum value : values) {
            // Returns the short key, such as "vp" for a page id containing "wtp_vpschedule", or an
            // empty string when nothing matches.
            if (StringUtils.isNotBlank(pageId) && pageId.contains(value.getPageId())) {
                return value.getKey();
            }
        }
        return "";
    }

    /**
     * 获取附加属性名
     *
     * @param pageId 页面ID
     * @return 附加属性名
     */
    public static String getScheduleNameByPageId(String pageId) {
        AttFileScheduleEnum[] values = AttFileScheduleEnum.values();
        for (AttFileScheduleEnum value : values) {
            // The name comes back already localized through getScheduleName; a miss gives an empty
            // string rather than null.
            if (StringUtils.isNotBlank(pageId) && pageId.contains(value.getPageId())) {
                return value.getScheduleName();
            }
        }
        return "";
    }

    /**
     * 获取日期字段名
     *
     * @param isStartDate 是否是开始日期字段
     * @param pageId 页面编码
     * @return java.lang.String
     */
    public static String getDateStrByPageId(boolean isStartDate, String pageId) {
        AttFileScheduleEnum[] values = AttFileScheduleEnum.values();
        for (AttFileScheduleEnum value : values) {
            if (!StringUtils.isBlank(pageId) && pageId.contains(value.getPageId())) {
                // Time-history entries use bsed and bsled, the others startdate and enddate. For
                // example, "wtp_tzschedule" with isStartDate false gives "bsled", while
                // "wtp_adschedule" with isStartDate true gives "startdate".
                boolean timeHis = value.isTimeHis();
                if (timeHis) {
                    if (isStartDate) {
                        return "bsed";
                    } else {
                        return "bsled";
                    }
                } else {
                    if (isStartDate) {
                        return "startdate";
                    } else {
                        return "enddate";
                    }
                }
            }
        }
        return "";
    }


    /**
     * 根据页面编码，获取考勤档案的AttFileScheduleEnum
     *
     * @param pageId 页面编码
     * @return kd.wtc.wtbs.common.enums.AttFileScheduleEnum
     */
    public static AttFileScheduleEnum getAttFileScheduleEnumByPageId(String pageId) {
        // There is only an empty check here, not the blank check the other page-id lookups use, so
        // a whitespace-only id reaches the loop, matches nothing and returns null.
        if (pageId.isEmpty()) {
            return null;
        }
        for (AttFileScheduleEnum scheduleEnum : values()) {
            if (pageId.contains(scheduleEnum.getPageId())) {
                return scheduleEnum;
            }
        }
        return null;
    }

    public static String getPageIdBySeeMoreKey(String seeMoreKey) {
        return "";
    }


    public String getPageId() {
        return pageId;
    }

    /**
     * Enum constants are shared single instances, so these setters change the value that every
     * caller sees for that constant.
     */
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getOutFlexKey() {
        return outFlexKey;
    }

    public void setOutFlexKey(String outFlexKey) {
        this.outFlexKey = outFlexKey;
    }

    public String getInnerFlexKey() {
        return innerFlexKey;
    }

    public void setInnerFlexKey(String innerFlexKey) {
        this.innerFlexKey = innerFlexKey;
    }

    /**
     * The stored bridge is resolved with loadKDString on each call, so the text is produced when
     * asked for rather than kept as a string field.
     */
    public String getScheduleName() {
        return scheduleName.loadKDString();
    }

    public void setScheduleName(MultiLangEnumBridge scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isTimeHis() {
        return isTimeHis;
    }

    public void setTimeHis(boolean timeHis) {
        isTimeHis = timeHis;
    }

    public String getCardFlexKey() {
        return cardFlexKey;
    }

    public String getAddScheduleName() {
        return addScheduleName.loadKDString();
    }

    public String getFileType() {
        return fileType;
    }
}
