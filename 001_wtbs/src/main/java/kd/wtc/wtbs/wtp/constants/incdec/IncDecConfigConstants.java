/*
 * Collects the string keys used by the increase/decrease-time pages: page names, toolbar and entry
 * field keys, operation keys, sub-view and cache keys, and the code values stored in enum-like
 * fields. As interface fields they are implicitly public static final. Values are matched as
 * case-sensitive strings. Many keys come in pairs, where a SERIAL_ key mirrors a plain one for the
 * serial page.
 */
package kd.wtc.wtbs.wtp.constants.incdec;

/**
 * 增减时常量
 **/
public interface IncDecConfigConstants {

    /**
     * 具体业务页面
     */
    // 条件设置
    String PAGE_WTP_INCDECCOND = "wtp_incdeccond";
    // 流水制配置规则
    String PAGE_WTP_INCDECSERIALCONF = "wtp_incdecserialconf";
    // 时长制配置规则
    String PAGE_WTP_INCDECCONFTIME = "wtp_incdecconftime";
    // 次数制配置规则
    String PAGE_WTP_INCDECCONFNO = "wtp_incdecconfno";
    /**
     * Result page key; like the page keys above, its value starts with wtp_incdec.
     */
    String PAGE_WTP_RESULT = "wtp_incdecresult";

    /**
     * 页面工具栏
     */
    // 更多查询条件
    String ADVCONTOOLBARAP = "advcontoolbarap";
    //流水制-查询条件工具栏
    String SERIAL_TOOLBARAP = "serialtoolbarap";

    /**
     * 增减时公共控件
     */
    // 适用类型
    String SUITTYPE = "suittype";
    // 条件生成JSON
    String CONDITIONJSON = "conditionjson";
    // 目标考勤项目AP
    String TARGETCONDITIONAP = "targetconditionap";

    /**
     * 增减时触发方式
     */
    String TRIGGERTYPE = "triggertype";

    /**
     * TRIGGERTYPE codes are digit strings, so checks must compare against "1", "2" or "3" as text,
     * not as integers.
     */
    String TRIGGERTYPE_VALUE_ONE = "1";

    String TRIGGERTYPE_VALUE_TWO = "2";

    String TRIGGERTYPE_VALUE_THREE = "3";

    // 流水制界面展示触发方式
    String TRIGGERTYPESHOW = "triggertypeshow";
    /**
     * A separate letter code set, A through E, listed under TRIGGERTYPESHOW; it shares no value
     * with the digit codes of TRIGGERTYPE.
     */
    String TRIGGERTYPE_VALUE_A = "A";
    String TRIGGERTYPE_VALUE_B = "B";
    String TRIGGERTYPE_VALUE_C = "C";
    String TRIGGERTYPE_VALUE_D = "D";
    String TRIGGERTYPE_VALUE_E = "E";

    /**
     * 分录字段
     */
    // 主减字段
    String ENTRYENTITY = "entryentity";
    // 流水制-条件设置分录
    String SERIAL_ENTRYENTITY = "serialentryentity";
    // 界面条件展示
    String CONDITIONSTR = "conditionstr";
    //流水制-考勤项目条件
    String SERIAL_ITEMCONDITIONSTR = "serialconditionstr";
    //流水制-日期条件展示
    String SERIAL_DATECONDITIONSTR = "serialdateconditionstr";
    // 界面结果展示
    String RESULTSTR = "resultstr";
    //流水制-结果展示
    String SERIAL_RESULTSTR = "serialresultstr";
    // 日期条件转化
    String DAY_CONDITIONSTR = "dayconditionstr";

    //期间限制
    String SERIALLIMIT = "seriallimit";
    //增减时期间
    String SERIALPERIOD = "serialperiod";
    //允许跨越适用期间更新配置
    String SERIALPERIODCROSS = "serialperiodcross";

    //增减时期间-换班后剩余班次
    String SERIALPERIOD_VALUE_ONE = "1";
    //增减时期间-换班前班次
    String SERIALPERIOD_VALUE_ZERO = "0";

    //枚举-出勤班次类型
    String SHIFTTYPE = "shifttype";
    //枚举-出勤班次类型
    String SERIAL_SHIFTTYPE = "serialshifttype";

    /**
     * Shift type codes are digit strings, and "0" and "1" reuse the same text as the SERIALPERIOD
     * values above, so a value only has meaning together with the field it was read from.
     */
    String SHIFTTYPE_VALUE_ZERO = "0";//出勤班次

    String SHIFTTYPE_VALUE_ONE = "1";//换班后剩余班次

    String SHIFTTYPE_VALUE_TWO = "2";//换班后新增班次

    //监测的考勤项目
    String CURATTITEM = "curattitem";
    //基础信息表中其他考勤项目
    String BATTITEM = "battitem";
    //结果考勤项目
    String RESULT_ATTITEM = "resultattitem";

    //条件考勤项目
    String RECORD_ATTITEM = "recordattitem";

    //是否单点触发
    String IS_RECORD = "isrecord";
    //达到第几次
    String SERIAL_NUM = "serialnum";
    //满足一次
    String REACH_TYPE = "reachtype";
    //指定次数
    String REACH_NUM = "reachnum";

    //增减关系
    String INDECRREL = "indecrrel";
    //增减关系
    String SERIAL_INDECRREL = "serialindecrrel";

    /**
     * The letters A, B and C also appear as DAYTYPE and RESULTREL codes in this interface, so a
     * stored letter must be read together with its field.
     */
    String INDECRREL_VALUE_A = "A";//减
    String INDECRREL_VALUE_B = "B";//加
    String INDECRREL_VALUE_C = "C";//录入值+结果值

    //增减值
    String INDECRVALUE = "indecrvalue";
    //增减值
    String SERIAL_INDECRVALUE = "serialindecrvalue";

    //计算区间
    String DAYTYPE = "daytype";
    //计算区间
    String SERIAL_DAYTYPE = "serialdaytype";

    /**
     * A through D are the only DAYTYPE codes defined here; a value outside them matches no
     * constant.
     */
    String DAYTYPE_VALUE_A = "A";//剩余班次时间求交集

    String DAYTYPE_VALUE_B = "B";//自定义配置

    String DAYTYPE_VALUE_C = "C";//剩余班次与出勤班次求交集

    String DAYTYPE_VALUE_D = "D";//班次间时长

    //区间范围
    String REGULARTIME = "regulartime";
    //限制条件逻辑关系
    String LOGICTYPE = "logictype";
    //限制条件逻辑关系
    String SERIAL_LOGICTYPE = "seriallogictype";
    //限制条件逻辑明细
    String LOGICSTR = "logicstr";
    //限制条件逻辑明细
    String SERIAL_LOGICSTR = "seriallogicstr";

    /**
     * This value is camelCase and IS_SYN below is all capitals, unlike the lowercase keys around
     * them; string matching is case-sensitive, so the exact spelling must be kept.
     */
    String COND_COLLECT = "condCollect";  //用于展示条件的字符串

    String IS_SYN = "IS_SYN";

    //触发条件逻辑关系
    String CONDITION_LOGIC = "conditionlogic";

    //期间限制分录
    String LIMIT_ENTRY = "condsubentryentity";

    //流水制-期间限制分录
    String SERIAL_LIMIT_ENTRY = "serialsubentryentity";

    //期间限制约束条件代码
    String LIMITNO = "limitno";

    //流水制-期间约束条件
    String SERIAL_LIMITNO = "seriallimitno";

    //判断字段
    String CONDATTITEM = "condattitem";

    //流水制-判定项目
    String SERIAL_CONDATTITEM = "serialcondattitem";

    //类型
    String DATATYPE = "datatype";

    //关系
    String CONDREL = "condrel";

    //流水制-关系
    String SERIAL_CONDREL = "serialcondrel";

    //条件值
    String CONDVALUE = "condvalue";

    //流水制-条件值
    String SERIAL_CONDVALUE = "serialcondvalue";

    //单位
    String UNIT = "unit";

    //单位别名
    String FBASEDATAID_UNIT = "fbasedataid.unit";

    //结果分录
    String RESULT_ENTRY = "resultsubentryentity";

    //结果字段
    String RESULTITEM = "resultitem";

    //结果字段id
    String RESULTITEM_ID = "resultitem.id";

    //结果-前一条结果
    String PRIODRESULTREL = "priodresultrel";


    //结果关系
    String RESULTREL = "resultrel";

    String RESULTREL_VALUE_A = "A";              //结果关系-舍弃前一条,保留新增数值

    String RESULTREL_VALUE_B = "B";              //结果关系-保留前一条,丢弃新增数值(以保留先到值为准)

    String RESULTREL_VALUE_C = "C";              //结果关系-累加

    //增减值
    String RESULTVALUE = "resultvalue";

    /**
     * 动态表单
     */
    String RANGEDATE_FLEX = "rangedateflex";
    /**
     * Dynamic form keys come in groups per sub-form. Regular time and the not-condition each have
     * a flex, an add flex, an action id and an add-result flex. The result group has only an add
     * flex and an action id.
     */
    String TRIGGER_FLEX = "triggerflex";
    String BASIC_FLEX = "basicflex";
    String SERIALITEM_FLEX = "serialitemflex";
    String REGULARTIME_FLEX = "regulartimeflex";
    String REGULARTIMEADD_FLEX = "regulartimeaddflex";
    String ACTIONID_REGULARTIME = "regulartimeactionid";
    String REGULARTIMEADDRESULT_FLEX = "regulartimeaddresultflex";
    String NOT_FLEX = "notflex";
    String NOTADD_FLEX = "notaddflex";
    String ACTIONID_NOTCOND = "notcondactionid";
    String NOTADDRESULT_FLEX = "notaddresultflex";
    String RESULTADD_FLEX = "resultaddflex";
    String ACTIONID_RESULT = "resultactionid";

    /**
     * One cache key each for the regular-time, not-condition and result groups; the result one is
     * stored as resultcache, not resultitemcache.
     */
    String REGULARTIME_CACHE = "regulartimecache";
    String NOTCOND_CACHE = "notcondcache";
    String RESULTITEM_CACHE = "resultcache";

    /**
     * 动态表单数据key
     */
    // 基本信息条件
    String KEY_CONDDATA = "conddata";

    String KEY_RESULTDATA = "resultdata";

    String KEY_DATA = "data";

    String KEY_REFRESHDATA = "refreshdata";

    // 条件工具栏添加的按钮
    String ADVCONBARITEMAP = "advconbaritemap";
    /**
     * Differs from ADVCONBARITEMAP only by the trailing 1, so mixing them up silently selects the
     * other toolbar button.
     */
    String ADVCONBARITEMAP1 = "advconbaritemap1";

    /**
     * 按钮key
     */
    //增加
    String OP_ADD = "add";
    //流水制-增加
    String OP_SERIALADD = "serialadd";
    //编辑
    String OP_EDIT = "edit";
    //流水制-编辑
    String OP_SERIAL_EDIT = "serialedit";
    //查看
    String OP_CONDSEE = "condsee";
    //流水制-查看
    String OP_SERIAL_CONDSEE = "serialcondsee";
    //添加区间范围
    String OP_REGULARTIMEADD = "regulartimeadd";
    //添加约束条件
    String OP_NOTCONDADD = "notcondadd";
    //复制实体行
    String OP_COPY = "copy";
    //删除实体行
    String OP_DELETE = "delete";
    //新增实体行
    String OP_NEWENTRY = "newentry";
    //添加结果
    String OP_ADDRESULT = "addresult";

    /**
     * Each ACTIONID_ value above ends with the same text as KEY_ACTIONID's value, actionid.
     */
    String OP_KEY = "op";
    String KEY_ACTIONID = "actionid";

    /**
     * Five sub-view load keys, one each for time, not-condition, item, condition and result.
     */
    String LOAD_TIME_SUB_VIEW = "load_time_sub_view";
    String LOAD_NOTCOND_SUB_VIEW = "load_notcond_sub_view";
    String LOAD_ITEM_SUB_VIEW = "load_item_sub_view";
    String LOAD_COND_SUB_VIEW = "load_cond_sub_view";
    String LOAD_RESULT_SUB_VIEW = "load_result_sub_view";

    /**
     * A decimal number held as text; it must be parsed before numeric use, and parsing it into
     * BigDecimal keeps both decimals exact.
     */
    String BIG_NUMBER = "9999999999.99";

    String KEY_ISADD = "isAdd";

    String OR = "or";
    String AND = "and";


    /**
     * 次数制-达到第几次
     */
    String SERIALNUM_TAG = "serialnumtag";
    /**
     * 次数制-多久内达到
     */
    String REACHNUM_TAG = "reachnumtag";
    /**
     * 次数制-是否需要同步记录考勤项目
     */
    String ISRECORD_TAG = "isrecordtag";
}
