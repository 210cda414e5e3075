package kd.wtc.wtbs.common.predata.wtam;

/**
 * 工作流流程类型预置数据
 *
 */
public interface PreDataWFProcCote {

    /**
     * 休假申请流程
     */
    Long PD_WTABM_VAAPPLY = 1679112862355719168L;
    /**
     * 休假申请自助流程
     */
    Long PD_WTABM_VAAPPLYSELF = 1679115049098051584L;
    /**
     * 休假变更流程
     */
    Long PD_WTABM_VAUPDATE = 1679116392365851648L;
    /**
     * 休假变更自助流程
     */
    Long PD_WTABM_VAUPDATESELF = 1679119852993806336L;
    /**
     * 业务单据变更基础流程
     */
    Long PD_WTAM_BUSIBILLCHANGE = 1685570277519450112L;
    /**
     * 业务单据变更自助流程
     */
    Long PD_WTAM_BUSISELFBILLCHANGE = 1685572124053398528L;
    /**
     * 通用出差申请单基础流程
     */
    Long PD_WTAM_BUSITRIPBILL = 1685695631559024640L;
    /**
     * 通用出差申请单自助流程
     */
    Long PD_WTAM_BUSITRIPSELFBILL = 1685564857530770432L;
    /**
     * 加班申请单自助流程
     */
    Long PD_WTOM_OTBILLSELF = 1685558991192646656L;
    /**
     * 加班申请单基础流程
     */
    Long PD_WTOM_OVERTIMEAPPLYBILL = 1685552962828559360L;
    /**
     * 补签批量流程
     */
    Long PD_WTPM_SUPSIGNBATCH = 1685433486032360448L;
    /**
     * 补签PC端流程
     */
    Long PD_WTPM_SUPSIGNPC = 1685429702132590592L;
    /**
     * 补签自助流程
     */
    Long PD_WTPM_SUPSIGNSELF = 1683479872862686208L;
    /**
     * WTC应用-流程分类
     */
    Long PD_PROCCATE_WTC = 1154273335874521088L;
    /**
     * WTAM应用-流程分类
     */
    Long PD_PROCCATE_WTAM = 1154273336293951488L;
    /**
     * 加班单基础流程-业务单据变更流程
     */
    Long PD_PROCCATE_WTOM_OTBILLCHANGE = 1749199687681836032L;
    /**
     * 加班单自助流程-业务单据变更流程
     */
    Long PD_PROCCATE_WTOM_OTSELFBILLCHANGE = 1749197923574350848L;
}
