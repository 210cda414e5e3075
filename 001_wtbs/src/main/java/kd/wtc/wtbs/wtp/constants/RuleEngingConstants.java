package kd.wtc.wtbs.wtp.constants;

/**
 * 差异规则引擎
 */
public interface RuleEngingConstants {
    /**
     * 鼠标单击主动触发
     */
    String RULEWAY_ONCLICK  = "1";
    /**
     * 引擎自动运行触发
     */
    String RULEWAY_ENGING   = "2";
}
