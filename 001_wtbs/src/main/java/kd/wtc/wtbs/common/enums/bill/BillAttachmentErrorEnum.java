package kd.wtc.wtbs.common.enums.bill;

/**
 * 附件错误枚举
 */
public enum BillAttachmentErrorEnum {

    /**
     * 需要上传附件
     */
    NEED_ERROR,
    /**
     * 附件容量超过上限
     */
    CAPACITY_ERROR,
    /**
     * 附件数量超过上限
     */
    NUM_ERROR;
}
