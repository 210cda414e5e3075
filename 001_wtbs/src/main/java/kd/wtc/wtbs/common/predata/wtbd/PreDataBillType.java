package kd.wtc.wtbs.common.predata.wtbd;

/**
 * 单据类型预置数据
 */
public interface PreDataBillType {


    /**
     * 加班单
     */
    Long PD_OVERTIME_ID = 1452940383955717120L;


    /**
     * 请假单
     */
    Long PD_VOCATION_ID = 1452940499953387520L;


    /**
     * 出差单
     */
    Long PD_TRAVEL_ID = 1452940620564793344L;

    /**
     * 业务单据变更
     */
    Long PD_ADJUSTMENT_ID = 1452940740681271296L;


    /**
     * 补签
     */
    Long PD_SUPPLY_SIGN_ID = 1452940872415971328L;
}
