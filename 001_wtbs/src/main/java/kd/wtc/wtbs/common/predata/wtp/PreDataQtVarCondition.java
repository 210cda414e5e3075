package kd.wtc.wtbs.common.predata.wtp;

/**
 * 预置数据
 *
 */
public interface PreDataQtVarCondition {

    /**
     * 年龄
     */
    Long PD_AGE_ID = 1630552761034615808L;

    /**
     * 工龄
     */
    Long PD_WORK_AGE_ID = 1630552491819020288L;

    /**
     * 司龄
     */
    Long PD_CMP_AGE_ID  = 1630552211756952576L;

}
