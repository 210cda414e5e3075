package kd.wtc.wtbs.common.predata.wtp;

/**
 * 异常推送规则 预置数据
 */
public interface PreDataExPushRule {

    /**
     * 默认异常推送
     */
    Long PD_1010_S = 1483308508962105344L;
}
