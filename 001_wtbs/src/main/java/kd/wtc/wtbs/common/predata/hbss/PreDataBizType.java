package kd.wtc.wtbs.common.predata.hbss;

/**
 * 业务类型基础数据id
 */
public interface PreDataBizType {
    /**
     * 业务流程开始时选择
     */
    Long PD_104010L = 104010L;
}
