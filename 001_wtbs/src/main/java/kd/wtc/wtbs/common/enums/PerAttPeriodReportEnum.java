/*
 * Describes the columns of a report on personal attendance periods and their frozen, locked and
 * storage status, with one constant per column. Each constant fixes five values when the enum is
 * loaded: the field key that names the value in a row, a report column type string, a multilingual
 * caption, a hyperlink flag and a kd.bos.algo DataType. The column type and the DataType are held
 * separately and need not agree: ATTFILEID and MHSAID are "text" columns whose data is LongType,
 * and the combofield status columns carry StringType. Declaration order is the order values()
 * returns, so moving a constant moves its column in any loop over values().
 */
package kd.wtc.wtbs.common.enums;

import kd.bos.algo.DataType;
import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 考勤期间封存查询报表
 */
public enum PerAttPeriodReportEnum {

    /** 人员姓名 **/
    PERSONNAME("personName", "text", new MultiLangEnumBridge("姓名", "PerAttPeriodReportEnum_0", "wtc-wtbs-common"),true,DataType.StringType),

    /** 工号 **/
    PERSONNUMBER("personNumber", "text", new MultiLangEnumBridge("工号", "PerAttPeriodReportEnum_1", "wtc-wtbs-common"),false,DataType.StringType),

    /** 期间编码 **/
    PERATTPERIODCode("perAttPeriodCode", "text", new MultiLangEnumBridge("期间编码", "PerAttPeriodReportEnum_2", "wtc-wtbs-common"),false,DataType.StringType),

    /** 期间名称 **/
    PERATTPERIODNAME("perAttPeriodName", "text", new MultiLangEnumBridge("期间名称", "PerAttPeriodReportEnum_3", "wtc-wtbs-common"),false,DataType.StringType),

    /** 开始日期 **/
    PERATTBEGINDATE("perAttBeginDate", "date", new MultiLangEnumBridge("开始日期", "PerAttPeriodReportEnum_4", "wtc-wtbs-common"),false,DataType.DateType),

    /** 结束日期 **/
    PERATTENDDATE("perAttEndDate", "date", new MultiLangEnumBridge("结束日期", "PerAttPeriodReportEnum_5", "wtc-wtbs-common"),false,DataType.DateType),

    /** 考勤管理组织 **/
    ORGNAME("orgName", "text", new MultiLangEnumBridge("考勤管理组织", "PerAttPeriodReportEnum_6", "wtc-wtbs-common"),false,DataType.StringType),

    /** 所属管理范围 **/
    MANAGINGSCOPENAME("managingscopeName", "text", new MultiLangEnumBridge("所属管理范围", "PerAttPeriodReportEnum_7", "wtc-wtbs-common"),false,DataType.StringType),

    /** 所属公司 **/
    COMPANYNAME("companyName", "text", new MultiLangEnumBridge("所属公司", "PerAttPeriodReportEnum_8", "wtc-wtbs-common"),false,DataType.StringType),

    /** 行政组织*/
    DEPARTMENTNAME("departmentName", "text", new MultiLangEnumBridge("行政组织", "PerAttPeriodReportEnum_9", "wtc-wtbs-common"),false,DataType.StringType),

    /** 挂靠行政组织 **/
    AFFILIATEADMINORG("affiliateAdminOrg", "text", new MultiLangEnumBridge("挂靠行政组织", "PerAttPeriodReportEnum_10", "wtc-wtbs-common"),false,DataType.StringType),

    /** 考勤人员组 */
    EMPGROUPNAME("empgroupName", "text", new MultiLangEnumBridge("考勤人员组", "PerAttPeriodReportEnum_11", "wtc-wtbs-common"),false,DataType.StringType),

    /** 国家/地区 */
    DEPENDENCYNAME("dependencyName", "text", new MultiLangEnumBridge("国家/地区", "PerAttPeriodReportEnum_12", "wtc-wtbs-common"),false,DataType.StringType),

    /** 属地员工类别 */
    DEPENDENCYTYPENAME("dependencytypeName", "text", new MultiLangEnumBridge("属地员工类别", "PerAttPeriodReportEnum_13", "wtc-wtbs-common"),false,DataType.StringType),

    /** 协议工作地 */
    AGREEDLOCATIONNAME("agreedlocationName", "text", new MultiLangEnumBridge("协议工作地", "PerAttPeriodReportEnum_14", "wtc-wtbs-common"),false,DataType.StringType),

    /** 考勤地点 **/
    WORKPLACENAME("workplaceName", "text", new MultiLangEnumBridge("考勤地点", "PerAttPeriodReportEnum_15", "wtc-wtbs-common"),false,DataType.StringType),

    /** 岗位*/
    POSITIONNAME("positionName", "text", new MultiLangEnumBridge("岗位", "PerAttPeriodReportEnum_16", "wtc-wtbs-common"),false,DataType.StringType),

    /** 职位*/
    JOBNAME("jobName", "text", new MultiLangEnumBridge("职位", "PerAttPeriodReportEnum_17", "wtc-wtbs-common"),false,DataType.StringType),

    /** 所属年月 **/
    ASCRIPTIONYEARMONTH("ascriptionYearMonth", "text", new MultiLangEnumBridge("所属年月", "PerAttPeriodReportEnum_18", "wtc-wtbs-common"),false,DataType.StringType),

    /** 总天数 */
    DAYNUMBER("dayNumber", "integer", new MultiLangEnumBridge("总天数", "PerAttPeriodReportEnum_19", "wtc-wtbs-common"),false,DataType.IntegerType),

    /** 循环类型 */
    LOOPTYPE("loopType", "combofield", new MultiLangEnumBridge("循环类型", "PerAttPeriodReportEnum_20", "wtc-wtbs-common"),false,DataType.StringType),

    /** 日期归属规则*/
    MHSANAME("mhsaName", "text", new MultiLangEnumBridge("日期归属规则", "PerAttPeriodReportEnum_21", "wtc-wtbs-common"),true,DataType.StringType),

    /** 考勤周期*/
    PERIODNAME("periodName", "text", new MultiLangEnumBridge("考勤周期", "PerAttPeriodReportEnum_22", "wtc-wtbs-common"),false,DataType.StringType),

    /** 冻结状态 */
    FROZENSTATUS("frozenStatus", "combofield", new MultiLangEnumBridge("冻结状态", "PerAttPeriodReportEnum_23", "wtc-wtbs-common"),false,DataType.StringType),

    /** 锁定状态 */
    LOCKSTATUS("lockStatus", "combofield", new MultiLangEnumBridge("锁定状态", "PerAttPeriodReportEnum_24", "wtc-wtbs-common"),false,DataType.StringType),

    /** 封存状态 */
    STORAGESTATUS("storageStatus", "combofield", new MultiLangEnumBridge("封存状态", "PerAttPeriodReportEnum_25", "wtc-wtbs-common"),false,DataType.StringType),

    /** 最晚已封存期间 */
    LASTSTORAGEPERIOD("lastStoragePeriod", "combofield", new MultiLangEnumBridge("最晚已封存期间", "PerAttPeriodReportEnum_26", "wtc-wtbs-common"),false,DataType.StringType),

    /** 最早未封存期间 */
    EARLIESTNOSTORAGEPERIOD("earliestNoStoragePeriod", "combofield", new MultiLangEnumBridge("最早未封存期间", "PerAttPeriodReportEnum_27", "wtc-wtbs-common"),false,DataType.StringType),

    /** 创建时间 */
    CREATTIME("creatTime", "date", new MultiLangEnumBridge("创建时间", "PerAttPeriodReportEnum_28", "wtc-wtbs-common"),false,DataType.DateType),

    /** 档案ID*/
    ATTFILEID("attFileId", "text", new MultiLangEnumBridge("档案ID", "PerAttPeriodReportEnum_29", "wtc-wtbs-common"),true,DataType.LongType),

    /** 工时归属规则ID*/
    MHSAID("mhsaId", "text", new MultiLangEnumBridge("工时归属规则ID", "PerAttPeriodReportEnum_30", "wtc-wtbs-common"), true,DataType.LongType);


    /** 字段标识 */
    private final String fieldKey;

    /** 报表列类型 */
    private final String reportColumnType;

    /** 报表列标题 */
    private final MultiLangEnumBridge reportColumnCaption;

    /** 是否超链接 */
    private final boolean isHyperLink;

    /** 数据类型 */
    private final DataType dataType;

    /**
     * Stores the five arguments as given. Every field is final, so a constant's column definition
     * is fixed once the enum is initialised and cannot change at runtime.
     */
    PerAttPeriodReportEnum(String fieldKey, String reportColumnType, MultiLangEnumBridge reportColumnCaption,boolean isHyperLink, DataType dataType) {
        this.fieldKey = fieldKey;
        this.reportColumnType = reportColumnType;
        this.reportColumnCaption = reportColumnCaption;
        this.isHyperLink = isHyperLink;
        this.dataType = dataType;
    }

    /**
     * Returns the key exactly as declared. Keys mix casing, for example "personName" but
     * "managingscopeName" and "empgroupName", so code that matches row fields must use these
     * strings exactly.
     */
    public String getFieldKey() {
        return fieldKey;
    }

    /**
     * Across the declared constants this is one of "text", "date", "integer" or "combofield". For
     * example, PERATTBEGINDATE gives "date" and LOOPTYPE gives "combofield".
     */
    public String getReportColumnType() {
        return reportColumnType;
    }

    /**
     * Calls loadKDString on the stored bridge at every call instead of keeping a resolved String.
     * The constant therefore holds only the Chinese default text, a resource key such as
     * "PerAttPeriodReportEnum_0" and the "wtc-wtbs-common" module, and the caption text is
     * produced when this method runs.
     */
    public String getReportColumnCaption() {
        return reportColumnCaption.loadKDString();
    }

    /**
     * True for only four constants: PERSONNAME, MHSANAME, ATTFILEID and MHSAID. Every other column
     * returns false.
     */
    public boolean isHyperLink() {
        return isHyperLink;
    }

    /**
     * Returns the DataType given at construction. It is independent of getReportColumnType, so
     * ATTFILEID reports LongType here while its column type is "text".
     */
    public DataType getDataType() {
        return dataType;
    }
}
