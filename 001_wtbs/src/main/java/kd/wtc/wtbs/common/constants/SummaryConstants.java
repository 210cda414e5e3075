/*
 * Keys for summary pages: field names, page form ids, label control keys and the set of operations
 * that trigger a refresh. Each status label key is built by appending "_" and a code to
 * LAB_STATUS, LAB_ENABLE or LAB_DATA_STATUS, which ties it to its base key. REFRESH_OP_SET is a
 * Guava ImmutableSet, so any add or remove on it throws UnsupportedOperationException.
 */
package kd.wtc.wtbs.common.constants;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public interface SummaryConstants {
    String NAME = "name";

    String NUMBER = "number";

    String CREATOR = "creator";

    /**
     * Resolves to "creator.name", the name property reached through the creator field.
     */
    String CREATOR_POINT_NAME = CREATOR + ".name";

    String CREATEDATE = "createdate";

    String CREATETIME = "createtime";

    String STARTDATE = "startdate";

    String SHOWMAP = "showMap";

    String STARTED = "started";

    // 国家图片
    String IMG_COUNTRY = "countryimg";
    // 国家
    String COUNTRY = "country";
    // 单据状态
    String STATUS = "status";
    //使用状态
    String ENABLE = "enable";
    //数据状态
    String DATASTATUS = "datastatus";
    //是否变更版本
    String ISMODIFY = "ismodify";
    // 单据主页
    String SUMMARY = "basesummary";
    // 单据入口页面
    String PAGE_SUMMARY = "wtbs_basesummary";
    // 单证简报入口页面
    String PAGE_BILLBASESUMMAR = "wtbs_billbasesummary";
    // 单据主页（审批状态）
    String PAGE_SUMMARY_VIEW = "wtbs_baseviewsummary";
    // 单据主页（列表样式
    String PAGE_SUMMARY_DETAIL = "wtbs_basesummary2";
    // 审批状态
    String PAGE_SUMMARYDATAIL_VIEW = "wtbs_basesummary3";
    // 左卡片
    String PAGE_SUMMARY_BILLDETAIL = "wtbs_billdetailsummary";
    // 记录变动
    String MODIFY_SUMMARY = "modifysummary";
    //单据状态
    String PAGE_STATUS = "pagestatus";
    //记录变动状态
    String MODIFY_STATUS = "modifystatus";
    //生效日期
    String FIELD_EFFECT_DATE = "startdate_";
    //员工
    String FIELD_ATTPERSON = "personid";
    //自己申请
    String FLEX_ISSELFAPPLY = "isselfapply";
    //标签类型参数
    String PARAM_TAG_TYPE = "param_tag_type";
    // 状态标签
    String LAB_STATUS = "lab_status";
    //  使用状态标签
    String LAB_ENABLE = "lab_enable";
    //  数据状态标签
    String LAB_DATA_STATUS = "lab_datastatus";
    //省略号
    String ELLIPSIS = "...";
    /**
     * Status label keys end in "_0", "_1" and "_2", so LAB_STATUS_SUBMIT is "lab_status_1". These
     * suffixes are numbers, not the letter codes A, B and C used for bill status in
     * MulaBaseConstants, so a key cannot be built by appending such a letter.
     */
    String LAB_STATUS_SAVE = LAB_STATUS + "_0";
    String LAB_STATUS_SUBMIT = LAB_STATUS + "_1";
    String LAB_STATUS_AUDIT = LAB_STATUS + "_2";
    String LAB_ENABLE_DISENABLE = LAB_ENABLE + "_0";
    String LAB_ENABLE_ENABLE = LAB_ENABLE + "_1";
    /**
     * The data status suffixes -2 to 2 match the DATASTATUS codes in MulaBaseConstants, so
     * "lab_datastatus_" plus the code "1" gives LAB_DATA_STATUS_EFFECTIVE.
     */
    String LAB_DATA_STATUS_SAVE = LAB_DATA_STATUS + "_-3";
    String LAB_DATA_STATUS_DELETE = LAB_DATA_STATUS + "_-2";
    String LAB_DATA_STATUS_DISCARD = LAB_DATA_STATUS + "_-1";
    String LAB_DATA_STATUS_SCHEDULE_EFFECTIVE = LAB_DATA_STATUS + "_0";
    String LAB_DATA_STATUS_EFFECTIVE = LAB_DATA_STATUS + "_1";
    String LAB_DATA_STATUS_EXPIRATION = LAB_DATA_STATUS + "_2";
    //刷新状态集合
    Set<String> REFRESH_OP_SET = ImmutableSet.of("save", "submit", "submitandaudit", "submiteffect", "audit", "disable", "enable");
}
