/*
 * Shared constants for the wtc modules: operation keys, status codes, field and control keys,
 * separators, date patterns and a database route. Every field of an interface is implicitly public
 * static final. The String, char and int values are compile-time constants that callers copy into
 * their own class files, so changing a value means recompiling every user. DB_ROUTE_WTC,
 * MAX_LOSEEFFECTDATETIME and opList are not constant expressions; they are built once when the
 * interface is initialized and are read through it at run time. Many values repeat under different
 * names, so two equal strings here do not mark two distinct meanings.
 */
package kd.wtc.wtbs.common.constants;

import java.util.Arrays;
import java.util.List;

import kd.bos.db.DBRoute;

/**
 * @Description 常量类
 */
public interface WTCCommonConstants {
    /**
     * The text "wtc" is also the key of the database route built in DB_ROUTE_WTC further down, so
     * changing this value changes that route too.
     */
    String WTC = "wtc";
    String WTTE = "wtte";
    /**
     * Same image path as DEFAULT_PROTRAIT further down; the two are separate constants and must be
     * changed together.
     */
    String DEFAULT_IMAGE = "/images/pc/emotion/default_person_82_82.png";
    /**
     * The minimum and maximum dates are text in the DEF_DATE_FORMAT pattern yyyy-MM-dd and must be
     * parsed with that pattern before they can be compared as dates.
     */
    String MIN_STARTDATE = "1900-01-01";
    String MIN_EFFECTDATE = "1900-01-01";
    String MAX_ENDDATE = "2999-12-31";
    String MAX_LOSEEFFECTDATE = "2999-12-31";
    /**
     * Boxed Long rather than long, so it is not a compile-time constant; compare it with equals or
     * after unboxing, because == between two Long objects compares references.
     */
    Long MAX_LOSEEFFECTDATETIME = 32503564800000L;


    String PARENTHESES_L = "(";
    String PARENTHESES_R = ")";
    String COMMA = ",";
    char COMMA_CHAR = ',';
    String SEMICOLON = ";";
    char SEMICOLON_CHAR = ';';
    String COLON = ":";
    char COLON_CHAR = ':';
    String DOT = ".";
    String CR = "\r\n";
    String UNDERLINE = "_";
    char CHAR_UNDERLINE = '_';
    String ASTERISK = "****";
    String NOTHING = "";
    String STOP_SIGN = "、";
    /**
     * The number 12289 is the code point of the same character held in STOP_SIGN, and 32 on the
     * next line is the ASCII space; both are written as numbers, so an edit must change the code
     * point.
     */
    char STOP_SIGN_CHAR = 12289;
    char BLANK_CHAR = 32;
    String PERCENT = "%";

    /**
     * Same underscore as UNDERLINE and CHAR_UNDERLINE under another name; the constants are
     * independent, so changing one leaves the others as they are.
     */
    String SPLIT_FULL_NAME = "_";
    char SPLIT_FULL_NAME_CHAR = '_';
    String SPLIT_LONG_NUMBER = "!";
    char SPLIT_LONG_NUMBER_CHAR = '!';
    String SPLIT_LEVEL = "-";
    String SPLIT_FIELD = "|";

    /**
     * STR_STARTDATE and STR_ENDDATE have the same text as STARTDATE and ENDDATE further down, and
     * BSED and BSLED match the effective-date keys in WTCHisConstants.
     */
    String STR_STARTDATE = "startdate";
    String BSED = "bsed";
    String STR_ENDDATE = "enddate";
    String BSLED = "bsled";

    /** --操作-- */
    String NEW = "new";
    String SAVE = "save";
    String MODIFY = "modify";
    String EDIT="edit";
    String SAVEANDNEW = "saveandnew";
    String ENABLE = "enable";
    String DISABLE = "disable";
    String DELETE = "delete";
    String AUDIT = "audit";
    String UNAUDIT = "unaudit";
    String SUBMIT = "submit";
    String SUBMITANDAUDIT = "submitandaudit";
    String UNSUBMIT = "unsubmit";
    String ASSIGN = "assign";
    String UNASSIGN = "unassign";
    String DONOTHING = "donothing";
    String REFRESH = "refresh";
    String CLOSE = "close";
    String AUDITPASS = "auditpass";
    String UNAUDITPASS = "unauditpass";
    String NEWENTRY = "newentry";
    String DELETEENTRY = "deleteentry";
    String AUDITOR="auditor";
    String DISCARD = "discard";
    String SUBMITEFFECT = "submiteffect";
    String CONFIRM = "confirm";
    String ADDENTRY = "addentry";
    String GETLOOKUPLIST = "getLookUpList";
    String WFAUDITING = "wfauditing";

    String WFREJECTTOSUBMIT = "wfrejecttosubmit";
    String WFAUDITPASS = "wfauditpass";
    String WFAUDITNOTPASS = "wfauditnotpass";


    /** --状态-- */
    String STATUS_SAVE = "A";
    String STATUS_SUBMIT = "B";
    String STATUS_AUDIT = "C";
    String STATUS_LOGICDELETE = "LD";

    String AUDITSTATUS_SAVE = "A";
    String AUDITSTATUS_SUBMIT = "B";
    String AUDITSTATUS_AUDITPASS = "C";
    String AUDITSTATUS_AUDITING = "D";
    String AUDITSTATUS_AUDITNOTPASS = "E";
    String AUDITSTATUS_DISCARD = "F";
    String AUDITSTATUS_REJECTTOSUBMIT = "G";

    String BILLSTATUS_SAVE = "A";
    String BILLSTATUS_SUBMIT = "B";
    String BILLSTATUS_AUDITPASS = "C";
    String BILLSTATUS_AUDITING = "D";
    String BILLSTATUS_AUDITNOTPASS = "E";
    String BILLSTATUS_DISCARD = "F";
    String BILLSTATUS_REJECTTOSUBMIT = "G";
    String BILLSTATUS_LOGICDELETE = "LD";

    /**
     * Operation-type codes are the digit strings "1" to "8", not ints, so they must be compared
     * with equals.
     */
    String OP_TYPE_SAVE = "1";
    String OP_TYPE_ADD = "2";
    String OP_TYPE_UPDATE = "3";
    String OP_TYPE_DELETE = "4";
    String OP_TYPE_ENABLE = "5";
    String OP_TYPE_DISABLE = "6";
    String OP_TYPE_VALIDATE = "7";
    String OP_TYPE_COVER = "8";

    /** --基础字段 */
    String ID = "id";
    String VID = "vid";
    String NUMBER = "number";
    String NAME = "name";
    String PARENT = "parent";
    String STATUS = "status";
    String LEVEL = "level";
    String IS_LEAF = "isleaf";
    String LONGNUMBER = "longnumber";
    String FULLNAME = "fullname";
    String CREATOR = "creator";
    String CREATETIME = "createtime";
    String MODIFYTIME = "modifytime";
    String MODIFIER = "modifier";
    String DISABLER = "disabler";
    String DISABLEDATE = "disabledate";
    String GROUP = "group";
    String ISSYSPRESET = "issyspreset";
    String AUDITSTATUS = "auditstatus";

    /** 员工、人员、部门相关字段 */
    String SIMPLE_NAME = "simplename";
    String EVENTEFFECTDATE = "eventeffectdate";
    String INDEX = "index";
    String DESCRIPTION = "description";
    String ADMINORG = "adminorg";
    String ORG_ID = "orgId";
    String ORG = "org";
    String CREATE_ORG = "createorg";
    String USE_ORG = "useorg";
    String CTRL_STRATEGY = "ctrlstrategy";
    String POSITION = "position";
    String JOB = "job";
    String HRBU = "hrbu";
    String CMPEMP = "cmpemp";
    String DEPEMP = "depemp";
    String EMPLOYEE = "employee";
    String PERSON = "person";
    String SOURCE = "source";
    String SOURCE_ERFILE = "erfile";
    String AFFILIATEADMINORG = "affiliateadminorg";
    String EMPGROUP = "empgroup";
    String DEPENDENCY = "dependency";
    String DEPENDENCYTYPE = "dependencytype";
    String EMPPOSREL = "empposrel";
    String HEADSCULPTURE = "headsculpture";

    /** 基础控件--*/
    String TREEVIEW = "treeview";
    String BILL_LIST = "billlistap";
    String TOOLBAR = "toolbarap";
    String TOOL_BAR = "toolbar";
    String TAB_AP = "tabap";
    String TYPE = "type";
    String LIST = "list";

    String TBL_NEW = "tblnew";
    String TBL_EDIT = "tbledit";
    String TBL_DEL = "tbldel";
    String TBL_SAVE = "tblsave";
    String TBL_DISABLE = "tbldisable";
    String TBL_ENABLE = "tblenable";
    String TBL_REFRESH = "tblrefresh";
    String TBL_SUBMIT = "tblsubmit";
    String TBL_UNSUBMIT = "tblunsubmit";
    String TBL_AUDIT = "tblaudit";
    String TBL_UNAUDIT = "tblunaudit";

    String TBL_LOG = "log";
    String BAR_SAVE = "bar_save";

    String BAR_EDIT = "bar_edit";
    String BAR_AUDIT = "bar_audit";
    String BAR_SUBMIT = "bar_submit";

    String BAR_UNSUBMIT = "bar_unsubmit";
    String BAR_SUBMITEFFECT = "bar_submiteffect";
    String BAR_DISCARD = "bar_discard";
    String BAR_DISABLE = "bar_disable";

    String BAR_VIEWFLOWCHART = "bar_viewflowchart";



    String ENTRYENTITY = "entryentity";
    String SEQ = "seq";
    String FBASEDATAID = "fbasedataid";

    /**
     * ENABLED, DISABLED and UNUSING reuse "1", "0" and "2", so their values overlap with STR_ONE,
     * STR_ZERO and STR_TWO and with the matching chars.
     */
    String STR_ZERO = "0";
    String STR_ONE = "1";
    String STR_TWO = "2";
    String STR_THREE = "3";
    String STR_FOUR = "4";
    String STR_FIVE = "5";
    String STR_SIX = "6";

    char CHAR_ZERO = '0';
    char CHAR_ONE = '1';
    String ENABLED = "1";
    char ENABLED_CHAR = '1';
    String DISABLED = "0";
    char DISABLED_CHAR = '0';
    String UNUSING = "2";
    char UNUSING_CHAR = '2';

    int INT_LOWERONE = -1;
    int INT_ZERO = 0;
    long LONG_ZERO = 0L;
    /**
     * LONG_ROOTID is 100000, the same number that the deprecated ID_ADMINORG_ROOT and ID_HRBU_ROOT
     * hold as strings.
     */
    long LONG_ROOTID = 100000L;
    int INT_ONE = 1;
    int INT_TWO = 2;
    int INT_THREE = 3;
    int INT_FOUR = 4;
    int INT_FIVE = 5;
    int INT_SIX = 6;
    int INT_SEVEN = 7;
    int INT_EIGHT = 8;
    int INT_NINGHT = 9;
    int INT_TEN = 10;
    int INT_NINETEEN = 19;
    int INT_TWENTY = 20;
    int INT_THIRTY = 30;
    int INT_ONEHUNDRED = 100;
    int INT_CAPACITY = 16;
    int INT_ONETHOUSAND = 1000;
    /**
     * "1010" appears again as ID_SYSPRESET_FIRST and NUMBER_1010; these are three separate
     * constants with equal text.
     */
    String ID_ROOTID = "1010";
    /**
     * @deprecated
     */
    @Deprecated
    String ID_ADMINORG_ROOT = "100000";
    /**
     * @deprecated
     */
    @Deprecated
    String ID_HRBU_ROOT = "100000";
    String ID_SYSPRESET_FIRST = "1010";
    int TREE_MAX_LEVEL = 15;
    String STRING_REPLACE_CODE = "#";
    String EMPTY_ROOT = "emptyRoot";
    String TXT_KEY = "key";
    String TXT_VALUE = "value";
    /**
     * JSON text for an empty filter: an empty filterRow array and forList set to false.
     */
    String FILTER_SET_NULL_STR = "{\"filterRow\":[],\"forList\":false}";

    /** 单据过滤组织业务对象 **/
    String PAGE_DEPEMPTREELISTF7 = "hbss_depemptreelistf7";

    /**
     * EVENTSTRATEGY_ONBOARDING and OP_ONBOARDING carry the same text, "onboarding".
     */
    String EVENTSTRATEGY_ONBOARDING = "onboarding";
    String EVENTSTRATEGY_HWDATAMIGRATION = "hwdatamigration";
    String EVENTSTRATEGY_ERFILECHANGE = "erfilechange";
    String OP_ADDNEWERFILE = "addNewERFile";
    String OP_UPDATEERFILE = "updateERFile";
    String OP_ONBOARDING = "onboarding";
    String OP_TRANSFER = "transfer";
    String OP_QUIT = "quit";
    String OP_REGULAR = "regular";

    String NUMBER_1010 = "1010";
    String NUMBER_1020 = "1020";
    String NUMBER_1030 = "1030";
    String NUMBER_1040 = "1040";
    String NUMBER_1050 = "1050";
    String NUMBER_1060 = "1060";
    String NUMBER_1070 = "1070";
    String NUMBER_1080 = "1080";
    String NUMBER_1090 = "1090";
    String NUMBER_1100 = "1100";
    String NUMBER_1110 = "1110";
    String NUMBER_1120 = "1120";
    String NUMBER_1130 = "1130";
    String NUMBER_1140 = "1140";
    String NUMBER_1150 = "1150";
    String NUMBER_1160 = "1160";
    String NUMBER_1170 = "1170";
    String NUMBER_1180 = "1180";
    String NUMBER_1190 = "1190";

    String KEY_IMG_CREATOR_ID = "creatorid";
    /**
     * KEY_IMG_CREATE_TIME has the same text as CREATETIME, and KEY_IMG_URL and KEY_IMG_URLS_KEY
     * are both "url".
     */
    String KEY_IMG_CREATE_TIME = "createtime";
    String KEY_IMG_URL = "url";
    String KEY_IMG_ENTITIY_ID = "entityid";
    String KEY_IMG_BILL_NO = "billno";
    String KEY_IMG_ATTM_KEY = "attmkey";
    String KEY_IMG_URLS_KEY = "url";

    String KEY_BTN_SAVE = "btnsave";
    String KEY_BTN_CANCEL = "btncancel";
    String KEY_BTN_CLOSE = "btnclose";
    /**
     * Full-width brackets, which are different characters from the ASCII PARENTHESES_L and
     * PARENTHESES_R.
     */
    String LEFT_BRACKET = "（";
    String RIGHT_BRACKET = "）";

    String INPUTDEVICETYPE_PC = "PC";
    String INPUTDEVICETYPE_MOBILE = "MOBILE";
    String INPUTDEVICETYPE_OTHERS = "OTHERS";

    String WORKLIFE_RULE_LAST = "1";
    String WORKLIFE_RULE_FIRST = "2";
    String WORKLIFE_RULE_TOTAL = "3";

    /**
     * Same path as DEFAULT_IMAGE.
     */
    String DEFAULT_PROTRAIT="/images/pc/emotion/default_person_82_82.png";
    /** 版本表 id字段**/
    String MASTERID = "masterid";

    /**
     * The event status codes are the strings "0", "1", "2", "-1" and "-2"; WTCHisConstants defines
     * the same five values as DATA_STATUS_ constants and adds "-3".
     */
    String EVENT_STATUS_EFFECTED = "0";
    String EVENT_STATUS_EFFECTING = "1";
    String EVENT_STATUS_INVALID = "2";
    String EVENT_STATUS_DISCARD = "-1";
    String EVENT_STATUS_DELETE = "-2";

    /**
     * Opaque application identifier strings; keep each value exactly as written.
     */
    String APPID_HAOS = "W11R1282DJK";
    String APPID_HBOM = "14GH=AK7SK2N";
    String APPID_HBSS = "XYRL3+A8Z+Z";
    String APPID_HEO = "198LGT61FE1D";
    String APPID_HERS = "1830FD9OF/PY";
    String APPID_HJMS = "YJ77I0+4B7J";
    String APPID_HCLS = "/UHHATA9CLWU";
    String APPID_HPBS = "0MKMDD=Z19GD";

    String STR_TRUE = "true";
    String STR_FALSE = "false";
    String SUCCESS = "success";
    String FAIL = "fail";
    String IS_UPDATE = "isupdate";

    /**
     * Patterns follow the usual Java date-pattern letters, where yyyy-MM-dd renders 2999-12-31 and
     * POINT_DATE_FORMAT_SECOND has no separators, giving fourteen digits such as 29991231235959.
     */
    String DEF_DATE_FORMAT = "yyyy-MM-dd";
    String DEF_YEAR_FORMAT = "yyyy";
    String DATE_FORMAT_YMD_HMS  = "yyyy-MM-dd HH:mm:ss";
    String DATE_FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";
    String POINT_DATE_FORMAT = "yyyy.MM.dd";
    String POINT_DATE_FORMAT_SECOND = "yyyyMMddHHmmss";

    //引入单据交互
    String BO = "bo";
    String BOID = "boid";
    String DATASTATUS ="datastatus";
    String BUTTON_DONOTHING_VIEWHISLIST = "donothing_viewhislist";
    String BUTTON_DONOTHING_MODIFY = "donothing_modify";
    String BUTTON_DONOTHING_VIEWHIS = "donothing_viewhis";
    String BUTTON_DONOTHING_SAVEHIS = "donothing_savehis";
    String STR_MODIFYNOTES = "modifynotes";
    String STR_PREVMODIFYNOTES = "prevmodifynotes";
    String STR_VID = "vid";
    String CLICK = "click";
    String STR_WORKPLACE = "workplace";
    String BEGIN_DATE = "begindate";

    /**
     * 截取记录处理类
     */
    String WTC_NOTIME_HANDLER_SERVICE = "kd.wtc.wtbs.business.history.service.WTCNonTimeSeqAttachService";

    /**
     * 劳动关系类型
     **/
    String LABOR_REL_TYPE = "laborreltype";

    /**
     * 劳动关系状态
     **/
    String LABOR_REL_STATUS = "laborrelstatus";
    String COMPANY = "company";

    String CREATOR_POINT_NAME = "creator.name";
    String CREATEDATE = "createdate";

    // 摘要
    String SUMMARY = "basesummary";

    String PARAM_TAG_TYPE = "param_tag_type";

    /**
     * The value is exactly "bill@#$status", which differs from BILLSTATUS ("billstatus") further
     * down; the two are not interchangeable.
     */
    String BILL_STATUS = "bill@#$status";
    String STARTDATE = "startdate";
    String ENDDATE = "enddate";
    String ATT_PERIODID = "attPeriodId";
    String CREATOR_POINT_ID = "creator.id";
    /**
     * Built once when the interface is initialized and shared by every user; the route is keyed by
     * the WTC value "wtc".
     */
    DBRoute DB_ROUTE_WTC = new DBRoute(WTC);

    String DATE_RANGE_CHILDPAGEID = "childpageId";

    /**
     * 取数条件分录页面对象标识
     */
    String TARGETCONDITIONAP="targetconditionap";

    /**
     * 数据规则 默认值
     */
    String INITSTATUS= "initstatus";

    /**
     * 控制策略
     */
    String CTRL_STRATEGY_GRADE="1";
    String CTRL_STRATEGY_FREEDOM="2";
    String CTRL_STRATEGY_ALL="5";
    String CTRL_STRATEGY_MANAGEMENT="6";
    String CTRL_STRATEGY_PRIVATE="7";
    String BILLSTATUS="billstatus";

    /**
     * 输入设备类型
     *
     */
    String BILLNO="billno";
    String INPUTDEVICETYPE="inputdevicetype";
    String ISEXISTSWORKFLOW="isexistsworkflow";

    String BARCODE="barcode";

    /**
     * 审核日期
     */
    String AUDITDATE = "auditdate";

    /**
     * 指定应用标识
     */
    String KEY_CHECK_RIGHT_APPID = "checkRightAppId";

    /**
     * Arrays.asList returns a fixed-size list shared by all callers: add and remove throw
     * UnsupportedOperationException, while set would change it for everyone. The list holds nine
     * operation keys, two of which carry the same text as OP_CONFIRM_CHANGE and
     * OP_CONFIRM_CHANGE_NO_AUDIT in WTCHisConstants.
     */
    List<String> opList = Arrays.asList("save", "submit", "unsubmit", "enable", "disable", "audit", "confirmchangenoaudit", "confirmchange", "unaudit");

    /**仅显示列表*/
    String ONLYSHOWLIST = "onlyShowList";

    /** 创建组织的ID */
    String CREATEORG_ID = "createorg.id";
    /**
     * Dotted keys such as this one, CREATEORG_ID and CREATOR_POINT_ID join a field key and a
     * sub-property with a dot, so renaming either part changes the path.
     */
    String ATTFILEID_NUMBER = "attfileid.number";
}
