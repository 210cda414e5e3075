package kd.wtc.wtbs.common.constants;

/**
 * @description:  wts排班模块实体常量信息
 */
public interface EntityNumberWtsConst {

    /** 排班模块名称 */
    String APP_NAME = "wts";

    /** 排班模块id */
    String APP_ID = "19KOKMMSZFZJ";

    /** 班次组信息页面标识 */
    String PAGE_SHIFT_GROUP = "wts_shiftgroup";

    /** 班次编码 */
    String PAGE_SHIFT_ENTRY = "wts_shiftentry";

    /** 授权考勤组织 */
    String PAGE_SHIFT_AUTH_ORG = "wts_shiftauthorg";

    /** 个人排班 */
    String PAGE_PERSON_ROSTER = "wts_personroster";

    /** 考勤组织排班 */
    String PAGE_ORG_ROSTER = "wts_orgroster";

    /** 排班组排班 */
    String PAGE_GROUP_ROSTER = "wts_grouproster";

    /** 授权考勤组织[适配f7] */
    String PAGE_SHIFT_AUTH_LISTF7 = "wts_authlistf7";

    /** 排班信息页面 */
    String PAGE_ROSTER_VIEW = "wts_rosterview";

    /** 排班参数页面 */
    String PAGE_ROSTER_PARAM = "wts_rosterparam";

    /** 排班运营 */
    String PAGE_ROSTER_OPSTAT = "wts_rosteropstat";

    /** 排班方式:排班类型 */
    String ROSTER_TYPE = "rostertype";

    /** 排班日期 */
    String ROSTER_DATE = "rosterdate";

    /** 排班方式:排班来源 */
    String ROSTER_SOURCE = "rostersource";

    /** 排班方式:是否有调班 */
    String IS_CHANGE = "ischange";

    /** 班次基础信息:节假日标记 */
    String HOLIDAY = "holiday";

    /** 班次基础信息:日期类型 */
    String DATE_TYPE = "datetype";

    /** 班次基础信息:排班状态:工作 */
    String STATUS_WORK = "A";

    /** 班次基础信息:排班状态:休息 */
    String STATUS_REST = "B";

    /** 班次基础信息:排班状态:节假日 */
    String STATUS_HOLIDAY = "C";

    /** 排班执行:计划完成人次 */
    String PLAN_COMPLETE = "plancomplete";

    /** 班次-排班时段:是否锁定 */
    String IS_LOCK = "islock";

    /** 考勤档案基础信息 */
    String ATT_FILE_BASE = "attfilebase";

    /** 班次 */
    String SHIFT = "shift";

    /** 行政组织 */
    String ADMINORG = "adminorg";

    /** 排班生成审核日志页面 */
    String PAGE_WTS_ROSTERLOGINFO = "wts_rosterloginfo";

    /** 排班日志单据页面名称 */
    String PAGE_WTS_ROSTERLOG = "wts_rosterlog";
}
