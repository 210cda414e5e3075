/*
 * Associates three bill kinds with a filter field name, a Boolean value and a parent field name.
 * BUSTRIP and OTAPPLY share the same triple ("isnewbill", FALSE, "parent"), while VACATION uses
 * ("ishavechange", TRUE, "parentid").
 */
package kd.wtc.wtbs.common.enums;

public enum WTCBillChangeEnum {

   BUSTRIP("isnewbill",Boolean.FALSE,"parent"),
   OTAPPLY("isnewbill",Boolean.FALSE,"parent"),

   VACATION("ishavechange",Boolean.TRUE,"parentid");

    private final String FILTER;

    private final Boolean VALUE;

    private final String PARENT;

    WTCBillChangeEnum(String FILTER, Boolean VALUE, String PARENT) {
        this.FILTER = FILTER;
        this.VALUE = VALUE;
        this.PARENT = PARENT;
    }

    public String getFILTER() {
        return FILTER;
    }

    public String getPARENT() {
        return PARENT;
    }

    public Boolean getVALUE() {
        return VALUE;
    }

}
