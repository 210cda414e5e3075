/*
 * Field, entry and cache keys for the overtime application bill, entity "wtom_overtimeapplybill".
 * The bill carries two entries, scentry for paid overtime and sdentry for time-off overtime. Paths
 * such as "scentry.dutydate" prefix the entry key to reach a field in each row, and the date field
 * is named dutydate in the first entry but otdutydate in the second. KEY_OTDUTYDATE and
 * KEY_DUTYDATE share one description yet hold different strings, "otdutydate" and "otdate", so
 * they cannot be swapped.
 */
package kd.wtc.wtbs.common.constants.otapply;

/**
 * <p>加班申请单 共用常量值
 * @Description kd.wtc.wtbs.common.constants.otapply.OtApplyConstants
 */
public interface OtApplyConstants {

    /**
     * 加班申请单 标识
     */
    String WTOM_OVERTIMEAPPLY = "wtom_overtimeapplybill";

    /**
     * 人员ID
     */
    String KEY_PERSON_ID = "personid.id";
    /**
     * 人员
     */
    String KEY_PERSON = "personid";

    /**
     * 加班日期
     */
    String KEY_OTDUTYDATE = "otdutydate";
    /**
     * 加班日期
     */
    String KEY_DUTYDATE = "otdate";

    /**
     * 计薪加班日期
     */
    String KEY_SCENTRY_DUTYDATE = "scentry.dutydate";
    /**
     * 调休加班日期
     */
    String KEY_SDENTRY_OTDUTYDATE = "sdentry.otdutydate";

    /**
     * 调休加班分录
     */
    String KEY_SDENTRY = "sdentry";

    /**
     * 开始日期
     */
    String KEY_OTSTARTDATE = "otstartdate";
    /**
     * 结束日期
     */
    String KEY_OTENDTDATE = "otenddate";
    /**
     * 开始时间
     */
    String KEY_OTDSTARTTIME = "otdstarttime";
    /**
     * 结束时间
     */
    String KEY_OTDENDTIME = "otdendtime";

    /**
     * 计薪加班分录
     */
    String KEY_SCENTRY = "scentry";

    /**
     * 申请类型
     */
    String FIELD_OTAPPLYTYPE = "otapplytype";

    /**
     * 计薪加班类型
     */
    String FIELD_SCOTTYPE = "scottype";

    /**
     * 调休加班类型
     */
    String FIELD_SDOTTYPE = "sdottype";

    /**
     * 是否新增单
     */
    String FIELD_ISNEWBILL = "isnewbill";
    /**
     * 是否是变更单
     */
    String FIELD_ISCHANGE = "ischange";

    /**
     * Holds the key "vatime", placed among the new, change, invalid and cancel flags of the bill;
     * it must be matched by this exact string.
     */
    String FIELD_VATIME = "vatime";
    /**
     * 是否无效加班
     */
    String FIELD_ISNOTEFF = "isnoteff";
    /**
     * 是否取消
     */
    String FIELD_ISCANCEL = "iscancel";

    /**
     * 上级加班申请单id
     */
    String FIELD_PARENTID = "parent";

    /**
     * 加班单变更相关参数
     */
    String FIELD_APPLYTYPERADIO = "applytyperadio";

    /**
     * 加班单变更单保存时需要回填相关参数
     */
    String OT_CHANGE_DATA = "ot_change_data";

    /**
     * 调休抵扣分录
     */
    String KEY_ADVCONAP1 = "advconap1";

    /**
     * 计薪抵扣分录
     */
    String KEY_ADVCONAP2 = "advconap2";

    /**
     * 处理方式组
     */
    String KEY_TREATMETHODGROUP = "treatmethodgroup";

    /**
     * 加班单变更单修改关闭回调
     */
    String OT_CHANGE_CLOSE_CALLBACK = "ot_change_close_callback";
}
