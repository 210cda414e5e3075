package kd.wtc.wtbs.common.constants;

/**
 * 描述：pcs实体。
 */
public interface EntityNumberWtabmConst {

    /**
     * 请假申请 HRPI实体标识
     */
    String PAGE_VACATION_APPLY = "wtabm_vaapply";

    /**
     * 请假申请 管理员视角 HRPI实体标识
     */
    String PAGE_VACATION_APPLYSELF = "wtabm_vaapplyself";

    /**
     * 请假单汇总实体标识
     */
    String PAGE_LEAVE_SPLIT = "wtabm_leavesplit";

    /**
     * 出差申请  WTAM实体标识
     */
    String PAGE_TRAVEL_SPLIT = "wtam_busitripsplit";

    /**
     * 出差申请  WTAM实体标识
     */
    String PAGE_TRAVEL_APPLY = "wtam_busitripbill";

    /**
     * 请假申请 HRPI实体标识
     */
    String PAGE_VAAPPLY = "wtabm_vaapply";

    /**
     * 请假变更 HRPI实体标识
     */
    String PAGE_VAUPDATE = "wtabm_vaupdate";

    /**
     * 请假变更 管理员视角 HRPI实体标识
     */
    String PAGE_VAUPDATESELF = "wtabm_vaupdateself";
    /**
     * 请假申请列表页面 HRPI实体标识
     */
    String PAGE_WTABM_VAINFO = "wtabm_vainfo";

    /**
     * 请假申请列表详情 HRPI实体标识
     */
    String PAGE_WTABM_VAINFODETAIL = "wtabm_vainfodetail";

    /**
     * 假期额度查看 HRPI实体标识
     */
    String PAGE_WTABM_VAQUOTAINFO = "wtabm_vaquotainfo";

    /**
     * 请假单变更  WTAM实体标识
     */
    String PAGE_WTABM_VAUPDATECHANGE = "wtabm_vaupdate_change";

    /**
     * 自助请假单变更  WTAM实体标识
     */
    String PAGE_WTABM_VAUPDATESELFCHANGE = "wtabm_vaupdateself_change";

    /**
     * 移动端请假申请 WTAM实体标识
     */
    String PAGE_WTABM_VAAPPLYMOB = "wtabm_vaapplymob";

    /**
     * 假勤类型 WTAM实体标识
     */
    String PAGE_WTABM_VOAPPLYTYPE = "wtabm_voapplytype";

    /**
     * PC端请假申请 WTAM实体标识
     */
    String PAGE_WTABM_VAUPDATEAPPRO = "wtabm_vaupdateappro";

    /**
     * PC端请假申请 WTAM实体标识
     */
    String PAGE_WTABM_VAAPPLYAPPRO = "wtabm_vaapplyappro";

    /**
     * 假勤应用移动端请假申请路径
     */
    String WTABM_VAAPPLYMOB= "wtabm_vaapplymob_self";


    /**
     * 请假申请单表
     */
    String PAGE_VAAPPLYAPPRO_SELF= "wtabm_vaapplyappro_self";
}
