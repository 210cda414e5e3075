/*
 * Field and property keys for attendance person data: personal details, employment and
 * labour-relation dates, job attributes, and links to person, employee and enterprise. Many keys
 * come in pairs of a plain field name and an "_id" form, such as "nationality" and
 * "nationality_id", one for the referenced record and one for its id.
 */
package kd.wtc.wtbs.common.constants.attendperson;

public interface AttendPersonConstants {
    String KEY_NATIONALITY = "nationality";
    String KEY_NATIONALITY_ID = "nationality_id";
    String KEY_MARRIAGESTATUS = "marriagestatus";
    String KEY_MARRIAGESTATUS_ID = "marriagestatus_id";
    String KEY_BEGINSERVICEDATE = "beginservicedate";
    String KEY_EMPLOYEE = "employee";
    String KEY_FIRSTSTARTDATE = "firststartdate";
    String KEY_HIRESTARTDATE = "hirestartdate"; // 受聘时间
    String KEY_HIREENDDATE = "hireenddate"; // 受聘时间结束时间
    String KEY_RESGNDATE = "resgndate"; // 离职时间
    String KEY_LASTWORKDATE = "lastworkdate"; // 最后工作日
    String KEY_LABORRELTYPE = "laborreltype"; // 劳动关系类型
    String KEY_LABORRELTYPE_ID = "laborreltype_id"; // 劳动关系类型ID
    String KEY_LABORRELSTATUS = "laborrelstatus"; // 劳动关系状态
    String KEY_LABORRELSTATUS_ID = "laborrelstatus_id"; // 劳动关系状态ID
    String KEY_ENTRYDATE = "entrydate"; // 入职时间
    String KEY_REGULARDATE = "regulardate"; // 转正时间
    String KEY_REALREGULARDATE = "realregulardate"; // 实际转正时间
    String KEY_JOBLEVEL = "joblevel";//职级
    String KEY_JOBGRADE = "jobgrade"; // 职等
    String KEY_JOBHR = "jobhr";//职务
    String KEY_JOBHR_ID = "jobhr_id";//职务Id
    String KEY_JOBSTARTDATE = "jobstartdate"; // 任职时间
    String KEY_JOBENDDATE = "jobenddate"; // 任职截止时间
    String KEY_HEADSCULPTURE = "headsculpture"; // 头像
    /**
     * Unlike most keys here, this is a dotted path, "gender.id", that reaches the id of the
     * referenced gender record. The next key is the underscore form, which its comment ties to
     * exploded results.
     */
    String KEY_GENDER = "gender.id"; // 性别
    String KEY_GENDER_ID = "gender_id"; // 性别explode后取的值
    /**
     * Also a dotted path, naming the id of the linked person; KEY_PERSON_ID holds the underscore
     * form "person_id".
     */
    String DB_PERSONID = "person.id"; //人员ID
    String KEY_ATTPERSON = "attperson"; // 人员考勤信息
    String KEY_SYSENDDATE = "sysenddate"; // 表示该记录最新状态的字段
    String KEY_ENTERPRISE = "enterprise"; // 企业
    String KEY_ENTERPRISE_ID = "enterprise_id"; //企业id
    String CHILDREN_NUMBER = "childrennumber"; // 子女数量
    String BIRTHDAY = "birthday"; // 出生日期

    /**
     * 人员id
     */
    String KEY_PERSON_ID = "person_id";

    String KEY_PERSON = "person"; //人员属性

    String KEY_PROCREATMODE_ID = "procreatmode_id";// 生育类型id
    String KEY_AGREEDLOCATION_ID = "agreedlocation_id";// 约定工作地id

}
