package kd.wtc.wtbs.common.constants;

/**
 * @description:  BOSID参考
 */
public interface EntityNumberWtpmConst {

    /**
     * 有效原始打卡
     */
    @Deprecated
    String PAGE_WTPM_EFFECTIVECARD = "wtpm_effectivecard";

    /**
     * 打卡
     */
    @Deprecated
    String PAGE_WTPM_PUNCHCARD = "wtpm_punchcard";


    /**
     * 补签登记
     */
    @Deprecated
    String PAGE_WTPM_SUPPLESIGN = "wtpm_supplesign";

    /**
     * 考勤范围
     */
    String PAGE_WTPM_MAPSRAIL = "wtpm_mapsrail";

    /**
     * Wifi设置
     */
    String PAGE_WTPM_WIFISETTING = "wtpm_wifisetting";

    /**
     * 答案-基础数据配置
     */
    String WTBD_TAKECARDCONFIG = "wtbd_takecardconfig";

    /**
     * 答案-基础数据轮次序列
     */
    String WTBD_TIMESEQ = "wtbd_timeseq";

    /**
     * 答案-基础数据竞赛场景
     */
    String WTBD_TCTESTCOMP = "wtbd_tctestcomp";

    /**
     * 答案-基础数据范围规则
     */
    String WTBD_TAKECARDRULE = "wtbd_takecardrule";

    /**
     * 补卡关联编辑考勤班次及打卡时段
     */
    @Deprecated
    String WTPM_RALATEEDITSHIFT = "wtpm_ralateeditshift";

    /**
     * 补卡关联编辑考勤班次及打卡时段(列表页查询)
     */
    String RELATE_EDIT_LIST = "wtpm_relateeditList";

    /**
     * 答案-多次卡明细
     */
    String WTPM_MULTICARD = "wtpm_multicard";

    /**
     * 答案-单次卡明细
     */
    String WTPM_ONCECARD= "wtpm_oncecard";

    /**
     * 答案-缺卡明细
     */
    String WTPM_LACKCARD= "wtpm_lackcard";

    /**
     * 答案-卡片匹配任务
     */
    String WTPM_MATCH_TASK = "wtpm_matchtask";

    /**
     * 答案-卡片匹配信息
     */
    String WTPM_MATCH_RESULT_DETAIL = "wtpm_matchresultdetail";

    /**
     * 答案-卡片匹配结果
     */
    String WTPM_MATCH_RESULT = "wtpm_matchresult";

    /**
     * 补签列表
     */
    String PAGE_WTPM_SUPSIGNDETAIL = "wtpm_supsignlist";

    /**
     * 单人补签
     */
    String PAGE_WTPM_SUPSIGNPERSON = "wtpm_supsignperson";

    /**
     * 批量补签
     */
    String PAGE_WTPM_SUPSIGNBATCH = "wtpm_supsignbatch";

    /**
     * 个人PC补签
     */
    String PAGE_WTPM_SUPSIGNPC = "wtpm_supsignpc";

    /**
     * 补签信息
     */
    String PAGE_WTPM_SUPSIGNINFO = "wtpm_supsigninfo";

    /**
     * 补签制卡
     */
    String PAGE_WTPM_SIGNCARD = "wtpd_signcard";

    /**
     * 补卡申请
     */
    String PAGE_WTPM_SIGNCARDAPPLY = "wtpm_signcardapply";

    /**
     * 补卡信息
     */
    String PAGE_WTPM_SIGNCARDINFO = "wtpm_signcardinfo";

    /**
     * 补卡列表
     */
    String PAGE_WTPM_SIGNCARDLIST = "wtpm_signcardlist";

    /**
     * 个人补卡
     */
    String PAGE_WTPM_SIGNCARDPERSON = "wtpm_signcardperson";

    /**
     * 生成补签结果界面
     */
    String PAGE_WTPM_SUPSIGNRESULT = "wtpm_supsignresult";

    /**
     * 补卡申请后的生成结果页面
     */
    String PAGE_WTPM_SIGNCARDAPPLYRESULT = "wtpm_signcardapplyresult";
    /**
     * 卡片匹配任务详情
     */
    String WTPM_MATCH_TASK_DETAIL = "wtpm_cardmatchtaskdetail";

    /**
     * 卡片匹配任务
     */
    String PAGE_WTPM_CARDMATCH = "wtpm_cardmatch";

    /**
     * 卡片匹配异常详情
     */
    String WTPM_MATCH_EX_DETAIL = "wtpm_matchexdetail";

    /**
     * 匹配任务详情
     */
    String PAGE_WTPM_MATCH_TASK_DETAIL = "wtpm_matchtaskdetail";

    /**
     * 违规卡片
     */
    String WTPM_CHECK_CARD = "wtpm_checkcard";

    /**
     * 打卡信息
     */
    String PAGE_WTPM_MESSAGEINFO = "wtpm_messageinfo";

    /**
     * 补签异常详情
     */
    String PAGE_WTPM_SUPSIGNEXDETAIL = "wtpm_supsignexdetail";

    /**
     * 补卡异常详情
     */
    String PAGE_WTPM_SIGNCARDEXDETAIL = "wtpm_signcardexdetail";

    /**
     * 补签任务日志
     */
    String PAGE_WTPM_SUPSIGNTASKLOG = "wtpm_supsigntasklog";

    /**
     * 补卡任务日志
     */
    String PAGE_WTPM_SIGNCARDTASKLOG = "wtpm_signcardtasklog";

    /**
     * 补签任务日志详情
     */
    String PAGE_WTPM_SUPSIGNTASKLOGDETAIL = "wtpm_supsigntasklogdetail";

    /**
     * 补卡任务日志详情
     */
    String PAGE_WTPM_SIGNCARDTASKLOGDETAI = "wtpm_signcardtasklogdetai";

    /**
     * 补签任务详情
     */
    String PAGE_WTPM_SUPSIGNTASKDETAIL = "wtpm_supsigntaskdetail";

    /**
     * 补卡任务详情
     */
    String PAGE_WTPM_SIGNCARDTASKDETAIL = "wtpm_signcardtaskdetail";

    /**
     * 补签生成结果详情
     */
    String PAGE_WTPM_SUPSIGNTASKRESULT = "wtpm_supsigntaskresult";

    /**
     * 补卡申请生成结果
     */
    String PAGE_WTPM_SIGNCARDTASKRESUL = "wtpm_signcardtaskresul";

    /**
     * 补签任务
     */
    String PAGE_WTPM_SUPSIGNTASK = "wtpm_supsigntask";

    /**
     * 补卡任务
     */
    String PAGE_WTPM_SIGNCARDTASK = "wtpm_signcardtask";

    /**
     * 多人单天补签
     */
    String PAGE_WTPM_ADDSUPSIGNINFO = "wtpm_addsupsigninfo";

    /**
     * 多人单天补卡申请
     */
    String PAGE_WTPM_ADDSIGNCARDINFO = "wtpm_addsigncardinfo";

    /**
     * 自助补签
     */
    String PAGE_WTPM_SUPSIGNSELF = "wtpm_supsignself";

    /**
     * 多人多天补签
     */
    String PAGE_WTPM_ADDMULTIPRISUPINFO = "wtpm_addmultiprisupinfo";

    /**
     * 补卡申请生成警告结果
     */
    String PAGE_WTPM_SIGNCARDGENEX = "wtpm_signcardgenex";

    /**
     * 补签配额池
     */
    String PAGE_WTPM_SUPQUOTAPOOL = "wtpm_supquotapool";

    /**
     * 多人多天补签
     */
    String WTPM_SUPSIGNPC_ADDM = "wtpm_supsignpc_addm";

    /**
     * 自助补签选择界面
     */
    String WTPM_SUPSIGNSELF_M = "wtpm_supsignself_m";

    /**
     * 补签批量申请方案模板
     */
    String WTPM_SUPSIGNSELF_TEMPM = "wtpm_supsignself_tempm";

    /**
     * 补签方案导入界面
     */
    String PAGE_WTPM_SUPSIGNPC_TEMPM = "wtpm_supsignpc_tempm";

    /**
     * 补签任务查看页面
     */
    String PAGE_WTPM_SUPSIGNTASKVIEW = "wtpm_supsigntaskview";

}
