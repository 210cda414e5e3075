/*
 * Letter codes "A" to "E" for card supplement modes, with of() mapping a code back to its mode.
 */
package kd.wtc.wtbs.common.enums.signcard;

/**
 * 补卡模式
 */
public enum SupplementModeEnum {
    NORMAL("A"), //普通补卡
    START("B"), //开始补卡
    END("C"), //结束补卡
    ONCE("D"), //一次取卡
    NONE("E"); //无补卡方式

    private final String code;

    public String getCode(){return this.code;}

    SupplementModeEnum(String code){
        this.code = code;
    }

    /**
     *
     * @param code code
     * @return  补卡方式
     */
    public static SupplementModeEnum of(String code){
        // Unmatched or null codes return NORMAL, not NONE. A mode with no supplement therefore has
        // to be stored explicitly as "E".
        SupplementModeEnum[] modeEnums = SupplementModeEnum.values();
        for(SupplementModeEnum modeEnum : modeEnums){
            if(modeEnum.getCode().equals(code)){
                return modeEnum;
            }
        }
        return NORMAL;
    }

}
