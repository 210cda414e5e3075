/*
 * Rejects bills whose applytyperadio is "1" when the creator is missing, the applicant is missing,
 * the applicant is the creator's own person, or the bill is in status "A" or "G" and the current
 * user did not create it. Creator ids from every entity are gathered first, so that one
 * BillUnifyService.getUserIdBatch call resolves all creators to person ids. Each entity then reads
 * that shared map. The base validator runs last.
 */
package kd.wtc.wtbs.opplugin.web.bill.validator;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.validator.HRCoreBaseBillValidator;
import kd.wtc.wtbs.business.bill.BillUnifyService;

/**
 * <p>描述：通用流程表单校验器扩展-代他人申请校验器</p>
 */
public class WTCBillOtherValidator extends HRCoreBaseBillValidator {
    private static final Log LOGGER = LogFactory.getLog(WTCBillOtherValidator.class);

    @Override
    public void validate() {
        // The set drops duplicate creators, so a batch of bills from one user sends a single id.
        Set<Long> userIdSet = new HashSet<>(16);
        for (ExtendedDataEntity extendedDataEntity : this.getDataEntities()) {
            DynamicObject creator = (DynamicObject) extendedDataEntity.getValue("creator");
            if (creator != null) {
                long creatorId = creator.getLong("id");
                userIdSet.add(creatorId);
            }
        }

        // The map is keyed by creator user id, and its value is later compared with the
        // applicant's person id. A creator with no entry yields null.
        Map<Long, Long> userIdBatch = BillUnifyService.getUserIdBatch(userIdSet);

        for (ExtendedDataEntity extendedDataEntity : this.getDataEntities()) {
            //其他单据类型才进行校验
            if ("1".equals(extendedDataEntity.getValue("applytyperadio"))) {
                //創建人
                DynamicObject creator = (DynamicObject) extendedDataEntity.getValue("creator");
                if (creator == null) {
                    this.addErrorMessage(extendedDataEntity, ResManager.loadKDString("创建人不可为空。", "WTCBillOtherValidator_0", "wtc-wtbs-opplugin", new Object[0]));
                    // Each failed check adds one message and continues, so a bill reports only its
                    // first failure.
                    continue;
                }
                //创建人ID
                long creatorId = creator.getLong("id");
                //单据状态
                String billStatus = String.valueOf(extendedDataEntity.getValue("billstatus"));
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("WTCBillOtherValidator_validate creatorId={},billStatus = {}", creatorId, billStatus);
                }

                //非本人创建的单据，无法对暂存状态和待重新提交状态执行操作。
                if (RequestContext.get().getCurrUserId() != creatorId && (billStatus.equals("A") || billStatus.equals("G"))) {

                    // 非本人创建单据，无法执行操作。
                    String msg = ResManager.loadKDString("非本人创建单据，无法对暂存状态和待重新提交状态执行操作。",
                            "WTCBillOtherValidator_4",
                            "wtc-wtbs-opplugin", new Object[0]);

                    // The operation name is looked up from the entity and operation keys. When it
                    // is empty, the status message stays; otherwise the name fills {0} in the
                    // "cannot do {0} for others" text.
                    String opName = BillUnifyService.getOpName(getEntityKey(), getOperateKey());
                    if (!HRStringUtils.isEmpty(opName)) {
                        msg = MessageFormat.format(ResManager.loadKDString("不可代替他人{0}单据。",
                                "WTCBillOtherValidator_3", "wtc-wtbs-opplugin", new Object[0]), opName);
                    }
                    this.addErrorMessage(extendedDataEntity, msg);
                    continue;
                }

                //创建人对应的人员ID
                Long personIdByCreator = userIdBatch.get(creatorId);
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("WTCBillOtherValidator_validate personIdByCreator={}", personIdByCreator);
                }


                //被申请人
                DynamicObject attPerson = (DynamicObject) extendedDataEntity.getValue("personid");
                if (attPerson == null) {
                    this.addErrorMessage(extendedDataEntity, ResManager.loadKDString("被申请人不允许为空。", "WTCBillOtherValidator_1", "wtc-wtbs-opplugin", new Object[0]));
                    continue;
                }

                //被申请人ID
                long personId = attPerson.getLong("id");
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("WTCBillOtherValidator_validate personId={}", personId);
                }

                // The null check avoids unboxing a missing mapping, so a creator without a person
                // id passes this rule. Otherwise the ids are compared by value after unboxing.
                if (personIdByCreator != null && personId == personIdByCreator) {
                    this.addErrorMessage(extendedDataEntity, ResManager.loadKDString("不可代自己发起申请操作。", "WTCBillOtherValidator_2", "wtc-wtbs-opplugin", new Object[0]));
                    continue;
                }

            }
        }
        // Base validation runs after the loop, whatever errors were added above.
        super.validate();
    }

}
