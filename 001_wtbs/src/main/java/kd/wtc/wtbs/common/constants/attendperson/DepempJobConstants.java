package kd.wtc.wtbs.common.constants.attendperson;

/**
 * Keys such as person, employee, cmpemp, startdate and sysenddate have the same values as in
 * ManageScopeConstants, but each copy is separate.
 */
public interface DepempJobConstants {
    String KEY_HRPIEMPPOSORGREL = "empposorgrel";//人员任职经历
    String KEY_PERSON = "person";//人员
    String KEY_EMPLOYEE = "employee";//人员
    String KEY_CMPEMP = "cmpemp";//任职经历
    String KEY_ISPRIMARY = "isprimary";//主任职
    String KEY_COMPANY = "company";//所属公司
    String KEY_ADMINORG = "adminorg"; //所属部门
    String KEY_POSITION = "position";//岗位
    String KEY_JOB = "job";//所属职位
    String KEY_STARTDATE = "startdate";//开始时间
    String KEY_SYSENDDATE = "sysenddate";//是否当前最新版本的标记
    String KEY_POSSTATUS = "posstatus";//岗位任职状态
    String KEY_POSTYPE = "postype";//岗位类型
    String KEY_DEPEMP = "depemp";//行政组织任职经历
    String KEY_WORKPLACE = "workplace";//工作地点
}
