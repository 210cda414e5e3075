package kd.wtc.wtbs.common.constants;

/**
 * 描述：公用实体。
 */
public interface EntityNumberCommConst {

    /**
     * 行政组织实体标识
     */
    String PAGE_HAOS_ADMINORGHR = "haos_adminorghr";

    /**
     * 岗位实体标识
     */
    String PAGE_HBPM_POSITIONHR = "hbpm_positionhr";

    /**
     * 职位实体标识
     */
    String PAGE_HBJM_JOBHR = "hbjm_jobhr";

    /**
     * 标准组织实体标识
     */
    String PAGE_BOS_ORG = "bos_org";

    /**
     * 档案及人员业务关系f7控件标识
     */
    String HBP_HISLISTF7 = "hbp_hislistf7";

}
