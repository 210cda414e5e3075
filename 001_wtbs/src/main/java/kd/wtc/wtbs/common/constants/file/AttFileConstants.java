/*
 * Property keys and parameter names for attendance file records. Dotted keys such as "atttag.id"
 * and "wtteinfo.id" reach a field on the referenced tag or employee-info record, so each must keep
 * the same prefix as its base key (ATT_TAG, WTTE_INFO).
 */
package kd.wtc.wtbs.common.constants.file;

/**
 * 考勤档案常量
 */
public interface AttFileConstants {

    /**
     * 考勤档案标签属性，存放考勤标签的次关属性
     */
    String ATT_TAG = "atttag";
    /**
     * 考勤标签的ID属性
     */
    String ATT_TAG_ID = "atttag.id";
    /**
     * 考勤标签的考勤状态属性
     */
    String ATT_TAG_STATUS = "atttag.attendstatus";

    /**
     * 表示是否托管的属性，考勤档案里存的是一个布尔属性值
     */
    String IS_MANAGED = "ismanaged";
    /**
     * 员工信息的属性
     */
    String WTTE_INFO = "wtteinfo";
    /**
     * 员工信息ID属性
     */
    String WTTE_INFO_ID = "wtteinfo.id";

    /**
     * 生效失效日期区间
     */
    String DATESCOPE = "dateScope";
    /**
     * 是否禁用
     */
    String ATT_FILEVID_DATASTATUS = "attfilevid.datastatus";

    /**
     * 考勤档案、人员了解档案校验类型
     */
    String FILE_TYPE = "filetype";

    /**
     * 忽视权限属性
     */
    String FIELD_IGNOREORGCONTROL = "ignoreorgcontrol";

    /**
     * The value repeats the constant's own mixed-case name, so a lookup by this string must match
     * that case exactly.
     */
    String AttFileF7IndividualParam = "AttFileF7IndividualParam";
    /**
     * 关联人员的应用
     */
    String ATT_FILE_F7_ORGAPPID = "orgAppId";
    /**
     * 关联人员的实体
     */
    String ATT_FILE_F7_ORGENTITYID = "orgEntityId";
    /**
     * 关联人员的字段
     */
    String ATT_FILE_F7_ORGFIELD = "orgField";

}
