package kd.wtc.wtbs.common.predata.hbss;

/**
 * 加班单分类基础数据Id
 */
public interface PreDataOtClassify {
    /**
     * 入职/调岗/离职对应行政组织调整
     */
    Long OTCLASSIFY_ADMINORG = 1010L;
}
