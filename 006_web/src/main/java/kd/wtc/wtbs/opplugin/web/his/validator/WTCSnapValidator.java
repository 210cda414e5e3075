package kd.wtc.wtbs.opplugin.web.his.validator;

import kd.hr.hbp.opplugin.validator.HRDataBaseValidator;

/**
 * 快照校验：沿用基础资料校验，快照保存未另设规则
 */
public class WTCSnapValidator extends HRDataBaseValidator {
}
