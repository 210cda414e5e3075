/*
 * Validates a bill's uploaded attachments against the bill system parameters. getResult finds the
 * bill result whose id equals billPkId and scans the matched base set of each of its duty infos
 * for the need-attachment flag. It then tests three things: that an attachment is present when one
 * is required, the attachment count limit and the per-file size limit. The returned info carries
 * the limits, the required flag, one error enum and the overall verdict. matchProcess is empty, so
 * all the work happens in getResult.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.other;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.business.web.applybill.matchcore.AbstractUnifyMatch;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.BillAttachmentErrorEnum;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBaseSetEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.model.bill.BillSystemParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillAttachmentInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.util.SystemParamQueryUtil;

/**
 * 校验附件上传
 */
public class UnifyAttachmentFileService extends AbstractUnifyMatch {
    public UnifyAttachmentFileService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchAttachmentInfo;
    }

    public UnifyBillAttachmentInfo getResult(List<BigDecimal> attachmentInfoCapacity, Long billPkId) {
        // A null list is treated as no attachments. This fails only when an upload is required.
        if (attachmentInfoCapacity == null) {
            attachmentInfoCapacity = Collections.emptyList();
        }

        BillSystemParam billSystemParam = SystemParamQueryUtil.getBillSystemParam();
        // The maximum size and count are read from the system parameters on each call. The first
        // two constructor arguments are left null.
        UnifyBillAttachmentInfo attachmentInfo = new UnifyBillAttachmentInfo(null, null, billSystemParam.getMaxcapacity(), billSystemParam.getMaxuploadnums());
        boolean mustUploadFile = false;
        UnifyBillEnum unifyBillEnum = getOperator().getUnifyBillEnum();
        for (UnifyBillResult billServiceResult : getBillInfoContext().getBillResult()) {
            Object id = billServiceResult.getId();
            // A null billPkId matches no result, so no upload is required.
            if (billPkId != null && billPkId.equals(id)) {
                mustUploadFile = setAttachmentResultToDutyInfo(mustUploadFile, unifyBillEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum(), billServiceResult);
            }
        }
        attachmentInfo.setMustUpLoad(mustUploadFile);

        // 是否提供必须上传附件
        boolean passNeedCheck = !mustUploadFile || !attachmentInfoCapacity.isEmpty();

        // 是否超过附件上传数量 (否)
        boolean passSize = attachmentInfoCapacity.size() <= attachmentInfo.getMaxUploadNums().intValue();

        // 单个附件大小是否均未超过上限
        boolean passCapacity = true;
        for (BigDecimal capacity : attachmentInfoCapacity) {
            // Each size is compared with the maximum truncated to an int. With a maximum of 5, a
            // size of 5.0 passes and 5.1 fails.
            if (capacity.compareTo(BigDecimal.valueOf(attachmentInfo.getMaxCapacity().intValue())) > 0) {
                passCapacity = false;
                break;
            }
        }
        BillAttachmentErrorEnum billAttachmentErrorEnum = null;
        // Only one error is reported, in priority order: missing required attachment, then size,
        // then count. For example, a required upload with no files gives NEED_ERROR, because an
        // empty list passes the size and count checks.
        billAttachmentErrorEnum = passNeedCheck ? null : BillAttachmentErrorEnum.NEED_ERROR;
        billAttachmentErrorEnum = billAttachmentErrorEnum != null || passCapacity ? billAttachmentErrorEnum : BillAttachmentErrorEnum.CAPACITY_ERROR;
        billAttachmentErrorEnum = billAttachmentErrorEnum != null || passSize ? billAttachmentErrorEnum : BillAttachmentErrorEnum.NUM_ERROR;
        attachmentInfo.setBillAttachmentErrorEnum(billAttachmentErrorEnum);
        // True exactly when the error enum stays null.
        attachmentInfo.setAttachmentVerifyResult(passNeedCheck && passCapacity && passSize);
        return attachmentInfo;
    }

    /**
     * The break leaves only the inner duty loop, but once the flag is true it stays true. The
     * result is the incoming flag ORed with whether any matched base set needs an attachment.
     */
    private static boolean setAttachmentResultToDutyInfo(boolean mustUploadFile, UnifyBaseSetEnum unifyBaseSetEnum, UnifyBillResult billServiceResult) {
        for (UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {
            for (UnifyBillDutyInfoResult dutyInfo : billServiceEntryResult.getDutyInfos()) {

                DynamicObject baseSet = dutyInfo.getMatchBaseSet();
                if (baseSet == null || !baseSet.getBoolean(unifyBaseSetEnum.getFieldNeedAttachmentFile())) {
                    continue;
                }

                mustUploadFile = true;
                break;
            }
        }
        return mustUploadFile;
    }
}
