/*
 * Defines string constants that name the time-and-attendance modules and the resource groups of
 * each module's layers, for use across the program. Short values such as "wtbs" or "wtte" name a
 * module. The longer values follow the pattern "wtc-<module>-<layer>", with layers such as common,
 * business, formplugin, opplugin, report, mservice-api, mservice and servicehelper. The literal
 * "wtc-wtbs-common" passed to MultiLangEnumBridge in EngineRuleSetEnum is the same string as
 * WTC_WTBS_COMMON, which shows the kind of argument these values supply. The interface holds no
 * mutable state, so there is no call order to keep.
 */
package kd.wtc.wtbs.common.constants;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time String
 * constant, so the compiler copies its value into each class that reads it. After a value changes,
 * every class that references it must be recompiled, or that class keeps the old string. A class
 * that implements this interface can use the names unqualified; other classes qualify them with
 * the interface name.
 */
public interface WTCProjectConstants {

    /**
     * wtc+所有服务业务
     */
    String WTC = "wtc";
    /**
     * wtc+项目模块
     */
    String WTC_WTPM = "wtpm";
    /**
     * wtc+电子假期模块
     */
    String WTC_WTTE = "wtte";
    /**
     * wtc+标准应用
     */
    String WTC_WTS = "wts";
    /**
     * wtc+智能设备
     */
    String WTC_WTIS = "wtis";
    /**
     * wtc+智能设备消息订阅
     */
    String WTC_WTAM = "wtam";
    /**
     * wtc+安排管理
     */
    String WTC_WTSS = "wtss";
    /**
     * 项目-common元数据
     */
    String WTC_WTPM_COMMON = "wtc-wtpm-common";
    /**
     * 项目-business元数据
     */
    String WTC_WTPM_BUSINESS = "wtc-wtpm-business";
    /**
     * 项目-formplugin元数据
     */
    String WTC_WTPM_FORMPLUGIN = "wtc-wtpm-formplugin";
    /**
     * 项目-opplugin元数据
     */
    String WTC_WTPM_OPPLUGIN = "wtc-wtpm-opplugin";
    /**
     * 项目-report元数据
     */
    String WTC_WTPM_REPORT = "wtc-wtpm-report";
    /**
     * 项目-mservice-api元数据
     */
    String WTC_WTPM_MSERVICE_API = "wtc-wtpm-mservice-api";
    /**
     * 项目-mservice元数据
     */
    String WTC_WTPM_MSERVICE = "wtc-wtpm-mservice";
    /**
     * 项目-serviceHelper元数据
     */
    String WTC_WTPM_SERVICEHELPER = "wtc-wtpm-servicehelper";
    /**
     * 项目-wtpd-common源数据
     */
    String WTC_WTPD_COMMON = "wtc-wtpd-common";
    /**
     * 项目-wtpd-business源数据
     */
    String WTC_WTPD_BUSINESS = "wtc-wtpd-business";
    /**
     * 项目-wtpd-formplugin源数据
     */
    String WTC_WTPD_FORMPLUGIN = "wtc-wtpd-formplugin";
    /**
     * 项目-wtpd-opplugin源数据
     */
    String WTC_WTPD_OPPLUGIN = "wtc-wtpd-opplugin";
    /**
     * 项目人员 源数据
     */
    String WTC_WTP = "wtp";
    /**
     * 项目-common元数据
     */
    String WTC_WTP_COMMON = "wtc-wtp-common";
    /**
     * 项目-business元数据
     */
    String WTC_WTP_BUSINESS = "wtc-wtp-business";
    /**
     * 项目-formplugin元数据
     */
    String WTC_WTP_FORMPLUGIN = "wtc-wtp-formplugin";
    /**
     * 项目-opplugin元数据
     */
    String WTC_WTP_OPPLUGIN = "wtc-wtp-opplugin";
    /**
     * 项目-report元数据
     */
    String WTC_WTP_REPORT = "wtc-wtp-report";
    /**
     * 项目-mservice-api元数据
     */
    String WTC_WTP_MSERVICE_API = "wtc-wtp-mservice-api";
    /**
     * 项目-mservice元数据
     */
    String WTC_WTP_MSERVICE = "wtc-wtp-mservice";
    /**
     * 项目-servicehelper元数据
     */
    String WTC_WTP_SERVICEHELPER = "wtc-wtp-servicehelper";
    /**
     * common
     */
    String WTC_WtOM_COMMON = "wtc-wtp-common";
    /**
     * 业务
     */
    String WTC_WtOM_BUSINESS = "wtc-wtp-business";
    /**
     * 表单
     */
    String WTC_WtOM_FORMPLUGIN = "wtc-wtp-formplugin";
    /**
     * opplugin
     */
    String WTC_WtOM_OPPLUGIN = "wtc-wtp-opplugin";
    /**
     * 报表
     */
    String WTC_WtOM_REPORT = "wtc-wtp-report";
    /**
     * 服务
     */
    String WTC_WtOM_MSERVICE_API = "wtc-wtp-mservice-api";
    /**
     * Holds the same string as WTC_WTP_MSERVICE, just as every WTC_WtOM_ field here repeats the
     * value of its WTC_WTP_ counterpart. Code using either name therefore refers to one resource
     * group, but editing one field's value does not change the other.
     */
    String WTC_WtOM_MSERVICE = "wtc-wtp-mservice";
    /**
     * Same string as WTC_WTP_SERVICEHELPER. Because equal compile-time string constants are
     * interned, the two are equal by equals and also by ==.
     */
    String WTC_WtOM_SERVICEHELPER = "wtc-wtp-servicehelper";
    /**
     * 人员 源数据
     */

    /**
     * 人员-common元数据
     */
    String WTC_WTBS_COMMON = "wtc-wtbs-common";
    /**
     * 人员-business元数据
     */
    String WTC_WTBS_BUSINESS = "wtc-wtbs-business";
    /**
     * 人员-formplugin元数据
     */
    String WTC_WTBS_FORMPLUGIN = "wtc-wtbs-formplugin";
    /**
     * 人员-opplugin元数据
     */
    String WTC_WTBS_OPPLUGIN = "wtc-wtbs-opplugin";
    /**
     * 人员-report元数据
     */
    String WTC_WTBS_REPORT = "wtc-wtbs-report";
    /**
     * 人员-mservice-api元数据
     */
    String WTC_WTBS_MSERVICE_API = "wtc-wtbs-mservice-api";
    /**
     * 人员-mservice元数据
     */
    String WTC_WTBS_MSERVICE = "wtc-wtbs-mservice";
    /**
     * 人员-servicehelper元数据
     */
    String WTC_WTBS_SERVICEHELPER = "wtc-wtbs-servicehelper";
    /**
     * 基础数据 源数据
     */

    /**
     * 基础数据-common元数据
     */
    String WTC_WTBD_COMMON = "wtc-wtbd-common";
    /**
     * 基础数据-business元数据
     */
    String WTC_WTBD_BUSINESS = "wtc-wtbd-business";
    /**
     * 基础数据-formplugin元数据
     */
    String WTC_WTBD_FORMPLUGIN = "wtc-wtbd-formplugin";
    /**
     * 基础数据-opplugin元数据
     */
    String WTC_WTBD_OPPLUGIN = "wtc-wtbd-opplugin";
    /**
     * 基础数据-report元数据
     */
    String WTC_WTBD_REPORT = "wtc-wtbd-report";
    /**
     * 基础数据-mservice-api元数据
     */
    String WTC_WTBD_MSERVICE_API = "wtc-wtbd-mservice-api";
    /**
     * 基础数据-mservice元数据
     */
    String WTC_WTBD_MSERVICE = "wtc-wtbd-mservice";
    /**
     * 基础数据-servicehelper元数据
     */
    String WTC_WTBD_SERVICEHELPER = "wtc-wtbd-servicehelper";

    /**
     * 电子假期
     */
    /**
     * 电子假期-business
     */
    String WTC_WTTE_BUSINESS = "wtc-wtte-business";
    /**
     * 电子假期-formplugin
     */
    String WTC_WTTE_FORMPLUGIN = "wtc-wtte-formplugin";

    /**
     * 标准考勤
     */
    /**
     * 标准考勤-common元数据
     */
    String WTC_WTES_COMMON = "wtc-wtes-common";
    /**
     * 标准考勤-business元数据
     */
    String WTC_WTES_BUSINESS = "wtc-wtes-business";
    /**
     * 标准考勤-formplugin元数据
     */
    String WTC_WTES_FORMPLUGIN = "wtc-wtes-formplugin";
    /**
     * 标准考勤-opplugin元数据
     */
    String WTC_WTES_OPPLUGIN = "wtc-wtes-opplugin";
    /**
     * 标准考勤-report元数据
     */
    String WTC_WTES_REPORT = "wtc-wtes-report";
    /**
     * 标准考勤-mservice-api元数据
     */
    String WTC_WTES_MSERVICE_API = "wtc-wtes-mservice-api";
    /**
     * 标准考勤-mservice元数据
     */
    String WTC_WTES_MSERVICE = "wtc-wtes-mservice";
    /**
     * 标准考勤-servicehelper元数据
     */
    String WTC_WTES_SERVICEHELPER = "wtc-wtes-servicehelper";

    /**
     * 智能设备消息订阅
     */
    /**
     * 智能设备消息订阅 common
     */
    String WTC_WTAM_COMMON = "wtc-watm-common";
    /**
     * 智能设备消息订阅 business
     */
    String WTC_WTAM_BUSINESS = "wtc-watm-business";
    /**
     * 智能设备消息订阅 formplugin
     */
    String WTC_WTAM_FORMPLUGIN = "wtc-watm-formplugin";
    /**
     * 智能设备消息订阅 opplugin
     */
    String WTC_WTAM_OPPLUGIN = "wtc-watm-opplugin";
    /**
     * 智能设备消息订阅 report
     */
    String WTC_WTAM_REPORT = "wtc-watm-report";
    /**
     * 智能设备消息订阅 mservice-api
     */
    String WTC_WTAM_MSERVICE_API = "wtc-watm-mservice-api";
    /**
     * 智能设备消息订阅 mservice
     */
    String WTC_WTAM_MSERVICE = "wtc-watm-mservice";
    /**
     * 智能设备消息订阅 servicehelper
     */
    String WTC_WTAM_SERVICEHELPER = "wtc-watm-servicehelper";

    /**
     * 智能设备
     */
    /**
     * 智能设备 formplugin
     */
    String WTC_WTIS_FORMPLUGIN = "wtc-wtis-formplugin";
    /**
     * 智能设备 business
     */
    String WTC_WTIS_BUSINESS = "wtc-wtis-business";
    /**
     * 智能设备 common
     */
    String WTC_WTIS_COMMON = "wtc-wtis-common";
    /**
     * 智能设备 opplugin
     */
    String WTC_WTIS_OPPLUGIN = "wtc-wtis-opplugin";

}
