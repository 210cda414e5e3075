package kd.wtc.wtbs.common.constants;

/**
 * 外出单据名称
 */
public interface EntityNumberWtoomConst {

}
