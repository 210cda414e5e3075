/*
 * Holds the shared string keys for the time-and-attendance modules: application IDs, entity field
 * names, dotted paths into referenced entities, page and parameter flags, and one-letter or
 * one-digit type codes. Every field of an interface is implicitly public static final, so each
 * String here is a compile-time constant that is inlined into the classes that read it, and
 * changing a value means recompiling those callers. Some names share the same text, for example
 * WORK_PLACE and WORKPLACE both hold "workplace", so two different constants can compare equal.
 */
package kd.wtc.wtbs.common.constants;

/**
 * 摘要：公用常量。
 */
public interface AttConstants {

    /**
     * 共用：云云名称
     */
    String CLOUD_ID = "wtc";

    /**
     * 共用：应用ID
     */
    String APP_ID_WTTE = "wtte";
    /**
     *算法引擎应用ID
     */
    String APP_ID_WTES = "wtes";
    /**
     * 基础数据应用ID
     */
    String APP_ID_WTBD = "wtbd";
    /**
     *基础服务应用ID
     */
    String APP_ID_WTBS = "wtbs";

    /**
     * 假勤应用ID
     */
    String APP_ID_WTABM = "wtabm";

    /**
     * 考勤服务应用ID
     */
    String APP_ID_WTS = "wts";

    /**
     * 打卡服务应用ID
     */
    String APP_ID_WTP = "wtp";

    /**
     * 人员档案服务应用ID
     */
    String APP_ID_WTPM = "wtpm";

    /**
     * 报表服务应用ID
     */
    String APP_ID_WTAM = "wtam";

    /**
     * 异动单应用ID
     */
    String APP_ID_WTIS = "wtis";

    /**
     * 应用平台应用ID
     */
    String CLOUD_ID_HRMP = "hrmp";

    /**
     * 权限服务应用ID
     */
    String APP_ID_HRCS = "hrcs";

    /**
     * 系统服务应用ID
     */
    String APP_ID_HBSS = "hbss";

    /**
     * 考勤通用元素应用ID
     */
    String APP_ID_WTDTD = "wtdtd";

    /**
     * 流程定义应用ID
     */
    String APP_ID_WTCTD = "wtctd";

    /**
     * Lowercase application ID in the same pattern as the other APP_ID_ keys.
     */
    String APP_ID_WTOM = "wtom";

    /**
     * 弹性应用ID
     */
    String APP_ID_WTPD = "wtpd";
    /**
     * 考勤服务应用ID
     */
    String APP_ID_WTSS = "wtss";
    /**
     *全局前端应用ID
     */
    String APP_ID_WTDA = "wtda";

    /**
     * 人事服务应用ID
     */
    String APP_ID_HRPI = "hrpi";


    /**
     * Lowercase application ID; unlike CLOUD_ID_HRMP above, it carries the APP_ID_ prefix.
     */
    String APP_ID_HSSC = "hssc";

    /**
     * 共用： FORMID-描述字段名
     */
    String DESCRIPTION = "description";

    /**
     * 考勤档案：姓名实体id,号码
     */
    String ATTFILE_ENTITYTYPE_ID = "1381998876562612224";

    /**
     * V&A档案：姓名实体id,号码
     */
    String VAFILE_ENTITYTYPE_ID = "1570286861933346816";

    /**
     * Plain key with no dot, so it names a top-level value rather than a sub-property.
     */
    String OP_TYPE = "optype";

    /**
     * Flag keys whose text is the constant name lowercased with the underscore removed, for
     * example IS_PRIMARY gives "isprimary".
     */
    String ISFROMLIST = "isfromlist";
    String IS_PRIMARY = "isprimary";
    String IS_MANAGED = "ismanaged";

    /**
     * 共用的常量
     * person：人员
     */
    String PERSON                                            = "person";
    /**
     * Differs from PERSON only by the "select" prefix, so the two keys never match each other.
     */
    String SELECTPERSON                                      = "selectperson";
    /**
     * adminorg:主任职组织，专为SdEmpInfo提供
     */
    String ADMINORG                                          = "adminorg";

    /**
     * affiliateadminorg:兼任职组织，专为SdEmpInfo提供
     */
    String AFFILIATEADMINORG                                 = "affiliateadminorg";

    /**
     * Plain keys for referenced objects; the matching ".id" paths further down append a
     * sub-property to exactly these strings.
     */
    String ORG                                               = "org";
    String EMPLOYEE                                          = "employee";
    String CMPEMP                                            = "cmpemp";
    String DEPEMP                                            = "depemp";
    String EMPPOSORGREL                                      = "empposorgrel";

    /**
     * JOB_ID and POSITION_ID below are built from these two keys plus ".id".
     */
    String JOB                                               = "job";
    String POSITION                                          = "position";

    /**
     * Base key for EMPGROUP_ID and EMPGROUP_NAME further down.
     */
    String EMPGROUP = "empgroup";

    /**
     * DEPENDENCY and DEPENDENCYTYPE are separate keys; "dependencytype" does not contain a dot, so
     * it is not a path under "dependency".
     */
    String DEPENDENCY = "dependency";
    String DEPENDENCYTYPE = "dependencytype";

    String MANAGESCOPE = "managescope";                     //人员业务关系的核算组织
    /**
     * Dotted path that joins MANAGESCOPE with its id, giving "managescope.id".
     */
    String MANAGESCOPE_ID = "managescope.id";

    /**
     * Paths under the person and adminorg keys; each pairs a base key with number, name or id
     * after a dot.
     */
    String PERSON_NUMBER                                     = "person.number";
    String PERSON_NAME = "person.name";
    String ADMINORG_ID                                       = "adminorg.id";
    String ADMINORG_NAME = "adminorg.name";

    /**
     * COMPANY_ID is COMPANY followed by ".id", the same pattern used by the other base and id
     * pairs.
     */
    String COMPANY = "company";
    String COMPANY_ID = "company.id";

    //为SdEmpInfo兼任职组织提供的id标识
    String AFFILIATEADMINORG_ID                              = "affiliateadminorg.id";
    /**
     * Name path that goes with AFFILIATEADMINORG_ID above.
     */
    String AFFILIATEADMINORG_NAME = "affiliateadminorg.name";

    //为SdEmpInfo兼任职部门提供的id标识
    String ORG_ID                                            = "org.id";
    /**
     * Name path that goes with ORG_ID above.
     */
    String ORG_NAME= "org.name";


    /**
     * Id paths for the employee, cmpemp, depemp and empposorgrel keys declared earlier; each is
     * the base key plus ".id".
     */
    String EMPLOYEE_ID                                       = "employee.id";
    String CMPEMP_ID                                         = "cmpemp.id";
    String DEPEMP_ID                                         = "depemp.id";
    String EMPPOSORGREL_ID                                   = "empposorgrel.id";


    //  任职记录 入项
    String SERVICELENGTH                                     = "servicelength";
    /**
     * Employment-record field key placed next to SERVICELENGTH.
     */
    String SOCIALWORKAGE                                     = "socialworkage";
    /**
     * 人员任职核算组织
     */
    String CMPEMP_MANAGESCOPE_ID                             = "cmpemp.managingscope.id";

    /**
     * CMPEMPID has no dot, so "cmpempid" and CMPEMP_ID's "cmpemp.id" are different strings and
     * cannot stand in for each other.
     */
    String EMPPOSORGRELENTRY                                 = "empposorgrelentry";
    String CMPEMPID                                          = "cmpempid";

    /**
     * 实际上是jobid
     */
    String JOB_ID                                            = "job.id";

    /**
     * 实际上是组织id
     */
    String POSITION_ID                                       = "position.id";

    /**
     * 任职记录的人员分组
     */
    String EMPGROUP_ID                                       = "empgroup.id";
    /**
     * Name path paired with EMPGROUP_ID above.
     */
    String EMPGROUP_NAME                                       = "empgroup.name";

    /**
     * 关联关系
     */
    String DEPENDENCY_ID                                            = "dependency.id";

    /**
     * 关联关系类型
     */
    String DEPENDENCYTYPE_ID                                        = "dependencytype.id";

    /** 任职记录 工作地点,指派单号,业务流水号 */
    String WORK_PLACE                                        ="workplace";
    /**
     * Plain keys for the assignment number and business serial number fields.
     */
    String ASSIGN_NO                                         ="assignno";
    String SERIAL_NO                                         ="serialno";

    /**
     * 任职记录 工作地点字段
     */
    String WORK_PLACE_ID                                     = "workplace.id";
    /**
     * 考勤状态
     */
    String ATT_STATUS                                     = "attstatus";

    /**
     * 考勤文件类型
     */
    String FILE_TYPE                                     = "filetype";

    /**
     * 组织类型
     */
    String TYPE                                     = "type";

    /**
     * 文件状态
     */
    String FILE_STATUS                                 = "filestatus";

    /**
     * 档案BO ID
     */
    String FILE_BO_ID                                 = "fileboid";

    /**
     * 人员业务关系BO ID
     */
    String BO_ID                                 = "boid";

    /**
     * 员工考勤档案 人员业务关系
     */
    String ATT_TAG                                = "atttag";
    /**
     * Id path under ATT_TAG, giving "atttag.id".
     */
    String ATT_TAG_ID                             = "atttag.id";
    /**
     * Uppercase "CARD"; KEY_CARD further down holds lowercase "card", and String.equals is
     * case-sensitive, so the two never match.
     */
    String CARD = "CARD";

    /**
     * 考勤期间
     */
    String PERIOD                              = "period";
    /**
     * Id path under PERIOD, giving "period.id".
     */
    String PERIOD_ID                           = "period.id";

    /**
     * Entry key for attendance tags; it is a single word, not a path under ATT_TAG.
     */
    String ATTTAGENTRY                   = "atttagentry";

    /** 文件以及人员类型 A:主文件|员工 B:子文件|进项|兼职|外籍员工 */
    String FILE_TYPE_MAIN                             ="A";

    /** 首个业务起始日期 */
    String FILE_FIRSTBSED                             ="firstbsed";

    /**
     * Second filetype code next to FILE_TYPE_MAIN; matching is on the exact letter, so lowercase
     * "b" would not match.
     */
    String FILE_TYPE_CHILDREN                             ="B";
    /**
     * 人员
     */
    String PERSON_ID                           = "person.id";

    /**
     * Uses an underscore, so "person_id" differs from PERSON_ID's "person.id".
     */
    String PERSON_P_ID = "person_id";

    /**
     * 员工
     */
    String ATT_PERSON_ID                             = "attperson.id";
    /**
     * Paths under ATT_PERSON; ATT_ATT_FILE_NAME is the plain key "name" and is not under
     * attperson.
     */
    String ATT_PERSON_NAME                           = "attperson.name";
    String ATT_ATT_FILE_NAME                         = "name";
    String ATT_PERSON_NUMBER                         = "attperson.number";
    String ATT_PERSON_PIC                            = "attperson.headsculpture";
    String ATT_PERSON                                = "attperson";

    /**
     * 约定地点
     */
    String AGREED_LOCATION                            = "agreedlocation";

    /**
     * 唯一标识id
     */
    String PERSON_PERSONINDEXID                       = "personindexid";
    /**
     * Dotted form of PERSON_PERSONINDEXID, reached through the person key.
     */
    String PERSON_PERSONINDEXID_ID                    = "person.personindexid";
    /**
     * 约定地点id
     */
    String AGREED_LOCATION_ID                         = "agreedlocation.id";

    /**
     * 员工信息
     */
    String ATTPERSONENTRY                            = "attpersonentry";

    /**
     * 考勤档案模块 业务主键字段
     */
    String ATT_FILEID                                 = "attfileid";
    /**
     * Id path under ATT_FILEID, and the same text that appears inside COMMONFIELD.
     */
    String ATT_FILEID_ID                                 = "attfileid.id";


    /**
     * ATT_FILE and ATT_FILE_BASE are separate keys; "attfilebase" is not a path under "attfile".
     */
    String ATT_FILE                   = "attfile";
    /**
     * base表的人员档案
     */
    String ATT_FILE_BASE                                 = "attfilebase";

    /**
     * 档案版本
     */
    String ATTFILEVID                                 = "attfilevid";

    /**
     * 公用字段
     */
    String COMMONFIELD  = "id, attfileid,attfileid.id,attfilevid, bsed, bsled";
    /**
     * A comma-separated field list like COMMONFIELD, but with startdate and enddate in place of
     * bsed and bsled, plus busistatus. Some items follow ", " and some follow ",", so anything
     * that splits the list on commas has to trim each item.
     */
    String NOTTIMECOMMONFIELD  = "id, attfileid,attfileid.id,attfilevid, startdate, enddate,busistatus";
    //休息日关闭
    String KEY_CARD = "card";
    /**
     * Plain key placed with KEY_CARD.
     */
    String KEY_MODE = "mode";
    /**
     * Holds the same text as EntityNumberWtbdConst.WORK_SCHEDULE.
     */
    String WORK_SCHEDULE                             = "workschedule";

    /** 排班类型 0：班次计划 1：班次实际 */
    String ROSTER_TYPE                             = "rostertype";

    /** 是否调整 */
    String ROSTER_IS_CHANGE                             = "ischange";

    /** 是否锁定 */
    String ROSTER_IS_LOCKE                             = "islock";

    /** 是否此接口排班数据 */
    String ROSTER_IS_WS_SYNC                             = "iswssync";

    /** 是否完成此计划排班 */
    String ROSTER_PLAN_COMPLETE                             = "plancomplete";

    /**
     * String and char forms of the two rostertype codes. The String form is for equals and the
     * char form is for char comparison or a switch, for example "1".charAt(0) == CHAR_ROSTER_REAL
     * is true.
     */
    String ROSTER_REAL                                         = "1";

    /**
     * Char form of ROSTER_REAL.
     */
    char CHAR_ROSTER_REAL                                         = '1';

    /**
     * String form of the plan code "0", the other rostertype value besides ROSTER_REAL.
     */
    String ROSTER_PLAN                                         = "0";

    /**
     * Char form of ROSTER_PLAN.
     */
    char CHAR_ROSTER_PLAN                                         = '0';

    /** 日期 */
    String ROSTER_DATE                                  ="rosterdate";

    /**
     * Roster key placed next to ROSTER_DATE.
     */
    String ROSTER_SOURCE                                  ="rostersource";
    /**
     * 工作日
     */
    String WORK_DATE                             = "workdate";
    /**
     * 日期类型_id
     */
    String HOLIDAY_ID                             = "holidayid";

    /**
     * HOLIDAY_ID above is "holidayid" with no dot, so it is not the path "holiday.id".
     */
    String HOLIDAY                             = "holiday";

    /**
     * Plain key placed with the holiday keys.
     */
    String DATE_TYPE                             = "datetype";

    /**
     * 员工任职irid,业务流水号
     */
    String FID                              ="fid";

    //班次对应的字段
    String SHIFT_ID                             = "shiftid";
    /**
     * SHIFT_ID "shiftid" and KEY_SHIFT "shift" are separate keys, not a base and path pair; both
     * texts also appear in EntityNumberWtbdConst.
     */
    String KEY_SHIFT                            = "shift";
    String WS_ENTRY                                         = "wsentry";

    /**
     * Keys for period entries and their start and end dates; the dotted periodentry.* paths at the
     * end of this interface use the same "periodentry" prefix.
     */
    String PERIOD_ENTRY                                           = "periodentry";
    String PERIOD_END_DATE                                           = "periodenddate";
    String PERIOD_START_DATE                                           = "periodstartdate";

    /**
     * Differs from PERIOD_ENTRY by its "att" prefix.
     */
    String ATT_PERIOD_ENTRY = "attperiodentry";


    /**
     * The same text appears as the last item of NOTTIMECOMMONFIELD.
     */
    String BUSISTATUS = "busistatus";

    /**
     * 周期类型
     */
    String KEY_LOOP_TYPE = "looptype";
    /**
     * 额度计算方式
     */
    String KEY_QUOTE_STATUS = "quotestatus";
    /**
     * 封账日
     */
    String KEY_CUT_DATE = "cutdate";
    /**
     * 考勤期间名称
     */
    String KEY_PERIOD_NAME = "periodname";

    /**
     * 考勤期间编码
     */
    String KEY_PERIOD_CODE = "periodcode";

    /**
     * Year and month keys placed with the period keys.
     */
    String KEY_ASCRIPTION_YEAR = "ascriptionyear";

    String KEY_ASCRIPTION_MONTH = "ascriptionmonth";

    /**
     * Mixed case "pkId", unlike the all-lowercase keys around it, so "pkid" would not match.
     */
    String KEY_PK_ID = "pkId";

    /**
     * 日期属性标识
     */
    String KEY_DATEPROPERTY = "dateproperty";

    /**
     * 额度排序标识
     */
    String KEY_ORGINDATETYPE = "orgindatetype";

    /**
     * 日期排序标识
     */
    String KEY_ORGINDATEPROPERTY = "orgindateproperty";

    /**
     * 时间轴翻译表标识key
     */
    String TIME_LINE_PAGE_LANGUAGE_ID = "timelinelanguageid";

    /**
     * 时间轴中文标识
     */
    String TIME_LINE_PAGE_ZH_CN = "timelinezhcn";

    /**
     * 列表类型页面
     */
    String LIST_PAGE = "listPage";

    /**
     * 时间轴页面
     */
    String TIME_LINE_PAGE = "timelinepage";
    /**
     * 时间轴页面
     */
    String TIME_LINE_PAGE_TYPE = "timeline";
    /**
     * The text "true" is held as a String, so it is compared with equals and not read as a
     * boolean.
     */
    String TIME_LINE_PAGE_VALUE = "true";

    /**
     * 是否展示封账数据
     */
    String SHOW_VALID = "showvalid";

    /**
     * 是否展示标识前有效数据（true：展示，false：不展示）
     */
    String SHOW_VALID2 = "showvalid2";

    /**
     * 是否隐藏帮助提示
     */
    String HIDE_HELP_TIPS = "hideDelptips";

    /** 任职记录 工作地点 */
    String WORKPLACE                                         = "workplace";

    /**
     * 考勤组
     */
    String MANAGINGSCOPE                                     = "managingscope";
    /**
     * Id path under MANAGINGSCOPE; CMPEMP_MANAGESCOPE_ID above reaches the same managingscope.id
     * one level deeper, through cmpemp.
     */
    String MANAGINGSCOPE_ID                                  = "managingscope.id";
    /**
     * 规则规则的业务状态
     */
    String BUSINESS_STATUS                                   = "businessstatus";
    /**
     * 异常处理标签页
     */
    String TIPS_LABEL_AP                                     = "tipslabelap";


    /**
     * Name paths paired with DEPENDENCY_ID and DEPENDENCYTYPE_ID.
     */
    String DEPENDENCY_NAME                                   = "dependency.name";
    String DEPENDENCYTYPE_NAME                               = "dependencytype.name";

    /**
     * Sub-property paths under ATT_TAG, alongside ATT_TAG_ID.
     */
    String ATTTAG_NAME                                       = "atttag.name";
    String ATTTAG_ATTENDSTATUS                               = "atttag.attendstatus";

    /** 任职记录 员工个人信息中人员公司 */
    String PERSONCOMPANY                    ="personcompany";
    /** 性别编码 */
    String GENDER_NUMBER                    ="gender.number";
    /**
     * 档案及人员业务关系f7隐藏插件context上下文的元单据id参数
     */
    String FILEF7_FORMID                    ="fileF7FormId";
    /**
     * 档案及人员业务关系f7隐藏插件context上下文的应用标识参数
     */
    String FILEF7_APPID                = "fileF7AppId";

    /**
     * 是否末次入职取档案+人员业务关系
     */
    String LAST_STORAGE                = "laststorage";
    /**
     * 人员id+ fid
     */
    String KEY_PERSON_NUM                = "personnum";

    /**
     * 首个入职
     */
    String FIRST_NOT_STORAGE                = "firstnotstorage";


    /**
     * Paths under the periodentry key (PERIOD_ENTRY) that reach its mhsa, begindate and enddate
     * sub-fields.
     */
    String FIELD_PERIOD_PERIODENTRY_MHSA             ="periodentry.mhsa";
    String FIELD_PERIODENTRY_BEGINDATE             ="periodentry.begindate";
    String FIELD_PERIODENTRY_ENDDATE             ="periodentry.enddate";


}
