/*
 * Lists ten time-range slots. Each slot names the control key and the start and end keys of one
 * time-range field, and slots 6 to 10 also name the apply-time and apply-day keys that go with
 * them. Slot n uses suffix n on its range keys, and slots 6 to 10 use suffix n minus 5 on their
 * apply keys.
 */
package kd.wtc.wtbs.wtabm.common.entity;

public enum VaInfoTimeFieldEnum {

    TIME_FIELD_1("timerangefield1", "timerangefieldstart1", "timerangefieldend1", "", "", 0),
    TIME_FIELD_2("timerangefield2", "timerangefieldstart2", "timerangefieldend2", "", "", 0),
    TIME_FIELD_3("timerangefield3", "timerangefieldstart3", "timerangefieldend3", "", "", 0),
    TIME_FIELD_4("timerangefield4", "timerangefieldstart4", "timerangefieldend4", "", "", 0),
    TIME_FIELD_5("timerangefield5", "timerangefieldstart5", "timerangefieldend5", "", "", 0),
    TIME_FIELD_6("timerangefield6", "timerangefieldstart6", "timerangefieldend6", "perapplytime1", "perapplyday1", 1),
    TIME_FIELD_7("timerangefield7", "timerangefieldstart7", "timerangefieldend7", "perapplytime2", "perapplyday2", 2),
    TIME_FIELD_8("timerangefield8", "timerangefieldstart8", "timerangefieldend8", "perapplytime3", "perapplyday3", 3),
    TIME_FIELD_9("timerangefield9", "timerangefieldstart9", "timerangefieldend9", "perapplytime4", "perapplyday4", 4),
    TIME_FIELD_10("timerangefield10", "timerangefieldstart10", "timerangefieldend10", "perapplytime5", "perapplyday5", 5);

    public final String controlKey;
    public final String startKey;
    public final String endKey;
    public final String applyTime;
    public final String applyDay;
    /**
     * 0 for the first five slots, which also have empty apply keys; 1 to 5 for slots 6 to 10,
     * matching the suffix of their apply keys.
     */
    public final int index;

    VaInfoTimeFieldEnum(String controlKey, String startKey, String endKey, String applyTime, String applyDay, int index) {
        this.controlKey = controlKey;
        this.startKey = startKey;
        this.endKey = endKey;
        this.applyTime = applyTime;
        this.applyDay = applyDay;
        this.index = index;
    }
}
