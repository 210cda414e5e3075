/*
 * Fixes the three employment-status entries shown on the attendance schedule tab, each tying a
 * preset id from PreDataAttend to a number such as "1010_S" and a localized name. No lookup method
 * exists, so callers iterate values() or name a constant directly.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.predata.wtp.PreDataAttend;

/**
 * 职位考勤日程页签：在职、离职、档案关系转移
 */

public enum AttendEnum {
    ON_JOB(PreDataAttend.PD_ON_JOB, "1010_S", new MultiLangEnumBridge("在职","AttendEnum_0", "wtc-wtbs-common")),
    LEAVE(PreDataAttend.PD_LEAVE, "1020_S", new MultiLangEnumBridge("离职","AttendEnum_1", "wtc-wtbs-common")),
    SHIFT(PreDataAttend.PD_SHIFT, "1030_S", new MultiLangEnumBridge("档案关系转移","AttendEnum_2", "wtc-wtbs-common"));


    private final String number;
    private final MultiLangEnumBridge name;
    private final Long id;


    AttendEnum(Long id, String number, MultiLangEnumBridge name) {
        this.number = number;
        this.name = name;
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name.loadKDString();
    }

    public Long getId() {
        return id;
    }

}
