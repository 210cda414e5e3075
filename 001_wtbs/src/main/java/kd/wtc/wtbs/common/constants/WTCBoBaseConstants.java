/*
 * Field keys and code values for versioned bill data: data-status and effect-status codes,
 * version-tracking fields, the bill-group and new-bill flags, entity model types, and a few
 * repeated numeric and date constants. The status codes repeat MulaBaseConstants values, so codes
 * from either interface match with plain string equality.
 */
package kd.wtc.wtbs.common.constants;

/**
 * 考勤BillBase基本常量（业务）
 */
public interface WTCBoBaseConstants {
    /** 单据周期相关常量 */
    /**数据状态*/
    String FIELD_DATASTATUS = "datastatus";
    String FIELD_BOSTATUS = "bostatus";
    /**
     * DATA_STATUS_* and EFFECTSTATUS_* share the same values, "0", "1", "2", "-1" and "-2", which
     * are identical to MulaBaseConstants.DATASTATUS_*.
     */
    String DATA_STATUS_SCHEDULEEFFECT = "0";/*待生效*/
    String DATA_STATUS_EFFECTING = "1";/*已生效*/
    String DATA_STATUS_INVALID = "2";/*已失效*/
    String DATA_STATUS_DISCARD = "-1";/*作废*/
    String DATA_STATUS_DELETE = "-2";

    /** 组织单元 */
    String FIELD_BO = "bo";
    /** 创建 */
    String FIELD_CE = "ce";
    /**
     * Each version field has a companion key with a "dt" suffix: ce/cedt, ee/eedt, de/dedt,
     * lee/leedt and lme/lmedt.
     */
    String FIELD_CEDT = "cedt";
    /** 生效记录版本 */
    String FIELD_EE = "ee";
    String FIELD_EEDT = "eedt";
    /** 数据失效版本 */
    String FIELD_DE = "de";
    String FIELD_DEDT = "dedt";
    /** 记录失效版本 */
    String FIELD_LEE = "lee";
    String FIELD_LEEDT = "leedt";
    /** 最后修改(含数据修改时间和公式修改时间) */
    String FIELD_LME = "lme";
    String FIELD_LMEDT = "lmedt";
    /** 是否当前版本 */
    String FIELD_ISLASTVERSION = "islastversion";
    /** 生效版本 业务有效开始日期 */
    String FIELD_BSED = "bsed";
    /** 失效版本 业务有效结束日期 */
    String FIELD_BSLED = "bsled";
    // 是否新的单证
    String FIELD_ISNEWBO = "isnewbo";
    // 单据组id
    String FIELD_BOGROUPID = "bogroupid";
    // 生效状态
    String FIELD_EFFECTSTATUS = "effectstatus";
    String EFFECTSTATUS_SCHEDULEEFFECT = "0";/*待生效*/
    String EFFECTSTATUS_EFFECTING = "1";/*已生效*/
    String EFFECTSTATUS_INVALID = "2";/*已失效*/
    String EFFECTSTATUS_DISCARD = "-1";/*作废*/
    String EFFECTSTATUS_DELETE = "-2";
    /**单据类型：前台*/
    String ENTITYMODELTYPE_FRONT = "1";
    /**单据类型：后台*/
    String ENTITYMODELTYPE_BACK = "2";

    String ID = "id";
    String CREATOR = "creator";
    String CREATETIME = "createtime";
    int INT_THREE = 3;
    int INT_TWENTY = 20;
    String MODIFIER = "modifier";
    String MODIFYTIME = "modifytime";

    /**
     * 最大失效时间
     */
    String MAX_LOSEEFFECTDATE = "2999-12-31";
    /**
     * This is a boxed Long, so == between two Long objects compares references; compare with
     * equals or after unboxing.
     */
    Long MAX_LOSEEFFECTDATETIME = 32503564800000L;

    int INT_ZERO = 0;


}
