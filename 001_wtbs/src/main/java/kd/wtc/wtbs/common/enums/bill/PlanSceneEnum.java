/*
 * Ties each plan kind to a short flag and a scene number. getPlanEnum finds the constant by its
 * flag, and getSceneNumberByPlanFlag builds on it to turn a flag straight into a scene number.
 * getPlanName loads the localized plan name.
 */
package kd.wtc.wtbs.common.enums.bill;

import kd.bos.util.StringUtils;
import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @description:基线取数场景枚举
 */
public enum PlanSceneEnum {
    /**
     * 休假方案
     */
    VP("vp","wtc_scene_vacation_v2",new MultiLangEnumBridge("休假方案","PlanSceneEnum_0", "wtc-wtbs-common")),
    /**
     * 出差方案
     */
    TP("tp","wtc_scene_tp_v2",new MultiLangEnumBridge("出差方案","PlanSceneEnum_1", "wtc-wtbs-common")),
    /**
     * 加班方案
     */
    OTP("otp","wtc_scene_otp_v2",new MultiLangEnumBridge("加班方案","PlanSceneEnum_2", "wtc-wtbs-common")),
    /**
     * 补签方案
     */
    AD("ad","wtc_scene_ad_v2",new MultiLangEnumBridge("补签方案","PlanSceneEnum_3", "wtc-wtbs-common"));

    private final String planFlag;
    private final String sceneNumber;
    private final MultiLangEnumBridge planName;

    PlanSceneEnum(String planFlag, String sceneNumber, MultiLangEnumBridge planName) {
        this.planFlag = planFlag;
        this.sceneNumber = sceneNumber;
        this.planName = planName;
    }

    public String getPlanFlag() {
        return planFlag;
    }

    public String getSceneNumber() {
        return sceneNumber;
    }

    public String getPlanName() {
        return planName.loadKDString();
    }


    public static String getSceneNumberByPlanFlag(String planFlag) {

        // An unknown flag gives StringUtils.getEmpty() instead of null, so callers need no null
        // check. For example, "tp" gives "wtc_scene_tp_v2".
        PlanSceneEnum planEnum = getPlanEnum(planFlag);
        if (planEnum == null) {
            return StringUtils.getEmpty();
        }
        return planEnum.sceneNumber;
    }

    public static PlanSceneEnum getPlanEnum(String key) {
        PlanSceneEnum[] planEnumArr = PlanSceneEnum.values();
        for (PlanSceneEnum planEnum : planEnumArr) {
            // The match is exact and case-sensitive on the lowercase flag, so "VP" finds nothing.
            // A null key never equals a flag, so it also returns null.
            if (planEnum.getPlanFlag().equals(key)) {
                return planEnum;
            }
        }
        return null;
    }
}
