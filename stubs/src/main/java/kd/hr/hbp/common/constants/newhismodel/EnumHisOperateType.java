// Stand-in for the host platform (not part of the product): the kinds of history-model saves.
package kd.hr.hbp.common.constants.newhismodel;

public enum EnumHisOperateType {
    /** a time-sequenced version: in force from bsed to bsled */
    SAVE_VERSION("save_version"),
    /** a version without time sequence: the latest is the current one */
    NO_TIME_SAVE_VERSION("no_time_save_version");

    private final String type;

    EnumHisOperateType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
