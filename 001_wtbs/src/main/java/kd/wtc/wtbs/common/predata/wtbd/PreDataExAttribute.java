/*
 * Holds six preset exception-attribute IDs and groups them into EX_ID_SET, a read-only set for
 * membership checks.
 */
package kd.wtc.wtbs.common.predata.wtbd;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public interface PreDataExAttribute {
    /**
     * 缺勤
     */
    Long PD_1010_S = 1320383951981782016L;

    /**
     *  额外上班
     */
    Long PD_1020_S = 1320384079815828480L;

    /**
     * 休假
     */
    Long PD_1030_S = 1320384239123833856L;

    /**
     *  刷卡次数
     */
    Long PD_1040_S = 1320384356908327936L;

    /**
     *  刷卡时长
     */
    Long PD_1050_S = 1320384483332989952L;

    /**
     * 刷卡跨天
     */
    Long PD_1060_S = 1320384650887095296L;

    /**
     * 排班相关异常维度集合
     */
    Set<Long> EX_ID_SET = Collections.unmodifiableSet(new HashSet<Long>(5) {
        {
            // Double-brace initialisation fills an anonymous HashSet, and the set grows past its
            // capacity of 5 to take the sixth ID; after wrapping, add or remove throws
            // UnsupportedOperationException.
            add(PD_1010_S);
            add(PD_1020_S);
            add(PD_1030_S);
            add(PD_1040_S);
            add(PD_1050_S);
            add(PD_1060_S);
        }
    });
}
