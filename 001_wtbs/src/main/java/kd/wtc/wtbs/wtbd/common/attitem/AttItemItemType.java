/*
 * Enum of attendance item categories (detail, detail-summary and summary), each holding a string
 * code.
 */
package kd.wtc.wtbs.wtbd.common.attitem;

/**
 * 考勤项目大类
 *
 */
public enum AttItemItemType {

    //明细项目
    DETAIL_ITEM("1"),
    //明细汇总项目
    DETAIL_SUM_ITEM("2"),
    //汇总项目
    SUMMARY_ITEM("3");

    public final String type;

    AttItemItemType(String type) {
        this.type = type;
    }
}
