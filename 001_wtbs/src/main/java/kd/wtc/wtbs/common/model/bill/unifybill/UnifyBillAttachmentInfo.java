/*
 * Reports the outcome of checking an application's attachments, together with the limits used:
 * whether upload is required, the maximum capacity and the maximum number of files. The
 * constructor sets the result and the three limits. The error type is set separately and stays
 * null unless a caller records why the check failed. All values are boxed, so each may be null.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import kd.wtc.wtbs.common.enums.bill.BillAttachmentErrorEnum;

/**
 * 统一申请附件验证结果
 */
public class UnifyBillAttachmentInfo {
    /**
     * 附件校验结果
     */
    private Boolean attachmentVerifyResult;
    /**
     * 是否必上传附件
     */
    private Boolean mustUpLoad;

    /**
     * 最大容量
     */
    private Integer maxCapacity;

    /**
     * 允许上传的最大附件数量
     */
    private Integer maxUploadNums;

    /**
     * 附件校验未通过的错误类型
     */
    private BillAttachmentErrorEnum billAttachmentErrorEnum;

    public UnifyBillAttachmentInfo(Boolean attachmentVerifyResult, Boolean mustUpLoad, Integer maxCapacity, Integer maxUploadNums) {
        this.attachmentVerifyResult = attachmentVerifyResult;
        this.mustUpLoad = mustUpLoad;
        this.maxCapacity = maxCapacity;
        this.maxUploadNums = maxUploadNums;
    }

    public Integer getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(Integer maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public Integer getMaxUploadNums() {
        return maxUploadNums;
    }

    public void setMaxUploadNums(Integer maxUploadNums) {
        this.maxUploadNums = maxUploadNums;
    }

    /**
     * Returns the same field as getAttachmentVerifyResult, and isMustUpLoad likewise matches
     * getMustUpLoad. A null Boolean is returned as is, so unboxing it in a condition throws.
     */
    public Boolean isAttachmentVerifyResult() {
        return attachmentVerifyResult;
    }

    public void setAttachmentVerifyResult(Boolean attachmentVerifyResult) {
        this.attachmentVerifyResult = attachmentVerifyResult;
    }

    public Boolean isMustUpLoad() {
        return mustUpLoad;
    }

    public void setMustUpLoad(Boolean mustUpLoad) {
        this.mustUpLoad = mustUpLoad;
    }

    public Boolean getAttachmentVerifyResult() {
        return attachmentVerifyResult;
    }

    public Boolean getMustUpLoad() {
        return mustUpLoad;
    }

    public BillAttachmentErrorEnum getBillAttachmentErrorEnum() {
        return billAttachmentErrorEnum;
    }

    public void setBillAttachmentErrorEnum(BillAttachmentErrorEnum billAttachmentErrorEnum) {
        this.billAttachmentErrorEnum = billAttachmentErrorEnum;
    }
}
