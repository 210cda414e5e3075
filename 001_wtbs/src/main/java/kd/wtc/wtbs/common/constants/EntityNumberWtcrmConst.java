package kd.wtc.wtbs.common.constants;

/**
 * CRM人员相关数据表单名称
 */
public interface EntityNumberWtcrmConst {

}
