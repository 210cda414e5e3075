package kd.wtc.wtbs.common.constants;

/**
 * 加班单据名称
 */
public interface EntityNumberWtomConst {

    /**
     * 加班单
     */
    String PAGE_OT_APPLY_BILL = "wtom_overtimeapplybill";

    /**
     * 加班单-员工自服务
     */
    String PAGE_WTOM_OTBILL_SELF = "wtom_otbillself";

    /**
     * 加班单-经理自助
     */
    String PAGE_OTBILLOTHERM = "wtom_otbillother_m";

    /**
     * 加班单-员工自助
     */
    String PAGE_OTBILLSELEFM = "wtom_otbillselef_m";

    /**
     * 加班申请单
     */
    String WTOM_OVERTIMESELAPPLY = "wtom_overtimeselapply";

    /**
     * 加班申请单-为他人申请明细
     */
    String WTOM_OTAPPLYOTHERDETAIL = "wtom_otapplyotherdetail";

    /**
     * 加班变更单
     */
    String PAGE_WTOM_OTBILLCHANGE = "wtom_otbillchange";
    /**
     * 加班变更单-本人
     */
    String PAGE_WTOM_OTSELFBILLCHANGE = "wtom_otselfbillchange";
    /**
     * 加班变更单-经理自助
     */
    String PAGE_WTOM_OTBILLCHANGE_M = "wtom_otbillchange_m";
    /**
     * 加班变更单-经理自助
     */
    String PAGE_WTOM_OTBILLCHANGE_MD = "wtom_otbillchange_md";
    /**
     * 加班变更单-员工自助
     */
    String PAGE_WTOM_OTSELFBILLCHANGE_M = "wtom_otselfbillchange_m";
    /**
     * 加班变更单-员工自助
     */
    String PAGE_WTOM_OTSELFBILLCHANGE_MD = "wtom_otselfbillchange_md";

    /**
     * 加班历史轨迹记录
     */
    String PAGE_WTOM_OTMOBHIS = "wtom_otmobhis";

}
