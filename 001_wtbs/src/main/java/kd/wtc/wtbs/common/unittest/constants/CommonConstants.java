/*
 * Holds unit-test constants: two button captions loaded as localized strings from the
 * wtc-wtbs-common resource, and log templates with one {} placeholder each for an action's name,
 * params and result.
 */
package kd.wtc.wtbs.common.unittest.constants;

import kd.bos.dataentity.resource.ResManager;

public interface CommonConstants {
    String NAME_BTNOK = ResManager.loadKDString("确定", "CommonConstants_0", "wtc-wtbs-common");
    String NAME_SAVE = ResManager.loadKDString("保存", "CommonConstants_1", "wtc-wtbs-common");
    String N06101608 = "N06101608";

    String ACTION_NAME = "ut_action_name: {}";
    String ACTION_PARAMS = "ut_action_params: {}";
    String ACTION_RESULT = "ut_action_result: {}";
}
