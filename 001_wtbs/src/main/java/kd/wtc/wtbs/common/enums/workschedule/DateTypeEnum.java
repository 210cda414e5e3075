/*
 * Ties three preset date types to IDs taken from PreDataDateType constants.
 */
package kd.wtc.wtbs.common.enums.workschedule;

import kd.wtc.wtbs.common.predata.wtbd.PreDataDateType;

/**
 * 预置日期类型
 */
public enum DateTypeEnum {

    WORK_PAID(PreDataDateType.PD_WORK_PAID),
    REST_PAID(PreDataDateType.PD_REST_PAID),
    REST_SPECIAL(PreDataDateType.PD_REST_SPECIAL);

    /**
     * The long passed in is boxed into a Long, so compare getId results with equals, not ==.
     */
    private final Long id;

    DateTypeEnum(long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
