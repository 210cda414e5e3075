/*
 * Gives four bill kinds a two-letter code, read back through getCode.
 */
package kd.wtc.wtbs.common.enums;

public enum BusinessTypeEnum {


    /**
     * 加班单
     */
    OVERTIME("OT"),
    /**
     * 休假单
     */
    VACATION("VA"),
    /**
     * 出差单
     */
    TRAVEL("TA"),
    /**
     * 调班单
     */
    SUPPLE("AD");


    /**
     * Set only by the constructor, though it is not declared final.
     */
    private String code;


    private BusinessTypeEnum(String code) {
        this.code = code;
    }


    public String getCode(){
        return code;
    }
}
