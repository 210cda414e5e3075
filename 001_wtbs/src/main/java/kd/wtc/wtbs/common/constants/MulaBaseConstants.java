/*
 * Holds shared constants for the base module: default date bounds, a database route, separators,
 * operation codes, status and data-source codes, entity field keys, control and toolbar ids,
 * numeric helpers and initial collection capacities. Every member is an interface field and so
 * implicitly public, static and final. DB_ROUTE_SWC is built once, when the interface is first
 * initialized, and that single DBRoute instance is shared by every caller. Many values repeat
 * across groups, such as "0", "1", "A" and "_", so a code only has meaning together with the field
 * or group it was taken from.
 */
package kd.wtc.wtbs.common.constants;

import kd.bos.db.DBRoute;

/** 公共常量
 */
public interface MulaBaseConstants {

    /**
     * 缺省开始日期（基础资料）
     */
    String MIN_STARTDATE = "1900-01-01";
    /**
     * 缺省生效日期（基础资料）
     */
    String MIN_EFFECTDATE = "1900-01-01";
    /**
     * 缺省结束日期（基础资料）
     */
    String MAX_ENDDATE = "2999-12-31";
    /**
     *最大失效时间
     */
    String MAX_LOSEEFFECTDATE = "2999-12-31";
    /**
     *最大失效时间
     */
    Long MAX_LOSEEFFECTDATETIME = 32503564800000L;

    /**
     * swc库的路由标识
     */
    String SWC = "swc";
    /** swc库的路由 */
    DBRoute DB_ROUTE_SWC = new DBRoute(SWC);
    /** 查询条件 */
    String KEY_PARAMS = "params";

    /**
     * 逗号分隔
     */
    String COMMA = ",";
    /**
     * 分号分隔
     */
    String SEMICOLON = ";";
    /**
     * 冒号分隔
     */
    String COLON = ":";

    /**
     * 点
     */
    char DOT = '.';

    /**
     * 回车換行符
     */
    String CR = "\r\n";

    /**
     * 下划线
     */
    String UNDERLINE = "_";

    /**
     * 星号
     */
    String ASTERISK = "****";

    /**
     * 人员标识,操作类用
     */
    String PERSON =  "person" ;

    //长编码分隔符
    String SPLIT_FULL_NAME = "_";
    /**
     * SPLIT_LONG_NUMBER and BREAK are both "!", and SPLIT_FULL_NAME equals UNDERLINE, so text
     * joined with one member of a pair splits the same way with the other.
     */
    String SPLIT_LONG_NUMBER = "!";
    /**
     * The hyphen is not a regex metacharacter outside brackets, so String.split(SPLIT_LEVEL)
     * treats it literally.
     */
    String SPLIT_LEVEL = "-";

    /**
     * "|" is the regex alternation sign, so "a|b".split(SPLIT_FIELD) splits around every empty
     * match and returns [a, |, b]; wrap it in Pattern.quote before splitting.
     */
    String SPLIT_FIELD = "|";

    /**
     * EntityType的number:前系统人员
     */
    String FRONT_SYSTEM_PERSON = "frontsystemperson";

    /**
     * 薪酬福利人员
     */
    String SALARY_SYSTEM_PERSON = "salarynewperson";

    /*租户参数*/
    String ALLOW_NEW_AND_IMPORT = "isallownewandimport";
    /*
      组合新增分隔符
     */
    String BREAK = "!";

    /*操作编码*/
    String NEW = "new";
    /**
     * Operation codes are lowercase strings and String.equals is case-sensitive, so "Save" does
     * not match SAVE; SAVEANDNEW is its own code, not SAVE followed by NEW.
     */
    String SAVE = "save";
    String VIEW = "view";
    String MODIFY = "modify";
    String SAVEANDNEW = "saveandnew";
    String ENABLE = "enable";
    String DISABLE = "disable";
    String DELETE = "delete";
    String AUDIT = "audit";
    String ABANDON = "abandon";
    String UNAUDIT = "unaudit";
    String SUBMIT = "submit";
    String UNSUBMIT = "unsubmit";
    String ASSIGN = "assign";
    String UNASSIGN = "unassign";
    String DONOTHING = "donothing";
    String REFRESH = "refresh";
    String CLOSE = "close";
    /**
     * AUDITPASS and UNAUDITPASS are distinct from AUDIT and UNAUDIT, so a check for one pair does
     * not cover the other.
     */
    String AUDITPASS = "auditpass";
    String UNAUDITPASS = "unauditpass";
    String NEWENTRY = "newentry";
    String DELETEENTRY = "deleteentry";
    String AUDITOR = "auditor";

    String IMPORT = "import";
    String EXPORT = "export";

    /**
     * EDIT ("edit") and MODIFY ("modify") are two different codes.
     */
    String EDIT="edit";

    /*基础属性*/
    String SIMPLENAME = "simplename";
    String ALIAS = "alias";
    String DESCRIPTION = "description";
    String FORMSAVE = "formsave";

    /*单据状态*/
    String STATUS_SAVE = "A";/*暂存*/
    String STATUS_SUBMIT = "B";/*提交*/
    String STATUS_AUDIT = "C";/*审核*/
    String STATUS_LOSEEFFECT = "D";// 已失效
    String STATUS_ABANDONED = "E";/*作废*/

    /*数据来源*/
    String DATASOURCE_NEW = "A";/*新增*/
    /**
     * STATUS_SAVE and DATASOURCE_NEW are both "A", and STATUS_SUBMIT and DATASOURCE_IMPORT are
     * both "B", so a bare letter does not show whether it is a bill status or a data source.
     */
    String DATASOURCE_IMPORT = "B";/*导入*/
    String DATASOURCE_HR_SYNC = "C";/*HR库同步*/
    String DATASOURCE_API_SYNC = "D";/*开放API同步*/

    /*使用状态*/
    String ENABLE_DISABLE = "0";/*禁用*/
    /**
     * These three codes equal DISABLED, ENABLED and UNUSING below, and "0" and "1" also equal
     * BOOLEAN_FALSE, BOOLEAN_TRUE, STR_ZERO and STR_ONE.
     */
    String ENABLE_ENABLE = "1";/*启用*/
    String ENABLE_UNUSING = "2";/*未启用*/
    /**数据状态*/
    String DATA_STATUS_WAITAUDIT = "-5";
    /**
     * Data status codes are strings, so text order differs from numeric order:
     * "-5".compareTo("-2") is positive although -5 is less than -2. Parse them with
     * Integer.parseInt before sorting by value.
     */
    String DATASTATUS_DELETE = "-2";
    String DATASTATUS_ABANDON = "-1";/*无效*/
    String DATASTATUS_WAITEFFECT = "0";/*待生效*/
    String DATASTATUS_EFFECT = "1";/*生效*/
    String DATASTATUS_LOSEEFFECT = "2";/*失效*/

    /*字段*/
    String ID = "id";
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
    String UNIQUECODE = "uniquecode";// 唯一识别码
    String BARCODE = "barcode";
    String QRCODE = "qrcodeap";
    String MASTERID = "masterid";// 主数据ID
    String BILLNAME = "billname";
    String BILLNO = "billno"; // 单据号
    String BILLSTATUS = "billstatus";
    /** 索引*/
    String INDEX = "index";
    /** 组织单元 */
    String BO = "bo";
    /** 组织版本 */
    String VID = "vid";
    /** 主版本 */
    String MVID = "mvid";
    /** 是否允许因为公式修改后带来的数据修改 */
    String ISMODIFY = "ismodify";
    /** 修改说明(公式变化后带来的数据修改) */
    String MODIFYNOTES = "modifynotes";
    /** 数据状态 */
    String DATASTATUS = "datastatus";
    /** 业务有效开始日期 */
    String BSED = "bsed";
    /** 业务有效结束日期 */
    String BSLED = "bsled";
    /** 记录左开区间 */
    String BRED = "bred";
    /** 记录左开区间时间*/
    String BREDT = "bredt";
    /**记录右闭区间*/
    String BRLED = "brled";
    /** 记录右闭区间时间*/
    String BRLEDT = "brledt";
    /** 是否当前版本 */
    String ISLASTVERSION = "islastversion";

    /** 修改说明（公式变化后带来的数据修改）*/
    String PREVMODIFYNOTES = "prevmodifynotes";
    /** 公式是否变化（公式变化后带来的数据修改）*/
    String ISFORMULAMODIFY = "isformulamodify";

    /** 管理组织 */
    String ADMINORG = "adminorg";
    /** 组织id */
    String ORG_ID = "orgId";

    /**
     * ORG_ID above is camelCase "orgId", while ORG and the other field keys are all lowercase, so
     * the two keys are not interchangeable.
     */
    String ORG = "org";

    /** 创建组织 */
    String CREATE_ORG = "createorg";

    /** 使用组织 */
    String USE_ORG = "useorg";

    String CTRL_STRATEGY = "ctrlstrategy";
    //职位-人事事务用
    String POSITION = "position";
    String JOB = "job";

    String EMPGROUP = "empgroup";

    /*控件*/
    String TREEVIEW = "treeview";
    /**
     * TOOLBAR ("toolbarap") and TOOL_BAR ("toolbar") are different strings, not aliases of one
     * key.
     */
    String BILL_LIST = "billlistap";
    String TOOLBAR = "toolbarap";
    String TOOL_BAR = "toolbar";
    String ADV_TOOL_BAR = "advtoolbar";
    String TAB_AP = "tabap";
    /*type*/
    String TYPE = "type";
    String LIST = "list";

    /* 工具栏 标识，用于单据、基础资料等标准页面工具条按钮ID*/
    String TBL_NEW = "tblnew";
    /**
     * Each toolbar id is "tbl" plus an operation name, for example TBL_SUBMIT is "tbl" + SUBMIT
     * and TBL_UNAUDIT is "tbl" + UNAUDIT. TBL_DEL uses "del" rather than DELETE, so an id cannot
     * always be derived by prefixing an operation code.
     */
    String TBL_EDIT =  "tbledit";
    String TBL_DEL = "tbldel";
    String TBL_SAVE = "tblsave";
    String TBL_DISABLE = "tbldisable";
    String TBL_ENABLE = "tblenable";
    String TBL_REFRESH = "tblrefresh";
    String TBL_SUBMIT = "tblsubmit"; // 提交
    String TBL_UNSUBMIT = "tblunsubmit";// 撤销提交
    String TBL_AUDIT = "tblaudit";//审核
    String TBL_UNAUDIT = "tblunaudit";//取消审核
    String TBL_COPY = "tblcopy";
    //子实体
    String ENTRYENTITY = "entryentity";
    String SEQ = "seq";

    /* 数字常量*/
    String STR_ZERO = "0";
    /**
     * These are decimal text, so string order differs from numeric order: STR_TEN "10" sorts
     * before STR_TWO "2".
     */
    String STR_ONE = "1";
    String STR_TWO = "2";
    String STR_THREE = "3";
    String STR_FOUR = "4";
    String STR_FIVE = "5";
    String STR_SIX = "6";
    String STR_SEVEN = "7";
    String STR_EIGHT = "8";
    String STR_NINE = "9";
    String STR_TEN = "10";
    String STR_ELEVEN = "11";
    String STR_TWELVE = "12";

    /** 布尔值-字符型*/
    String BOOLEAN_FALSE = "0"; // AKA F
    String BOOLEAN_TRUE = "1"; // AKA T

    String ENABLED ="1";//启用
    String DISABLED ="0";//禁用
    String UNUSING ="2";//未启用

    int INT_LOWERONE = -1;
    int INT_ZERO = 0;
    long LONG_ZERO = 0L;
    int INT_ONE = 1;
    int INT_TWO = 2;
    int INT_THREE = 3;
    int INT_FOUR = 4;
    int INT_TWENTY = 20;
    int INT_TWENTY_EIGHT = 28;
    int INT_TWENTY_NINE = 29;
    int INT_THIRTY = 30;
    int INT_THIRTY_ONE = 31;
    int INT_ONEHUNDRED = 100;


    /**
     * 基础资料根节点ID
     */
    String ID_ROOTID = "1010";
    /** 行政组织根节点ID*/
    @Deprecated
    String ID_ADMINORG_ROOT = "100000";

    /** 业务单元根节点ID*/
    @Deprecated
    String ID_HRBU_ROOT = "100000";

    /** 系统预置的首个ID*/
    String ID_SYSPRESET_FIRST = "1010";

    /**
     * 树状结构的最大层级
     */
    int TREE_MAX_LEVEL = 15;
    /**
     * 字符串替换用的特殊符
     * 避免占位符报错
     */
    String STRING_REPLACE_CODE = "#";

    /** 空根节点*/
    String EMPTY_ROOT = "emptyRoot";

    /** 简单新建文本框的键值对*/
    String TXT_KEY = "key";
    String TXT_VALUE = "value";

    /**
     * 单据开始日期string
     */
    String STARTDATE = "startdate";
    /**
     * STARTDATE and ENDDATE are field keys. The default bounds MIN_STARTDATE and MAX_ENDDATE are
     * zero-padded, year-first yyyy-MM-dd text, so plain string comparison agrees with date order.
     */
    String ENDDATE = "enddate";

    /* 服务参数  数据库操作*/
    /** 删除VID */
    String OPTION_DELETEVID = "deleteVid";
    /** 修改VID */
    String OPTION_UPDATEVID = "updateVid";
    /** 更新BRLED字段*/
    String OPTION_UPDATEBRLED = "updateBrled";
    /**
     *更新当前版本的BRLED字段
     */
    String OPTION_UPDATECURRBRLED = "updateCurrBrled";
    /**
     *更新下一版本的BRLED字段
     */
    String OPTION_UPDATENEXTBRLED = "updateNextBrled";

    /*一些标准业务对象的id*/
    /** SWC 业务列表类型 */
    String SWC_LIST = "swc_list";
    /** bos基础 业务列表类型 */
    String BOS_LIST_F7 = "bos_listf7";
    /** bos基础 bosTree列表业务列表类型 */
    String BOS_TREE_LIST_F7 = "bos_treelistf7";
    /** HSBP_NOLINE_LIST模式页面 getListUI*/
    String HSBP_NOLINE_LIST = "hsbp_noline_list";

    /**salaryitem*/
    /**薪资项目号uniquecode前缀*/
    String UNIQUECODEPREFIX_SALARYITEM = "SI_";

    /**默认头像*/
    String DEFAULT_PORTRAIT ="/images/pc/emotion/default_person_82_82.png";

    /**
     * Locale codes use the underscore form that Locale.toString returns (Locale.SIMPLIFIED_CHINESE
     * gives "zh_CN"), not the hyphenated tag that Locale.forLanguageTag expects.
     */
    String ZH_CN ="zh_CN";
    String ZH_TW ="zh_TW";
    String EN_US ="en_US";

    /**常用集合类的初始容量*/
    /** ArrayList*/
    int INITCAPACITY_ARRAYLIST = 10;
    /** HashMap*/
    int INITCAPACITY_HASHMAP = 16;
    /** HsahSet*/
    int INITCAPACITY_HSAHSET = 16;
    /** Hashtable*/
    int INITCAPACITY_HASHTABLE = 11;


    /*其他*/
    /** 单据保存 标识字段 删除状态*/
    String STATUS_DELETE = "LD";

    //中国身份证号长度
    int CN_ID_CARD_LENGTH = 18;
}
