/*
 * Encodes two label flags in an int bit mask: bit value 1 shows the status label and bit value 2
 * shows the enable label.
 */
package kd.wtc.wtbs.common.enums;

/**
 * 摘要字段标签类型（头像中的标签）
 */
public enum SummaryLabelType {
    //显示状态标签、显示使用标签
    DEFAULT(0x00000003),
    //隐藏状态标签、显示使用标签
    HIDE_STATUS(0x00000002),
    //显示状态标签、隐藏使用标签
    HIDE_ENABLE(0x00000001),
    //隐藏状态标签、隐藏使用标签
    HIDE_STATUS_ENABLE(0x00000000);

    private int number;

    SummaryLabelType(int number) {
        this.number = number;
    }


    /**
     * 是否显示状态标签(单据状态)
     */
    public boolean isShowStatusLabel() {
        // For HIDE_STATUS, number is 2 and 2 & 1 is 0, so this returns false.
        return (0x00000001 & this.number) == 0x00000001;
    }

    /**
     * 是否显示是否使用标签
     */
    public boolean isShowEnableLabel() {
        return (0x00000002 & this.number) == 0x00000002;
    }
}
