/*
 * Distributes rule records to each bill result held in the shared bill info context. matchProcess
 * first gathers the rule boid of every plan across all results. It loads the rule history rows for
 * those boids in a single query, then hands each result two views of the same rows: a flat list
 * and a map keyed like the result's plan-version group. getResult later reads the flat list back
 * by attendance-file boid. The code relies on each result's plan list and plan-version group
 * already being filled before matchProcess runs.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.attfile;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.history.service.WTCHisServiceHelper;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * <p>Description:追溯申请档案规则匹配逻辑，继承自抽象类AbstractUnifyAttFileService
 *
 */
public class UnifyAttFileRuleService extends AbstractUnifyAttFileService<List<DynamicObject>> {
    private static final Log LOG = LogFactory.getLog(UnifyAttFileRuleService.class);

    public UnifyAttFileRuleService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        //记录单据统一逻辑性能消耗
        long costStart = System.currentTimeMillis();

        //获取方案中所有规则
        Set<Long> planRuleBoIds = Sets.newHashSetWithExpectedSize(16);
        // Boids from every bill result go into one set, so a rule shared by several results or
        // plans is queried only once.
        for (UnifyBillResult billResult : this.getBillInfoContext().getBillResult()) {
            for (DynamicObject planDy : billResult.getAllPlanInAttFile()) {
                // The rule boid is resolved per plan and per attendance-file boid through the
                // operator, so the same plan can yield different boids for different files.
                planRuleBoIds.add(UnifyBillCommonHelper.getRuleBoIdByPlanDy(planDy, billResult.getAttFileBoId(), this.getOperator()));
            }
        }
        if (LOG.isInfoEnabled()) {
            LOG.info("UnifyAttFileRuleService.matchProcess> 方案下的规则boid:{}", JSON.toJSONString(planRuleBoIds));
        }
        //查询范围方案中所有规则值
        UnifyRuleEnum ruleEnum = this.getOperator().getUnifyBillEnum().getUnifyPlanEnum().getRuleEnum();
           // The bounds come from the history service's minimum and maximum end dates, so the
           // query is not narrowed to one effective date and can return several history rows per
           // boid.
           DynamicObject[] rules = UnifyBillCommonHelper.getAllSeqHisDys(ruleEnum.getEntityNumber(),
               WTCHisServiceHelper.getMinEndDate(), WTCHisServiceHelper.getMaxEndDate(), planRuleBoIds);
        LOG.info("UnifyAttFileRuleService.matchProcess> 查询的规则大小：{}", rules.length);


        //按单据结果分配规则
        for (UnifyBillResult billServiceResult : this.getBillInfoContext().getBillResult()) {
            // Both views below are built from the same rules array, and each view scans the whole
            // array once per plan, so the cost grows as plans times rules.
            List<DynamicObject> ruleDysByAllPlan = getRuleDysByAllPlan(this.getOperator(), rules, billServiceResult);
            LOG.info("UnifyAttFileRuleService.matchProcess> ruleDysByAllPlan.size = {}", ruleDysByAllPlan.size());
            billServiceResult.setAllRuleInAttFile(ruleDysByAllPlan);
            billServiceResult.setRuleInAttFileVersionGroup(getRuleDysByAllPlanVersion(this.getOperator(), rules, billServiceResult));
        }

        //记录单据统一逻辑性能消耗
        long costEnd = System.currentTimeMillis();
        LOG.info("UnifyAttFileRuleService.matchProcess 单据统一性能耗时 costStart={},costEnd={},cost={}", costStart, costEnd, costEnd - costStart);
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchAllRule;
    }

    /**
     * The first result whose attendance-file boid matches wins. An unknown boid yields an
     * immutable empty list rather than null.
     */
    @Override
    protected List<DynamicObject> getResult(long attFileBoId) {
        for (UnifyBillResult billServiceResult : this.getBillInfoContext().getBillResult()) {
            if (attFileBoId == billServiceResult.getAttFileBoId()) {
                return billServiceResult.getAllRuleInAttFile();
            }
        }
        return Collections.emptyList();
    }

    /**
     * 根据所有方案获取所有的规则dy,该方法只做数据收集不做数据转换
     *
     * @param operator          单据操作器
     * @param rules             外部方法中查询的范围方案下所有规则数据
     * @param billServiceResult 单据统一结果
     * @return 各方案对应的规则dy
     */
    private List<DynamicObject> getRuleDysByAllPlan(WtcAbstractUnityBillOperator operator, DynamicObject[] rules, UnifyBillResult billServiceResult) {
        // Output order follows the plan order, then the order of the rules array. A rule row
        // referenced by two plans is added once per plan; for example, two plans pointing at a
        // boid with three history rows give six entries.
        List<DynamicObject> result = Lists.newArrayListWithExpectedSize(10);
        //循环计算方案下规则
        LOG.info("UnifyAttFileRuleService.getRuleDysByAllPlan> rules.size = {}", rules.length);
        for (DynamicObject planDy : billServiceResult.getAllPlanInAttFile()) {
            LOG.info("UnifyAttFileRuleService.getRuleDysByAllPlan> planDy.pkId = {}", planDy.getPkValue());
            //同一方案下的规则获取
            Long ruleBoIdByPlanDy = UnifyBillCommonHelper.getRuleBoIdByPlanDy(planDy, billServiceResult.getAttFileBoId(), operator);
            if (LOG.isInfoEnabled()) {
                LOG.info("UnifyAttFileRuleService.getRuleDysByAllPlan> ruleBoIdByPlanDy = {}", ruleBoIdByPlanDy);
            }
            for (DynamicObject ruleDy : rules) {
                //如果规则boid相等，则保留该规则dy（注意这里并不排除获取的规则dy中规则状态为禁用的数据）
                if (ruleBoIdByPlanDy.equals(ruleDy.getLong("boid"))) {
                    result.add(ruleDy);
                }
            }
        }
        return result;
    }

    /**
     * Each key of the plan-version group maps to the rule rows of all plans under that key, with
     * rows for several plans concatenated into one list.
     */
    private Map<Long, List<DynamicObject>> getRuleDysByAllPlanVersion(WtcAbstractUnityBillOperator operator, DynamicObject[] rules, UnifyBillResult billServiceResult) {
        Map<Long, List<DynamicObject>> result = new HashMap<>(10);
        //循环计算方案下规则
        LOG.info("UnifyAttFileRuleService.getRuleDysByAllPlanVersion> rules.size = {}", rules.length);
        billServiceResult.getPlanInAttFileVersionGroup().forEach((k, v) -> {
            List<DynamicObject> tempList = new ArrayList<>(10);
            for (DynamicObject planDy : v) {
                //同一方案下的规则获取
                Long ruleBoIdByPlanDy = UnifyBillCommonHelper.getRuleBoIdByPlanDy(planDy, billServiceResult.getAttFileBoId(), operator);
                for (DynamicObject ruleDy : rules) {
                    //如果规则boid相等，则保留该规则dy（注意这里并不排除获取的规则dy中规则状态为禁用的数据）
                    if (ruleBoIdByPlanDy.equals(ruleDy.getLong("boid"))) {
                        tempList.add(ruleDy);
                    }
                }
                // The put sits inside the plan loop, so a key whose plan list is empty never
                // enters the map. The same list object is re-put on each pass, so the final entry
                // holds the rows of every plan for that key.
                result.put(k, tempList);
            }
        });
        return result;
    }

}
