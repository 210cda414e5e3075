/*
 * Serves as the entry point of the unified-bill enums. Each constant ties one bill kind to its
 * description, its AttFileScheduleEnum, BillTypeEnum and PlanSceneEnum values, and its
 * UnifyPlanEnum. From the UnifyPlanEnum, getRuleEnum and then getUnifyRuleCalEntryEnum lead on to
 * the base-setting and change-setting enums. The leave constant here is named VA while the
 * matching plan constant is VP, so map through getUnifyPlanEnum rather than by constant name.
 */
package kd.wtc.wtbs.common.enums.bill.unify;

import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.enums.AttFileScheduleEnum;
import kd.wtc.wtbs.common.enums.bill.BillTypeEnum;
import kd.wtc.wtbs.common.enums.bill.PlanSceneEnum;

/**
 * @description : <启用了统一单据的单据枚举类>
 */
public enum UnifyBillEnum {
    //加班
    OT(new MultiLangEnumBridge("加班枚举", "UnifyBillEnum_0", "wtc-wtbs-common"), AttFileScheduleEnum.OTP, BillTypeEnum.OVERTIMEBILL, PlanSceneEnum.OTP, UnifyPlanEnum.OT),
    //休假
    VA(new MultiLangEnumBridge("休假", "UnifyBillEnum_1", "wtc-wtbs-common"), AttFileScheduleEnum.VP, BillTypeEnum.VACATIONBILL, PlanSceneEnum.VP, UnifyPlanEnum.VP),
    //出差
    TP(new MultiLangEnumBridge("出差", "UnifyBillEnum_2", "wtc-wtbs-common"), AttFileScheduleEnum.TP, BillTypeEnum.EVECTIONBILL, PlanSceneEnum.TP, UnifyPlanEnum.TP);

    private final MultiLangEnumBridge description;

    private final AttFileScheduleEnum attFileScheduleEnum;

    private final BillTypeEnum billTypeEnum;

    private final PlanSceneEnum planSceneEnum;

    private final UnifyPlanEnum unifyPlanEnum;

    UnifyBillEnum(MultiLangEnumBridge description,AttFileScheduleEnum attFileScheduleEnum,BillTypeEnum billTypeEnum,PlanSceneEnum planSceneEnum,UnifyPlanEnum unifyPlanEnum) {
        this.description = description;
        this.attFileScheduleEnum=attFileScheduleEnum;
        this.billTypeEnum=billTypeEnum;
        this.planSceneEnum=planSceneEnum;
        this.unifyPlanEnum=unifyPlanEnum;
    }

    public AttFileScheduleEnum getAttFileScheduleEnum() {
        return attFileScheduleEnum;
    }

    public BillTypeEnum getBillTypeEnum() {
        return billTypeEnum;
    }

    public PlanSceneEnum getPlanSceneEnum() {
        return planSceneEnum;
    }

    public UnifyPlanEnum getUnifyPlanEnum() {
        return unifyPlanEnum;
    }

    public MultiLangEnumBridge getDescription() {
        return description;
    }

    /**
     * Calls loadKDString on every call and keeps no cached String; use getDescription when the
     * bridge object itself is needed.
     */
    public String getDescriptionStr() {
        return description.loadKDString();
    }
}
