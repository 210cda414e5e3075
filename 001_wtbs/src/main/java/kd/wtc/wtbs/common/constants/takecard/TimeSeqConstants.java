package kd.wtc.wtbs.common.constants.takecard;

/**
 * 班次时段常量类
 */
public interface TimeSeqConstants {
    /**
     * 时段
     */
    String TIME_TIME_SEQ = "timeseq";
    /**
     * 时段开始时间点
     */
    String TIME_SEQ_START_POINT = "timeseqstartpoint";
    /**
     * 时段结束时点
     */
    String TIME_SEQ_END_POINT = "timeseqendpoint";
}
