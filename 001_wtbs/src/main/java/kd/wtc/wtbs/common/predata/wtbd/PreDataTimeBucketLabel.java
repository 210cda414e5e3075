package kd.wtc.wtbs.common.predata.wtbd;

/** 行为预置数据 */
public interface PreDataTimeBucketLabel {
    /**
     * 出勤班次
     */
    Long PD_ATTENDANCE_ID = 1295641911347926016L;
    /**
     * 虚拟加班
     */
    Long PD_VA_ID = 1295642309437707264L;
    /**
     * 加班班次
     */
    Long PD_OVERTIME_ID = 1295642608969756672L;
    /**
     * 其他
     */
    Long PD_OTHER_ID = 1295642789031227392L;
    /**
     * 出差单
     */
    Long PD_TRAVEL_ID = 1321042880738910208L;
    /**
     * 关联出勤班次
     */
    Long PD_EX_ID = 1323928459986099200L;
    /**
     * 关联休息班次
     */
    Long PD_REST_ID = 1323928663099463680L;
    /**
     * 刷卡班次
     */
    Long PD_PUNCH_ID = 1323928663099463691L;

}
