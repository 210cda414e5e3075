package kd.wtc.wtbs.common.constants;

/**
 * time and attendance enterprise  BILLID,FORMID,ENTITYID统一定义处
 */
public interface EntityNumberWtteConst {

    /** 考勤日明细 */
    @Deprecated
    String PAGE_WTTE_DAILYDETAILS = "wtctd_dailydetails";
    /** 考勤周期总计 */
    @Deprecated
    String PAGE_WTTE_ATTPERIODTOTAL = "wtctd_attperiodtotal";
    /** 考勤总计基本信息 */
    String PAGE_WTCTD_ATTTOTALBASE = "wtctd_atttotalbase";
    /** 考勤总计详情 */
    String PAGE_WTCTD_ATTTOTALDETAIL = "wtctd_atttotaldetail";
    /** 考勤总计基本信息 */
    String PAGE_WTCTD_ATTTOTALBASEHIS = "wtctd_atttotalbasehis";
    /** 结算引用类型提示 */
    String PAGE_WTTE_SETTLETYPETIP = "wtte_settletypetip";
    /** 考勤总计详情 */
    String PAGE_WTCTD_ATTTOTALDETAILHIS = "wtctd_atttotaldetailhis";

    /** 考勤原始记录 */
    @Deprecated
    String PAGE_WTTE_ATTRECORD = "wtdtd_attrecord";
    /** 考勤原始记录基础 */
    String PAGE_WTDTD_ATTRECORDBASE = "wtdtd_attrecordbase";
    /** 考勤原始记录详情 */
    String PAGE_WTDTD_ATTRECORDDETAIL = "wtdtd_attrecorddetail";
    /** 考勤原始记录基础 */
    @Deprecated
    String PAGE_WTTE_ATTRECORDHIS = "wtdtd_attrecordhis";
    /** 考勤原始记录列表 */
    String PAGE_WTTE_ATTRECORDLIST = "wtte_attrecordlist";
    /** 考勤原始记录查询列表 */
    String PAGE_WTTE_ATTRECORDQUERYLIST = "wtte_attrecordquerylist";
    /** 查看计算步骤 */
    String PAGE_WTTE_VIEWCALSTEP = "wtte_viewcalstep";
    /** 查看计算步骤 */
    String PAGE_WTTE_VIEWCALCULATESTEP = "wtte_viewcalculatestep";
    /** 考勤周期（弹窗） */
    String PAGE_WTTE_ATTPERPOPUPS = "wtte_attper_popups";
    /** 考勤周期查询列表 */
    String PAGE_WTTE_ATTPERQUERYLIST = "wtte_attperquerylist";
    /** 班内时段 */
    String PAGE_WTTE_PAIRTIME = "wtte_pairtime";
    /** 迟到早退缺勤记录 */
    String PAGE_WTTE_COUNTMSGRECORD = "wtte_countmsgrecord";
    /** 迟到早退缺勤记录 */
    String PAGE_WTTE_COUNTMSGRECORD_H = "wtte_countmsgrecordh";
    /** 那天记录本体 */
    String PAGE_WTTE_RAWATTITEM = "wtte_rawattitem";
    /** 班内时段详情 */
    String PAGE_WTTE_PAIRTIMEDETAIL = "wtte_pairtimedetail";
    /** 考勤查询个人 */
    String PAGE_WTTE_ATTPERSONQUERYLIST = "wtte_attpersonquerylist";
    /** 考勤查询个人 */
    String PAGE_WTTE_ATTPERSONF7 = "wtte_attpersonf7";
    /** 计算结果单列表 */
    String PAGE_WTTE_CALRESULT = "wtte_calresult";

    /** 考勤异常过滤列表 */
    String PAGE_WTTE_FILTERQUERYLIST = "wtte_evafilter_query";
    /** 考勤异常列表 */
    String PAGE_WTTE_ACCOUNTQUERYLIST = "wtte_evaquerylist";
    /** 考勤查询个人 */
    String PAGE_WTTE_ATTPERSON_QUERY = "wtte_attperson_query";
    /** 异常处理方案 */
    String PAGE_WTTE_EVAPLAN = "wtte_evaplan";
    /** 考勤异常 */
    String PAGE_WTTE_ATTEVA = "wtte_atteva";
    /** 考勤异常人员 */
    String PAGE_WTTE_CALPERSON = "wtte_calperson";
    /** 考勤异常日志记录 */
    String PAGE_WTTE_EVALUATIONLOG = "wtte_evaluationlog";
    /** 异常处理方案 */
    String PAGE_WTTE_PLANMANAGE = "wtte_planmanage";
    /** 时点打卡结果 */
    String PAGE_WTTE_DAILYDETAILSLIST = "wtte_dailydetailslist";
    /** 考勤列表 */
    String PAGE_WTTE_ATTPERIODTOTALLIST = "wtte_attperiodtotallist";
    /** 异常处理保存方案 */
    String PAGE_WTTE_SAVEPLAN = "wtte_saveplan";
    /** 考勤异常详情 */
    String PAGE_WTTE_ACCOUNTDETAILS = "wtte_evadetails";
    /** 异常转移 */
    String PAGE_WTTE_MANAGETRANSFER = "wtte_managetransfer";
    /** 考勤异常成功列表 */
    String PAGE_WTTE_EVARESULTQUERYLIST = "wtte_evaresultquerylist";
    /** 考勤异常处理日志列表 */
    String PAGE_WTTE_EVALOGQUERYLIST = "wtte_evalogquerylist";
    /** 考勤异常失败列表 */
    String PAGE_WTTE_EVAFAILLOGQUERYLIST = "wtte_evafaillogquerylist";
    /** 考勤异常无需处理列表 */
    String PAGE_WTTE_EVANONLOGQUERYLIST = "wtte_evanonlogquerylist";

    /** 计算结果单列表查询 */
    String PAGE_WTTE_CALRESULTINFO_QUERY = "wtte_calresultinfo_query";

    /** 计算业务单据数据 */
    String PAGE_WTTE_CALALLQUERYLIST = "wtte_calallquerylist";
    /** 计算成功业务单据数据 */
    String PAGE_WTTE_CALSUCCESSQUERYLIST = "wtte_calsuccessquerylist";
    /** 计算错误业务单据数据 */
    String PAGE_WTTE_CALFAILQUERYLIST = "wtte_calfailquerylist";
    /** 计算无效业务单据数据 */
    String PAGE_WTTE_CALNONQUERYLIST = "wtte_calnonquerylist";

    /** 考勤档案基础信息查询 */
    String PAGE_WTTE_ATTFILEBASEQUERY = "wtte_attfilebasequery";
    /**额度档案基础信息查询*/
    String PAGE_WTTE_QTATTFILEBASEQUERY = "wtte_qtattfilebasequery";

    /** 属性转换 */
    String PAGE_WTTE_TRANSITEM = "wtte_transitem";
    /** 项目集 */
    String PAGE_WTTE_ITEMSET = "wtte_itemset";
    /** 项目集 */
    String PAGE_WTTE_ITEMSETHIS = "wtte_itemsethis";
    /** 新增修改日志 */
    String PAGE_WTTE_CHECKSAVETIPS = "wtte_checksavetips";
    /** 考勤卡片剪切 */
    String PAGE_WTTE_ATTCARDRPT = "wtte_attcardrpt";
    /** 考勤卡片剪切 */
    String PAGE_WTTE_DATAJSON = "wtte_datajson";
    /** 记录报表 **/
    String PAGE_WTTE_RECORDREPORT = "wtte_recordreport";
    /** 记录报表 **/
    String PAGE_WTTE_RECORDSUMREPORT = "wtte_recordsumreport";
    /** 冻结信息 */
    String PAGE_WTTE_FROZENINFO = "wtte_frozeninfo";
    /** 日明细方案 */
    String PAGE_WTTE_DAILYDETSCHEME = "wtte_dailydetscheme";
    /** 周期汇总方案 */
    String PAGE_WTTE_PERSUMSCHEME = "wtte_persumscheme";
    /** 公式解析 */
    String PAGE_WTTE_FIELDSCHEME = "wtte_fieldscheme";
    /** 计算记录表 */
    String PAGE_WTTE_CALCULATE_RECORD = "wtte_calculate_record";
    /** 考勤周期总计表头信息提示 */
    String PAGE_WTTE_ATTPERIODHEADTIPS = "wtte_attperiodheadtips";
    /** 考勤原始记录基础历史版本 */
    String PAGE_WTDTD_ATTRECORDBASEHIS = "wtdtd_attrecordbasehis";
    /** 考勤原始记录详情历史版本 */
    String PAGE_WTDTD_ATTRECORDDETAILHIS = "wtdtd_attrecorddetailhis";
    /**周期重置配置界面 **/
    String PAGE_WTTE_PERIODRESET =  "wtte_periodreset";
    /**周期删除配置界面 **/
    String PAGE_WTTE_PERIODTRIM =  "wtte_periodtrim";
    /**周期移动配置界面 **/
    String PAGE_WTTE_PERIODMOVE =  "wtte_periodmove";
    /**周期总计历史版本 **/
    String WTTE_REVISIONHIS = "wtte_revisionhis";
    /**周期删除配置界面 **/
    String PAGE_WTTE_BATCHPERIODTRIM =  "wtte_batchperiodtrim";
    /**周期移动配置界面 **/
    String PAGE_WTTE_BATCHPERIODMOVE =  "wtte_batchperiodmove";
    /**周期重置配置界面 **/
    String PAGE_WTTE_BATCHPERIODRESET =  "wtte_batchperiodreset";
    /**日明细周期删除项目集提示页面 **/
    String PAGE_WTTE_PERIODTRIMITEMINFO = "wtte_periodtrimiteminfo";
    /**日明细周期重置项目集提示页面 **/
    String PAGE_WTTE_PERIODRESETITEMINFO = "wtte_periodresetiteminfo";
    /**日明细周期移动项目集提示页面 **/
    String PAGE_WTTE_PERIODMOVEITEMINFO = "wtte_periodmoveiteminfo";
    /**日明细周期删除配置下发失败提示页面 **/
    String PAGE_WTTE_PERIODTRIMDETAIL = "wtte_periodtrimdetail";
    /**日明细周期移动配置下发失败提示页面 **/
    String PAGE_WTTE_PERIODMOVEDETAIL = "wtte_periodmovedetail";
    /**日明细周期重置配置下发失败提示页面 **/
    String PAGE_WTTE_PERIODRESETDETAIL = "wtte_periodresetdetail";
    /**日明细删除配置界面 **/
    String PAGE_WTTE_DAYDETAILTRIM =  "wtte_daydetailtrim";
    /**日明细删除配置下发列表 **/
    String PAGE_WTTE_DAYTRIMDETAIL =  "wtte_daytrimdetail";
    /**日明细批量删除配置界面 **/
    String PAGE_WTTE_BATCHDAYDETAILTRIM =  "wtte_batchdaydetailtrim";
    /**日明细批量删除项目集提示页面 **/
    String PAGE_WTTE_TRIMITEMINFO = "wtte_trimiteminfo";
    /**日明细重置配置界面 **/
    String PAGE_WTTE_DAYDETAILRESET =  "wtte_daydetailreset";
    /**日明细重置配置下发列表 **/
    String PAGE_WTTE_DAYRESETDETAIL =  "wtte_dayresetdetail";
    /**日明细批量重置配置界面 **/
    String PAGE_WTTE_BATCHDAYDETAILRESET =  "wtte_batchdaydetailreset";
    /**日明细批量重置项目集提示页面 **/
    String PAGE_WTTE_RESETITEMINFO = "wtte_resetiteminfo";
    /**日明细移动配置界面 **/
    String PAGE_WTTE_DAYDETAILMOVE =  "wtte_daydetailmove";
    /**日明细移动配置下发列表 **/
    String PAGE_WTTE_DAYMOVEDETAIL =  "wtte_daymovedetail";
    /**日明细批量移动配置界面 **/
    String PAGE_WTTE_BATCHDAYDETAILMOVE =  "wtte_batchdaydetailmove";
    /**日明细批量移动项目集提示页面 **/
    String PAGE_WTTE_MOVEITEMINFO = "wtte_moveiteminfo";
    /**历史记录在线清理日志 **/
    String PAGE_WTTE_RECORDCLEANLOG = "wtte_recordcleanlog";
    /**结算方案 **/
    String PAGE_WTTE_SETTLESTORAGE = "wtte_settlestorage";
    /**冻结周期时点处理设置界面 **/
    String PAGE_WTTE_SETTLEFROZEN = "wtte_settlefrozen";
    /**锁定周期时点处理设置界面 **/
    String PAGE_WTTE_SETTLELOCK = "wtte_settlelock";
    /**结算模板 **/
    String PAGE_WTTE_SETTLETPL = "wtte_settletpl";
    /**结算方案模型 **/
    String PAGE_WTTE_SETTLE = "wtte_settle";
    /**未生成结果单任务详情 **/
    String PAGE_WTTE_SETTLETASKDETAIL = "wtte_settletaskdetail";
    /**结算方案模型 **/
    String PAGE_WTTE_VIEWSETTLE = "wtte_viewsettle";
    /**结算计算单工作明细 **/
    String PAGE_WTTE_SETTLEDETAILVIEW = "wtte_settledetailview";
    /**结算计算单项目集 **/
    String PAGE_WTTE_SETTLEINFO = "wtte_settleinfo";
    /**结算计算单项目集历史**/
    String PAGE_WTTE_SETTLEINFOHIS = "wtte_settleinfohis";
    /** 结算任务 **/
    String WTTE_SETTLE_TASK = "wtte_settletask";
    /** 结算子任务 **/
    String WTTE_SETTLE_SUB_TASK = "wtte_settlesubtask";
    /** 结算任务详情 **/
    String WTTE_SETTLE_TASK_DETAIL = "wtte_settletaskdetail";
    /** 结算结果信息 **/
    String WTTE_SETTLE_RESULT_INFO = "wtte_settleresultinfo";

    /**方案与实体状态对应情况分录**/
    String WTTE_ATT_STATE_RECORD = "wtte_attstaterecord";
    /**结算计算过程 **/
    String WTTE_SETTLEPROCESSCASE = "wtte_settleprocesscase";
    /**结算任务详情查看预览 **/
    String WTTE_SETTLETASKINFOVIEW = "wtte_settletaskinfoview";
    /**额度计算界面**/
    String PAGE_WTTE_QTCALCULATE = "wtte_qtcalculate";
    /**额度计算单日志**/
    String PAGE_WTTE_BILLINCRCALCLOG = "wtte_billincrcalclog";
    /**额度详情界面*/
    String PAGE_WTTE_QUOTA_DETAIL = "wtte_quotadetail";
    /**额度详情历史表单*/
    String PAGE_WTTE_QUOTA_DETAIL_HIS = "wtte_quotadetahis";
    /**额度计算单额度信息*/
    String PAGE_WTTE_QUOTADATAJSON = "wtte_quotadatajson";
    /**可享有情况历史*/
    String PAGE_WTTE_QUOTAENAJOYHIS = "wtte_quotaenjoyhis";
    /**已用情况历史*/
    String PAGE_WTTE_QUOTAALREADYHIS = "wtte_quotaalreadyhis";
    /**超支情况历史*/
    String PAGE_WTTE_QUOTAOVERDRAWHIS = "wtte_quotaoverdrawhis";
    /**失效情况历史*/
    String PAGE_WTTE_QUOTAINVALIDHIS = "wtte_quotainvalidhis";
    /**结转情况历史*/
    String PAGE_WTTE_QUOTACARRYOVERHIS = "wtte_quotacarryoverhis";
    /**额度查看计算步骤*/
    String PAGE_WTTE_QUOCALCULATESTEP = "wtte_quocalculatestep";
    /** 余额类型属性值原始界面 **/
    String PAGE_WTTE_QUOTAATTVALUERAW = "wtte_quotaattvalueraw";
    /** 余额类型属性值归类周期时长 **/
    String PAGE_WTTE_QUOTAATTVALUETIME = "wtte_quotaattvaluetime";
    /** 余额类型属性值归类周期金额 **/
    String PAGE_WTTE_QUOTAATTVALUEBILL = "wtte_quotaattvaluebill";
    /** 余额类型属性值顺延 **/
    String PAGE_WTTE_QUOTAATTVALUECARRY = "wtte_quotaattvaluecarry";
    /** 计算传入待补传额度退回单 **/
    String PAGE_WTTE_ADDOPERCONFIRM = "wtte_addoperconfirm";
    /** 额度循环历史**/
    String PAGE_WTTE_QUOTAPHASEWITHSTEP = "wtte_quotaphasewithstep";
    /**出勤记录查询 **/
    String PAGE_WTTE_ATTRECORD_QUERY = "wtte_attrecord_query";
    /**出勤记录按天查询 **/
    String PAGE_WTTE_ATTRECORDSUM_QUERY = "wtte_attrecordsum_query";
    /** 额度日详情任务界面 **/
    String PAGE_WTTE_TIETASKDETAIL = "wtte_tietaskdetail";
    /** 额度明细编辑界面 **/
    String PAGE_WTTE_QUOTADETAILMDFY = "wtte_quotadetailmdfy";
    /** 额度明细扩展信息界面 **/
    String PAGE_WTTE_QTDETAILEXTENSION = "wtte_qtdetailextension";
    /** 额度明细批量编辑界面 **/
    String PAGE_WTTE_QUOTADETAILBATCH = "wtte_quotadetailbatch";
    /** 额度明细新增界面 **/
    String PAGE_WTTE_QUOTADETAILADD = "wtte_quotadetailadd";
    /** 新增请假类 **/
    String PAGE_WTTE_QTADDAATTFILEQUERY = "wtte_qtaddaattfilequery";
    /**补传（虚拟）打卡记录**/
    String PAGE_WTTE_EXRECORD = "wtte_exrecord";
    /**补传打卡推送记录**/
    String PAGE_WTTE_EXPUSHRECORD = "wtte_expushrecord";
    /**待确认记录**/
    String PAGE_WTTE_EXRECORDCONFIRM = "wtte_exrecordconfirm";
    /**额度抵扣任务中间页面,不需要直接入口**/
    String PAGE_WTTE_QTTIETASKDETAIL = "wtte_qttietaskdetail";
    /**额度明细表单,不需要直接入口,用于入口点适配**/
    String PAGE_WTTE_QUOTADETAIL = "wtte_quotadetail";
    /**额度明细历史表单,不需要直接入口,用于入口点适配**/
    String PAGE_WTTE_QUOTADETAHIS = "wtte_quotadetahis";
    /**额度明细结转超支,不需要直接入口,用于入口点适配**/
    String PAGE_WTTE_QTDETAILCARRYAJ = "wtte_qtdetailcarryaj";



}
