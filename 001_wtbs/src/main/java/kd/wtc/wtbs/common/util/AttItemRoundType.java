/*
 * Maps attendance-item rounding codes to integer rounding types. Each constant pairs a code
 * string, which may be empty, with an int from 0 to 7 in declaration order, and
 * getAttItemRoundType looks up the int by code.
 */
package kd.wtc.wtbs.common.util;

public enum AttItemRoundType {

    /**
     * 向上取整
     */
    ROUND_UP("3",0),

    /**
     * 向下取整
     */
    ROUND_DOWN("2",1),

    /**
     * ceil
     */
    ROUND_CEILING("",2),

    /**
     * floor
     */
    ROUND_FLOOR("",3),

    /**
     *
     * 四舍五入
     * 0.1->0.0
     * 0.5->1.0
     * 0.6->1.0
     */
    ROUND_HALF_UP("1",4),

    /**
     *
     * 五舍六入
     * 0.1->0.0
     * 0.5->0.0
     * 0.6->1.0
     */
    ROUND_HALF_DOWN("",5),

    /**
     *
     * 五：则看五前面的数字，偶舍奇进
     * 0.1->0.0
     * 0.5->0.0
     * 0.6->1.0
     */
    ROUND_HALF_EVEN("",6),

    /**
     * 无需舍入
     */
    ROUND_UNNECESSARY("",7),
    ;



    /**
     * The code that getAttItemRoundType matches; several constants share the empty code.
     */
    public final String attItem;

    int roundType;

    AttItemRoundType(String attItem,int roundType) {
        this.attItem = attItem;
        this.roundType = roundType;
    }

    /**
     * Scans the constants in declaration order and returns the first match, e.g. "3" gives 0 and
     * "1" gives 4, while an empty code gives 2 because ROUND_CEILING is the first constant with
     * that code.
     */
    public static int getAttItemRoundType(String roundType) {
        for(AttItemRoundType value : values()) {
            if(value.attItem.equals(roundType)) {
                return value.roundType;
            }
        }
        // An unknown code, or null (equals never matches it), falls back to 4, ROUND_HALF_UP.
        return ROUND_HALF_UP.roundType;
    }

}
