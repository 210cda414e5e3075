/*
 * Collects string identifiers for the wtp application, such as forms, entries, history tables and
 * a few keys, mostly prefixed wtp_ but also wtc_, brm_ and unprefixed keys such as attfileid or
 * gender. Every field is an implicitly public static final compile-time constant, so dependent
 * classes embed the literal and need recompiling after a value changes. Several names share a
 * literal, e.g. PAG_WTP_OTRULE and PAGE_WTP_OVERWORKRULE both hold "wtp_overworkrule", and
 * PAGE_WTC_ATT_FILE_F7_WIDTH and PAGE_WTC_ATT_FILE_F7_HEIGHT hold numbers as strings ("960",
 * "580") that need parsing. APP_NAME also exists on EntityNumberWtbsConst and
 * EntityNumberWtisConst, so a class implementing more than one must qualify it.
 */
package kd.wtc.wtbs.common.constants;

/**
 * 所有单据名称
 */
public interface EntityNumberWtpConst {

    /**
     * Uses the PAG_ name prefix shared with PAG_WTP_OTCOMPEN, PAG_WTP_OTRULE, PAG_WTP_OTCTRL and
     * PAG_WTP_OTPLAN rather than PAGE_, while its value still starts with wtp_.
     */
    String PAG_WTP_OTSUB = "wtp_otsub";

    //************************换休模块表名 start********************************************
    /**
     * 加班补偿方式
     */
    String PAG_WTP_OTCOMPEN = "wtp_otcompentype";

    //************************假期模块表名 start********************************************
    /**
     * 假期方案设置
     */
    String WTP_VADESET = "wtp_vadeset";

    /**
     * 假期规则
     */
    String WTP_VARULE = "wtp_varule";

    /**
     * 假期规则历史
     */
    String WTP_VARULEHIS = "wtp_varulehis";

    /**
     * 假期适用规则
     */
    String WTP_VASUITRULE = "wtp_vasuitrule";

    /**
     * 假期计算规则
     */
    String WTP_VACALCULRULE = "wtp_vacalculrule";

    /**
     * 基础设置
     */
    String WTP_VABASESET = "wtp_vabaseset";

    /**
     * 假期变更设置
     */
    String WTP_VACHANGESET = "wtp_vachangeset";

    /**
     * 异常方案
     */
    String WTP_EXSCHEME = "wtp_exscheme";

    /**
     * 异常方案历史
     */
    String WTP_EXSCHEMEHIS = "wtp_exschemehis";


    /**
     * 假期方案参数设置
     */
    String WTP_VACATIONPARAM = "wtp_vacationparam";

    /**
     * 异常规则
     */
    String WTP_EXRULE = "wtp_exrule";

    /**
     * 异常规则历史
     */
    String WTP_EXRULEHIS = "wtp_exrulehis";

    /**
     * 异常设置
     */
    String WTP_EXSET = "wtp_exset";

    /**
     * 异常
     */
    String WTP_EX = "wtp_ex";

    /**
     * 时间段解析表
     */
    String WTP_TIMERESOLVE = "wtp_timeresolve";

    /**
     * 时间段组合表
     */
    String WTP_TIMECOMBINATION = "wtp_timecombination";

    /**
     * 出差合计表
     */
    String WTP_TRITOTAL = "wtp_tritotal";

    /**
     * Sits among the business-trip constants between WTP_TRITOTAL and WTP_TRIPCHANGESET; its
     * literal is simply the field name in lower case, "wtp_travelmeter".
     */
    String WTP_TRAVELMETER = "wtp_travelmeter";

    /**
     * 出差变更设置
     */
    String WTP_TRIPCHANGESET = "wtp_tripchangeset";

    /**
     * 出差规则
     */
    String WTP_TRAVELRULE = "wtp_tarvelrule";

    /**
     * 出差方案
     */
    String WTP_TAPLAN = "wtp_taplan";

    /**
     * 补签方案
     */
    String WTP_SUPPLEPLAN = "wtp_suppleplan";
    /**
     * 补签方案（历史表）
     */
    String WTP_SUPPLEPLANHIS = "wtp_suppleplanhis";

    /**
     * 增减时计划
     */
    String WTP_INCDECPLAN = "wtp_incdecplan";

    //************************假期模块表名 end******************************************

    /**
     * 加班规则
     */
    String PAG_WTP_OTRULE = "wtp_overworkrule";

    /**
     * 加班管控
     */
    String PAG_WTP_OTCTRL = "wtp_otctrl";

    /**
     * 加班方案
     */
    String PAG_WTP_OTPLAN = "wtp_otplan";

    //************************考勤期间表名 start********************************************

    /**
     * 人员考勤期间计划
     */
    String PAGE_WTP_PERATTPERIOD = "wtp_perattperiod";

    //************************考勤期间表名 end*******************************************

    //************************额度管理 表名 start************************************************

    /**
     * 额度管理设置
     */
    String WTP_ABSQUOTASET = "wtp_absquotaset";

    /**
     * 额度管理设置历史
     */
    String WTP_ABSQUOTASETHIS = "wtp_absquotasethis";

    /**
     * 额度过程
     */
    String WTP_QUOTAOVER = "wtp_quotaover";

    /**
     * 额度历史表
     */
    String WTP_QUOTAOVERHIS = "wtp_quotaoverhis";

    /**
     * 额度管理
     */
    String WTP_QUOTAMA = "wtp_quotama";
    /**
     * Tree-list form beside WTP_QUOTAMA; its value is that constant's literal with "treelist"
     * appended, "wtp_quotama" + "treelist".
     */
    String WTP_QUOTAMA_TREE_LIST = "wtp_quotamatreelist";
    //************************额度管理 表名 end***********************************************************

    String WTP_VACO = "wtp_vaco";


    /**
     * app
     */
    String APP_NAME = "wtp";

    /**
     * 空白页面
     */
    String PAGE_NULL = "wtp_nullpage";

    /**
     * 考勤档案归档规则设置
     */
    String PAGE_ARCHIVAL_RULE = "wtp_archivalrule";

    /**
     * 考勤档案归档规则设置历史记录
     */
    String PAGE_ARCHIVAL_RULE_HIS = "wtp_archivalrulehis";

    /**
     * 考勤档案信息标签页
     */
    String PAGE_ATT_FILE_INFO = "wtp_attfileinfo";

    /**
     * 考勤档案信息带权限
     */
    String PAGE_ATT_FILE_AUTH = "wtp_attfileauth";

    /**
     * 考勤档案版本子表
     */
    String PAGE_ATT_FILE_F7_ENTRY = "wtp_attfileversion";

    /**
     * 考勤档案二级列表
     */
    String PAGE_ATT_FILE_AUTH_LIST_QUERY = "wtp_attfileauthlistquery";

    /**
     * 考勤档案基础信息二级页
     */
    String PAGE_ATT_FILE_BASE_TREE_LIST = "wtp_attfilebasetreelist";
    /**
     * 考勤组织树列表
     */
    String PAGE_WTP_FILEORGTREELIST = "wtp_fileorgtreelist";


    /**
     * 考勤档案基础信息
     */
    String PAGE_ATT_FILE_BASE = "wtp_attfilebase";

    /**
     * 考勤档案基础信息历史
     */
    String PAGE_ATT_FILE_BASE_HIS = "wtp_attfilebasehis";

    /**
     * 考勤档案基础信息堆叠时间轴
     */
    String PAGE_ATT_FILE_BASE_STACK = "wtp_attfilebasestack";


    /**
     * 考勤档案版本信息
     */
    String PAGE_ATT_FILE_BASE_VERSION = "wtp_attfilebaseversion";

    /**
     * 假期档案版本信息
     */
    String PAGE_VA_FILE_BASE_VERSION = "wtp_vafilebaseversion";

    /**
     * 考勤档案版本信息带期间
     */
    String PAGE_ATT_FILE_BASE_VERSION_TIME = "wtp_attfilebasevertime";

    /**
     * 假期版本信息带期间
     */
    String PAGE_VA_FILE_BASE_VERSION_TIME = "wtp_vafilebasevertime";

    /**
     * 档案时间线统计
     */
    String PAGE_ATT_FILE_TIME_LINE_STATISTIC = "wtp_attfiletimelinestatis";

    /**
     * 考勤档案版本-明细面板
     */
    String PAGE_ATT_FILE_DETAIL = "wtp_attfiledetail";

    /**
     * 考勤档案版本-基础信息
     */
    String PAGE_ATT_FILE_DETAIL_BASE = "wtp_attfiledetailbase";

    /**
     * 考勤档案批量修改
     */
    String PAGE_ATT_FILE_MODIFY = "wtp_attfilemodify";

    /**
     * 基础班次排班查询
     */
    String PAGE_WTP_BASEPLANSCHEDULE = "wtp_baseplanschedule";

    /**
     * Like PAGE_WTP_BASEPLANSCHEDULE above, the value drops the PAGE_ prefix and lower-cases the
     * rest, so PAGE_WTP_ATTFILESCHEDULENOSEAR gives "wtp_attfileschedulenosear".
     */
    String PAGE_WTP_ATTFILESCHEDULENOSEAR = "wtp_attfileschedulenosear";

    /**
     * 考勤档案无权限信息展示
     */
    String PAGE_WTP_FILE_NO_PERM_INFO = "wtp_filenoperminfo";

    /**
     * 考勤档案假期部分
     */
    String PAGE_VA_FILE_BASE = "wtp_vafilebase";

    /**
     * 考勤档案汇总
     */
    String PAGE_ATTFILESUMMARY = "wtp_attfilesummary";

    /**
     * 出勤人员组织版本情况表
     */
    String PAGE_ATTENDPERSON = "wtp_attendperson";

    /**
     * 出勤人员组织版本情况查下级二级页面
     */
    String PAGE_ATT_FILE_CHILDREN = "wtp_attfilechildren";

    /**
     * 单个人员出勤信息展示列表
     */
    String PAGE_ATT_FILE_PERSON_VIEW = "wtp_attfilepersonview";

    /**
     * 考勤档案组织树二级页面
     */
    String PAGE_ATT_FILE_TREE_LIST = "wtp_attfiletreelist";


    /**
     * 考勤档案历史
     */
    String PAGE_ATT_FILE_HIS = "wtp_attfilehis";

    /**
     * 考勤档案编辑
     */
    String PAGE_ATT_FILE_EDIT = "wtp_attfileedit";

    /**
     * 员工档案二级列表
     */
    String PAGE_ER_MAN_FILE_LIST_QUERY = "wtp_ermanfilelistquery";

    /**
     * The field name splits ER_FILE_TREE_LIST_F7 with underscores while the value runs together as
     * "wtp_erfiletreelistf7", so the literal cannot be rebuilt from the name by lower-casing
     * alone.
     */
    String PAGE_ER_FILE_TREE_LIST_F7 = "wtp_erfiletreelistf7";


    /**
     * 考勤档案批量修改
     */
    String PAGE_BATCH_MODIFY_BASE = "wtp_batchmodifybase";

    /**
     * 考勤档案批量新增
     */
    String PAGE_ATT_FILE_BATCHADD = "wtp_attfilebatchadd";

    /**
     * 考勤档案异常数据收集
     */
    String PAGE_ATT_FILE_EXCEPTION = "wtp_attfileexception";

    /**
     * 考勤档案批量修改异常
     */
    String PAGE_EX_ATT_FILE_BATCH_MODIFY = "wtp_exattfilebatchmodify";

    /**
     * 档案导入启动
     */
    String PAGE_FILE_IMPORT_START = "wtp_fileimportstart";


    /**
     * 批量修改其他
     */
    String PAGE_BATCH_MODIFY_OTHER = "wtp_batchmodifyother";
    /**
     * 考勤档案ID
     */
    String ATT_FILE_ID = "attfileid";

    /**
     * The value keeps the wtp_ prefix although the field name omits WTP_, unlike the PAGE_WTP_
     * constants further down; both naming styles map to the same prefix.
     */
    String PAGE_MHSASCRIPTION = "wtp_mhsascription";

    /**
     * Its literal contains empposorgrel, as do PAGE_ATTPER_POSEXP ("wtp_empposorgrel") and
     * EntityNumberWtbsConst.HRPI_EMPPOSORGREL ("hrpi_empposorgrel"); all three are distinct
     * strings.
     */
    String PAGE_EMPPOSORGRELF7QUERY = "wtp_empposorgrelf7query";

    //*************************************人员信息 - start**********************************************************
    /**
     * 考勤人员信息主附表
     */
    String PAGE_ATTPER = "wtp_attperson";

    /**
     * 人员基本信息
     */
    String PAGE_ATTPERINF = "wtp_attperinf";

    /**
     * 教育经历
     */
    String PAGE_ATTPER_EDUEXP = "wtp_attper_eduexp";

    /**
     * 离职信息
     */
    String PAGE_ATTPER_PERQUIT = "wtp_attper_perquit";

    /**
     * 人员岗位信息
     */
    String PAGE_ATTPER_POS = "wtp_attper_pos";

    /**
     * Paired with SIGN_ATTPER_POSORGREL below: this value is "wtp_" followed by that constant's
     * literal "attper_posorgrel".
     */
    String PAGE_ATTPER_POSORGREL = "wtp_attper_posorgrel";

    /**
     * Has no SIGN_ counterpart, like the index, f7tree and treelist attper pages, so it is not
     * among the card-entry markers listed below.
     */
    String PAGE_ATTPER_NOLINELIST = "wtp_attper_nolinelist";


    /**
     * 员工档案信息卡片
     */
    String PAGE_ATTPER_INFINDEX = "wtp_attper_index";

    /**
     * Pairs with SIGN_ATTPER_PERSONALINFO, since "wtp_" + "attper_personalinfo" gives this value.
     */
    String PAGE_ATTPER_PERSONALINFO = "wtp_attper_personalinfo";

    /**
     * 员工档案任职经历
     */
    String PAGE_ATTPER_POSEXP = "wtp_empposorgrel";

    /**
     * 员工档案信息卡片头像
     */
    String PAGE_ATTPER_TITLE = "wtp_attper_title";

    /**
     * 排班员工档案F7
     */
    String PAGE_ATTPER_F7TREE = "wtp_attper_f7tree";

    /**
     * Shares the wtp_attper_ stem with PAGE_ATTPER_F7TREE; only the tail differs, treelist against
     * f7tree.
     */
    String PAGE_ATTPER_TREELIST = "wtp_attper_treelist";

    /**
     * 员工档案查询主列表
     */
    String PAGE_ATTPER_QUERYLIST = "wtp_attperquerylist";

    /**
     * 考勤人员插件主键
     */
    String ATT_PERSON = "attperson";

    /**
     * Written out as ATT_PERSON's literal "attperson" followed by ".id", a dotted field path;
     * being a separate literal, it does not change when ATT_PERSON changes.
     */
    String ATT_PERSON_POINT_ID = "attperson.id";

    /**
     * 标签卡片分录唯一标记
     */
    String SIGN_ATTPER_TITLE = "attper_title";

    /**
     * Each SIGN_ATTPER_ value equals its PAGE_ATTPER_ counterpart minus the leading "wtp_", e.g.
     * "attper_personalinfo" against "wtp_attper_personalinfo"; renaming one leaves the other
     * unchanged.
     */
    String SIGN_ATTPER_PERSONALINFO = "attper_personalinfo";

    /**
     * Counterpart of PAGE_ATTPER_EDUEXP, whose value is "wtp_" plus this literal.
     */
    String SIGN_ATTPER_EDUEXP = "attper_eduexp";

    /**
     * Counterpart of PAGE_ATTPER_POS; "attper_pos" is also a prefix of "attper_posorgrel", so a
     * startsWith test on it would match SIGN_ATTPER_POSORGREL too.
     */
    String SIGN_ATTPER_POS = "attper_pos";

    /**
     * Counterpart of PAGE_ATTPER_PERQUIT, "wtp_attper_perquit" without its wtp_ prefix.
     */
    String SIGN_ATTPER_PERQUIT = "attper_perquit";

    /**
     * Counterpart of PAGE_ATTPER_POSORGREL; it extends the SIGN_ATTPER_POS literal by "orgrel".
     */
    String SIGN_ATTPER_POSORGREL = "attper_posorgrel";

    /**
     * Unlike the other SIGN_ values it has no attper_ stem and no PAGE_ counterpart; the value is
     * the bare word "gender".
     */
    String SIGN_GENDER = "gender";

    //*************************************人员信息 - end**********************************************************

    /**
     * 考勤异常处理
     */
    String PAGE_EXCEPTION = "wtp_exception";

    /**
     * 考勤异常处理-早退
     */
    String PAGE_EARLY = "wtp_early";


    /**
     * 考勤异常处理-旷工
     */
    String PAGE_ABSENT = "wtp_absent";

    /**
     * Sits among the exception pages next to PAGE_EARLY and PAGE_ABSENT; its value is the field
     * name after PAGE_ in lower case, with wtp_ in front.
     */
    String PAGE_OFFWORKLATE = "wtp_offworklate";

    /**
     * Same pattern, PAGE_EXOFF gives "wtp_exoff", a string distinct from PAGE_OFFWORKLATE and
     * PAGE_EXCEPTION.
     */
    String PAGE_EXOFF = "wtp_exoff";

    /**
     * 异常班次设置
     */
    String PAGE_EXSHIFTSET = "wtp_exshiftset";
    /**
     * 异常配置
     */
    String PAGE_EXCONFIG = "wtp_exconfig";
    /**
     * 异常-旷工
     */
    String PAGE_EXABSENT = "wtp_exabsent";
    /**
     * 补签
     */
    String PAGE_SUPPLE = "wtp_supple";
    /**
     * 迟到
     */
    String PAGE_LATE = "wtp_late";
    /**
     * 早退
     */
    String PAGE_LEAVEEARLY = "wtp_leaveearly";
    /**
     * 异常方案历史
     */
    String PAGE_EXSCHEMEHIS = "wtp_exschemehis";
    /**
     * 异常规则历史
     */
    String PAGE_EXRULEHIS = "wtp_exrulehis";
    /**
     * 异常历史
     */
    String PAGE_EXHIS = "wtp_exhis";
    /**
     * 考勤制度包
     */
    String PAGE_ATT_PACKAGE = "wtp_attpackage";
    /**
     * 假期方案
     */
    String PAGE_VACATION_PLAN = "wtp_vacationplan";

    //************************考勤期间表 表名 start****************************************************************

    /**
     * 考勤期间设置
     */
    String PAGE_WTP_ATTPERIOD = "wtp_attperiod";
    /**
     * 考勤汇总结果过滤
     */
    String PAGE_WTP_ATTPERIODTOTALFILTER = "wtp_attperiodtotalfilter";

    /**
     * 考勤期间设置历史
     */
    String PAGE_WTP_ATTPERIODHIS = "wtp_attperiodhis";


    /**
     * 周期分录
     */
    String PAGE_WTP_ATTPERIODENTRY = "wtp_attperiodentry";

    /**
     * 周期历史分录
     */
    String PAGE_WTP_ATTPERIODHISENTRY = "wtp_attperiodhisentry";

    /**
     * 人员考勤期间报表
     */
    String PAGE_WTP_PER_ATT_PERIOD_REPORT = "wtp_perattperiodreport";


    /**
     * 时间段解析表
     */
    String PAGE_WTP_TIMERESOLVE = "wtp_timeresolve";

    /**
     * 工作制分录
     */
    String PAGE_WTP_WSENTRY = "wtp_wsentry";


    /**
     * 工作制历史分录
     */
    String PAGE_WTP_WSHISENTRY = "wtp_wshisentry";

    /**
     * 考勤期间分录
     */
    String PAGE_WTP_PERIODENTRY = "wtp_periodentry";

    /**
     * 考勤期间历史分录
     */
    String PAGE_WTP_PERIODHISENTRY = "wtp_periodhisentry";

    /**
     * 考勤方式分录
     */
    String PAGE_WTP_MODEENTRY = "wtp_modeentry";

    /**
     * 考勤方式历史分录
     */
    String PAGE_WTP_MODEHISENTRY = "wtp_modehisentry";

    /**
     * 打卡分录
     */
    String PAGE_WTP_CARDENTRY = "wtp_cardentry";

    /**
     * 打卡历史分录
     */
    String PAGE_WTP_CARDHISENTRY = "wtp_cardhisentry";

    /**
     * 时区分录
     */
    String PAGE_WTP_TZENTRY = "wtp_tzentry";

    /**
     * 时区历史分录
     */
    String PAGE_WTP_TZHISENTRY = "wtp_tzhisentry";

    /**
     * 假期方案分录
     */
    String PAGE_WTP_VPENTRY = "wtp_vpentry";

    /**
     * 假期方案历史分录
     */
    String PAGE_WTP_VPHISENTRY = "wtp_vphisentry";

    /**
     * 出差方案分录
     */
    String PAGE_WTP_TPENTRY = "wtp_tpentry";

    /**
     * 出差方案历史分录
     */
    String PAGE_WTP_TPHISENTRY = "wtp_tphisentry";

    /**
     * 加班方案分录
     */
    String PAGE_WTP_OTPENTRY = "wtp_otpentry";

    /**
     * 加班方案历史分录
     */
    String PAGE_WTP_OTPHISENTRY = "wtp_otphisentry";

    /**
     * 异常方案分录
     */
    String PAGE_WTP_EXSENTRY = "wtp_exsentry";

    /**
     * 异常方案历史分录
     */
    String PAGE_WTP_EXSHISENTRY = "wtp_exshisentry";

    /**
     * 增减方案分录
     */
    String PAGE_WTP_IDPENTRY = "wtp_idpentry";

    /**
     * 增减方案历史分录
     */
    String PAGE_WTP_IDPHISENTRY = "wtp_idphisentry";

    /**
     * Entry constant whose history form follows on the next field: "wtp_mhsentry" becomes
     * "wtp_mhshisentry" by inserting "his" before "entry", the same rule as the commented pairs
     * above.
     */
    String PAGE_WTP_MHSENTRY = "wtp_mhsentry";

    /**
     * History entry for PAGE_WTP_MHSENTRY, built by the same "his" insertion.
     */
    String PAGE_WTP_MHSHISENTRY = "wtp_mhshisentry";

    /**
     * Another entry and history pair using the same insertion, "wtp_adentry" and "wtp_adhisentry".
     */
    String PAGE_WTP_ADENTRY = "wtp_adentry";

    /**
     * History counterpart of PAGE_WTP_ADENTRY.
     */
    String PAGE_WTP_ADHISENTRY = "wtp_adhisentry";

    /**
     * 核算方案
     */
    String PAGE_WTP_ACCOUNTPLAN = "wtp_accountplan";

    /**
     * 核算方案历史
     */
    String PAGE_WTP_ACCOUNTPLANHIS = "wtp_accountplanhis";

    /**
     * 核算步骤
     */
    String PAGE_WTP_ACCOUNTSTEPS = "wtp_accountsteps";

    /**
     * 核算步骤历史
     */
    String PAGE_WTP_ACCOUNTSTEPSHIS = "wtp_accountstepshis";

    /**
     * 任务式排班
     */
    String PAGE_WTP_SCHEDULERIMLESSLIST = "wtp_schedulerimlesslist";

    /**
     * 规则引擎
     */
    String PAGE_WTP_RULEENGING = "wtp_ruleenging";

    /**
     * 规则引擎-规则关联
     */
    String PAGE_WTP_RULEASSOCIATION = "wtp_ruleassociation";

    /**
     * 规则引擎 规则设置
     */
    String PAGE_WTP_RULEENGINGSET = "wtp_ruleengingset";

    /**
     * Uses the brm_ prefix, so its value does not start with this interface's APP_NAME "wtp" even
     * though the constant lives here.
     */
    String PAGE_BRM_POLICY_EDIT = "brm_policy_edit";

    /**
     * Also brm_-prefixed and distinct from PAGE_WTP_RULEENGINGSET and the other wtp_ rule-engine
     * constants above.
     */
    String PAGE_BRM_SCENE = "brm_scene";

    /**
     * Back to the wtp_ prefix; the literal is the field name after PAGE_ in lower case.
     */
    String PAGE_WTP_DEPEMPJOB = "wtp_depempjob";

    /**
     * 员工管理范围选择
     */
    String PAGE_WTP_MANAGESCOPE = "wtp_managescope";

    /**
     * 出勤人员组织版本情况表
     */
    String WTP_ATTENDPERSON = "wtp_attendperson";

    /**
     * 考勤档案基础信息二级页面
     */
    String PAGE_WTP_ATTFILEBASETREELIST = "wtp_attfilebasetreelist";

    /**
     * 考勤档案基础信息F7树
     */
    String PAGE_WTP_ATTFILEBASETREEF7 = "wtp_attfilebasetreef7";

    /**
     * 考勤档案组织树F7
     */
    String PAGE_WTP_ATTFILIORGTREEF7 = "wtp_attfileorgtreelistf7";

    /**
     * 考勤档案平铺树组织树
     */
    String WTP_ATTFILEBASEQROUPTREE = "wtp_attfilebaseqrouptree";

    /**
     * 考勤档案平铺树组织树扩展页
     */
    String WTP_FILEORGTREELISTEXTEND = "wtp_fileorgtreelistextend";


    /**
     * 考勤档案基础信息查询列表
     */
    String PAGE_WTP_ATTFILEQUERYLIST = "wtp_attfilequerylist";

    /**
     * 考勤档案基础信息F7
     */
    String PAGE_WTP_ATTFILEBASEF7 = "wtp_attfilebasef7";

    /**
     * 考勤档案分组查询列表
     */
    String PAGE_WTP_ATTFILEGROUPQUERYLIST = "wtp_attfilegroupquerylist";

    /**
     * Literal "wtp_countmsgconf", a different string from PAGE_WTP_COUNTSET and
     * WTP_COUNTSETBYREASON, which share the "wtp_countset" stem.
     */
    String PAGE_WTP_COUNTMSGCONF = "wtp_countmsgconf";

    /**
     * 基础班次
     */
    @Deprecated
    String PAGE_WTP_ATTPLAN = "wtp_attplan";

    /**
     * Follows the deprecated PAGE_WTP_ATTPLAN ("wtp_attplan"); the two hold different literals, so
     * moving a caller from one to the other changes the string it passes.
     */
    String PAGE_WTP_ATTENDPLAN = "wtp_attendplan";

    /**
     * 考勤规则
     */
    String PAGE_WTP_ATTENDRULE = "wtp_attendrule";

    /**
     * Value "wtp_attcustime", the field name after PAGE_ in lower case.
     */
    String PAGE_WTP_ATTCUSTIME = "wtp_attcustime";

    /**
     * 考勤设置（方案）
     */
    String PAGE_WTP_ATTENDCONFIG = "wtp_attendconfig";

    /**
     * 条件行
     */
    String PAGE_WTP_CONDITIONROW= "wtp_conditionrow";

    /**
     * 加班规则
     */
    String PAGE_WTP_OVERWORKRULE = "wtp_overworkrule";

    /**
     * 加班工时计算规则
     */
    String PAGE_WTP_OT_CALCULRULE = "wtp_otcalculrule";

    /**
     * 加班工时计算规则明细
     */
    String PAGE_WTP_OTCALCULRULEITEM = "wtp_otcalculruleitem";

    /**
     * 加班基础设置
     */
    String PAGE_WTP_OTBASESET = "wtp_otbaseset";

    /**
     * 考勤档案组织树过滤面板
     */
    String PAGE_WTC_ATTFILEORGTREEFITER = "wtc_attfileorgtreefiter";

    /**
     * 考勤档案F7宽度
     */
    String PAGE_WTC_ATT_FILE_F7_WIDTH = "960";

    /**
     * 考勤档案F7高度
     */
    String PAGE_WTC_ATT_FILE_F7_HEIGHT = "580";

    /**
     * 补签规则
     */
    String PAGE_WTP_SUPPLERULE = "wtp_supplerule";

    /**
     * The literal "wtp_countset" is also the start of WTP_COUNTSETBYREASON's
     * "wtp_countsetbyreason", so prefix matching on it catches both.
     */
    String PAGE_WTP_COUNTSET = "wtp_countset";

    /**
     * 补签时间设置
     */
    String PAGE_WTP_SUPPLETIMESET = "wtp_suppletimeset";

    /**
     * 补签限制
     */
    String PAGE_WTP_SUPPLELIMIT = "wtp_supplelimit";

    /**
     * Schedule form whose value pairs the ad stem of PAGE_WTP_ADENTRY with "schedule": "wtp_ad" +
     * "schedule".
     */
    String PAGE_WTP_ADSCHEDULE = "wtp_adschedule";

    /**
     * Same pattern with the card stem, "wtp_card" + "schedule", alongside PAGE_WTP_CARDENTRY
     * ("wtp_cardentry").
     */
    String PAGE_WTP_CARDSCHEDULE = "wtp_cardschedule";

    /**
     * 考勤期间F7列表
     */
    String PAGE_WTP_ATTPERIOD_F7LIST = "wtp_attperiod_f7list";
    /**
     * 增减配置
     */
    String PAGE_WTP_INCDECCONF = "wtp_incdecconf";

    /**
     * 增减时规则设置
     */
    String PAGE_WTP_INCDECRULES = "wtp_incdecrules";

    /**
     * 公共排班单
     */
    String PAGE_WTP_COMMONSCHEDULECARD = "wtp_commonschedulecard";

    /**
     * "wtp_attfilenontimesche" ends in "timesche" like PAGE_WTP_ATTFILETIMESCHE, but neither
     * string is a prefix of the other, so only exact comparison tells them apart reliably.
     */
    String PAGE_WTP_ATTFILENONTIMESCHE = "wtp_attfilenontimesche";

    /**
     * Time counterpart of the field above; the two literals differ only by the "non" inserted
     * after "attfile".
     */
    String PAGE_WTP_ATTFILETIMESCHE = "wtp_attfiletimesche";

    /**
     * 核算阶段类型
     */
    String PAGE_WTP_ACCOUNTSTAGETYPE = "wtp_accountstagetype";

    /**
     * 额度类型
     */
    String PAGE_WTP_QTTYPE = "wtp_qttype";

    /**
     * 额度扣减规则
     */
    String PAGE_WTP_QTDEDUCRULE = "wtp_qtdeducrule";

    /**
     * 假期档案基础信息历史
     */
    String PAGE_WTP_VAFILEBASEHIS = "wtp_vafilebasehis";

    /**
     * Lacks the PAGE_ prefix but holds a wtp_ literal that begins with PAGE_WTP_COUNTSET's
     * "wtp_countset".
     */
    String WTP_COUNTSETBYREASON = "wtp_countsetbyreason";

    /**
     * 考勤期间树列表F7
     */
    String PAGE_WTP_ATTPERIODTREELISTF7 = "wtp_attperiodtreelistf7";

    /**
     * 考勤中相关状态配置
     */
    String PAGE_WTP_ATTSTATEINFO = "wtp_attstateinfo";

    /**
     * 档案考勤信息设置历史
     */
    String PAGE_WTP_ATTINFOCONFHIS = "wtp_attinfoconfhis";

    /**
     * 档案考勤信息设置
     */
    String PAGE_WTP_ATTINFOCONF = "wtp_attinfoconf";

    /**
     * 协同清单
     */
    String PAGE_WTP_COORDINATIONTASK = "wtp_coordinationtask";
    /**
     * 协同引擎
     */
    String PAGE_WTP_COORDINATIONENGINE = "wtp_coordinationengine";
    /**
     * 协同设置
     */
    String PAGE_WTP_COORDINATIONCONF = "wtp_coordinationconf";

    /**
     * 任务清单主页
     */
    String PAGE_WTP_PERIODTASK = "wtp_periodtask";
    /**
     * 任务明细
     */
    String PAGE_WTP_PERIODTASKDETAIL = "wtp_periodtaskdetail";

    /**
     * 考勤期间作业数据
     */
    String PAGE_WTP_PERATTPERIODJOBDATA = "wtp_perattperiodjobdata";
    /**
     * 期间同步
     */
    String PAGE_WTP_PERIODSCHEDULE = "wtp_periodschedule";
    /**
     * 同步结果页面
     */
    String PAGE_WTP_PERIODSYNRESULT = "wtp_periodsynresult";
    /**
     * 同步详情
     */
    String PAGE_WTP_PERIODSYNDETAIL = "wtp_periodsyndetail";
    /**
     * 同步异常页面
     */
    String PAGE_WTP_PERIODSYNEX = "wtp_periodsynex";
    /**
     * 同步任务详情查看
     */
    String PAGE_WTP_PERTASKDETAILQUERY= "wtp_pertaskdetailquery";
    /**
     * 同步子任务
     */
    String PAGE_WTP_PERIODSYNSUB = "wtp_periodsynsub";
    /**
     * 考勤期间同步
     */
    String PAGE_WTP_ATTPERIODSYN = "wtp_attperiodsyn";
    /**
     * 系统参数记录
     */
    String PAGE_WTP_SYSPARAMRECORD = "wtp_sysparamrecord";

    /**
     * 额度明细
     */
    String PAGE_WTP_QTLINEDETAIL = "wtp_qtlinedetail";

    /**
     * 档案BO
     */
    String KEY_ATTFILEBO = "attfilebo";

    /**
     * 额度设置
     */
    String PAGE_WTP_QUOTACONFIG = "wtp_quotaconfig";
    /**
     * 额度来源
     */
    String PAGE_WTP_QUOTASOURCE = "wtp_quotasource";
}
