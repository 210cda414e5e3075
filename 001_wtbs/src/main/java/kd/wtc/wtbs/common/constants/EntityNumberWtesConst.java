package kd.wtc.wtbs.common.constants;

/**
 * 所有单据名称
 */
public interface EntityNumberWtesConst {

    /**
     * TIE 线状态
     */
    String PAGE_WTTE_TIELINESTATE = "wtte_tielinestate";

    /**
     * TIE 引擎状态
     */
    String PAGE_WTTE_TIEENGINGSTATE = "wtte_tieengingstate";
}
