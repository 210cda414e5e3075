/*
 * Builds, for every bill result, the list of type rows allowed by its attendance-file versions and
 * the rule rows grouped per version. That grouping is set by the rule matching step, so it must
 * run first. UnifyBillCommonHelper.limitScopeTypesGroupByAttfileBo receives the versions, the
 * grouping, a fresh output list and the operator's bill enum; the list is then stored on the
 * result. getResult reads the stored list back by attendance-file boid.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.attfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * <p>Description:追溯申请考勤字段/配置项匹配处理逻辑，继承自抽象类AbstractUnifyAttFileService
 *
 */
public class UnifyAttFileTypeService extends AbstractUnifyAttFileService<List<DynamicObject>> {
    private final static Log LOG = LogFactory.getLog(UnifyAttFileTypeService.class );

    public UnifyAttFileTypeService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        //记录单据统一逻辑性能消耗
        long costStart = System.currentTimeMillis();

        for (UnifyBillResult billServiceResult : this.getBillInfoContext().getBillResult()) {
            // A new list per result keeps results from sharing one collection. Whatever the helper
            // adds to it becomes that result's type list.
            List<DynamicObject> allTypeInAttFile = new ArrayList<DynamicObject>(16);
            List<DynamicObject> allAttFileVersion = billServiceResult.getAllAttFileVersion();
            Map<Long, List<DynamicObject>> ruleInAttFileVersionGroup = billServiceResult.getRuleInAttFileVersionGroup();

            // The size checks go through CollectionUtils.isEmpty, so a null or empty grouping is
            // logged instead of failing, and they run only when info logging is on.
            if (LOG.isInfoEnabled()) {
                if (!CollectionUtils.isEmpty(ruleInAttFileVersionGroup)) {
                    LOG.info("UnifyAttFileTypeService_allRuleInAttFile ruleInAttFileVersionGroup.size = {}", ruleInAttFileVersionGroup.size());
                } else {
                    LOG.info("UnifyAttFileTypeService_allRuleInAttFile ruleInAttFileVersionGroup is empty");
                }
                if (!CollectionUtils.isEmpty(allAttFileVersion)) {
                    LOG.info("UnifyAttFileTypeService_allRuleInAttFile allAttFileVersion.size = {}", allAttFileVersion.size());
                } else {
                    LOG.info("UnifyAttFileTypeService_allRuleInAttFile allAttFileVersion is empty");
                }
            }
            // The operator's bill enum is passed so the helper works against the bill kind being
            // processed.
            UnifyBillCommonHelper.limitScopeTypesGroupByAttfileBo(allTypeInAttFile, allAttFileVersion, ruleInAttFileVersionGroup, this.getOperator().getUnifyBillEnum());
            billServiceResult.setAllTypeInAttFile(allTypeInAttFile);
        }
        //记录单据统一逻辑性能消耗
        long costEnd = System.currentTimeMillis();
        LOG.info("UnifyAttFileTypeService.matchProcess 单据统一性能耗时 costStart={},costEnd={},cost={}", costStart, costEnd, costEnd - costStart);
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchAllType;
    }

    /**
     * The first result with a matching attendance-file boid wins. An unknown boid gives an
     * immutable empty list.
     */
    @Override
    protected List<DynamicObject> getResult(long attFileBoId) {
        for (UnifyBillResult billResult : this.getBillInfoContext().getBillResult()) {
            if (attFileBoId == billResult.getAttFileBoId()) {
                return billResult.getAllTypeInAttFile();
            }
        }

        return Collections.emptyList();
    }
}
