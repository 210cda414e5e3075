/*
 * Gathers the inputs for the attendance plan rule engine and caches its output on the operator's
 * shared common info, so each operator computes it only once. getRuleEngine combines two maps
 * keyed by attendance file business id: one holds the current file records and the other holds
 * each file's matched plans. It passes both to BillPlanService together with the bill's plan
 * scene. Both reads depend on the matchAllPlan call-chain step having filled the bill results, so
 * the helpers invoke that step on demand before reading.
 */
package kd.wtc.wtbs.business.web.applybill.commonhelper;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.billservice.plan.BillPlanService;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.bill.PlanRuleEngineInParam;
import kd.wtc.wtbs.common.model.bill.PlanRuleEngineOutParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * 考勤申请单统一发起引擎辅助类
 */
public class UnifyApplyBillEngineHelper {

  private static final Log LOG = LogFactory.getLog(UnifyApplyBillEngineHelper.class);

  /**
   * Returns the cached engine output if one exists; otherwise it builds the file map and the plan
   * map, runs the engine, stores the result and returns the stored value.
   */
  protected List<PlanRuleEngineOutParam> getRuleEngine(WtcAbstractUnityBillOperator operator) {
    LOG.info("WtcApplyBillEngineHelper.getRuleEngine");

    // Only null triggers a rebuild, so an empty list that was stored earlier is returned as is and
    // the engine does not run again.
    if (operator.getInfoContext().getUnifyBillCommonInfo().getPlanRuleEngineOutParam() == null) {
      BillPlanService service = new BillPlanService();
      Map<Long, DynamicObject> attFileBoIdAndDy = this.getAttFileBoIdAndDy(operator);
      Map<Long, List<DynamicObject>> contextAllPlan = this.getContextAllPlan(operator);
      List<PlanRuleEngineOutParam> ruleDyInEngine = service.getRuleDyInEngine(contextAllPlan,
          attFileBoIdAndDy, operator.getUnifyBillEnum().getPlanSceneEnum());
      operator.getInfoContext().getUnifyBillCommonInfo().setPlanRuleEngineOutParam(ruleDyInEngine);
    }
    return operator.getInfoContext().getUnifyBillCommonInfo().getPlanRuleEngineOutParam();
  }

  /**
   * 获取上下文中已经获取到的所有方案信息
   *
   * @param operator 单据操作基类
   * @return key：任职id 获取每个任职的所有方案
   */
  private Map<Long, List<DynamicObject>> getContextAllPlan(WtcAbstractUnityBillOperator operator) {
    // Runs matchAllPlan once if the chain has not yet run it, because the per-file plan lists read
    // below come from the bill results that this step fills.
    if (!operator.getInfoContext().hasInvokeCall(UnifyCallChainEnum.matchAllPlan)) {
      operator.invokeEvent(Lists.newArrayList(UnifyCallChainEnum.matchAllPlan));
    }

    Map<Long, List<DynamicObject>> contextPlan = Maps.newHashMapWithExpectedSize(10);
    List<UnifyBillResult> billServiceInfoList = operator.getInfoContext().getBillResult();
    for (UnifyBillResult billServiceResult : billServiceInfoList) {
      // If two bill results share a file business id, the later result's plan list replaces the
      // earlier one.
      contextPlan.put(billServiceResult.getAttFileBoId(), billServiceResult.getAllPlanInAttFile());
    }
    return contextPlan;
  }

  /**
   * 从上下文中获取所有的方案与之匹配的任职信息
   *
   * @param needEnginePlanIds 需要进入规则引擎的方案
   * @return 方案、任职信息及当前日期
   */
  private List<PlanRuleEngineInParam> getPlanIdAndRuleEnginePolicy(Set<Long> needEnginePlanIds,
      WtcAbstractUnityBillOperator operator) {
    // Uses the same on-demand matchAllPlan guard as getContextAllPlan, so calling either method
    // first is fine.
    if (!operator.getInfoContext().hasInvokeCall(UnifyCallChainEnum.matchAllPlan)) {
      operator.invokeEvent(Lists.newArrayList(UnifyCallChainEnum.matchAllPlan));
    }

    List<PlanRuleEngineInParam> result = Lists.newArrayListWithExpectedSize(10);
    List<UnifyBillResult> billServiceInfoList = operator.getInfoContext().getBillResult();
    for (UnifyBillResult billServiceResult : billServiceInfoList) {
      for (DynamicObject planDy : billServiceResult.getAllPlanInAttFile()) {
        // Matches by plan id, so a plan that appears under three files yields three entries, each
        // paired with its own file record.
        if (needEnginePlanIds.contains(planDy.getLong("id"))) {
          PlanRuleEngineInParam planRuleEngineInParam = new PlanRuleEngineInParam();
          // 赋值任职信息
          planRuleEngineInParam.setAttFile(this.getAttFileBoIdAndDy(operator).get(billServiceResult.getAttFileBoId()));
          planRuleEngineInParam.setPlan(planDy);
          // Each entry takes its own current timestamp, so entries built in one call may differ
          // slightly in time.
          planRuleEngineInParam.setDate(new Date());
          result.add(planRuleEngineInParam);
        }
      }
    }
    return result;
  }

  private Map<Long, DynamicObject> getAttFileBoIdAndDy(WtcAbstractUnityBillOperator operator) {
    // 获取任职信息，结果缓存在上下文中
    if (operator.getInfoContext().getUnifyBillCommonInfo().getAttFileBoIdAndDy() == null) {
      // 根据任职id获取任职信息
      Set<Long> attFileBoIds = operator.getInfoContext().getBillResult().stream().map(UnifyBillResult::getAttFileBoId)
          .collect(Collectors.toSet());
      // The query covers every file business id in the bill results, which is one lookup for the
      // whole batch rather than one per file.
      AttFileQueryParam attFileQueryParam = new AttFileQueryParam();
      attFileQueryParam.setBeCurrent(Boolean.TRUE);// 作业时点下的任职记录
      attFileQueryParam.setSetBoIds(attFileBoIds);// 任职id
      attFileQueryParam.setAuthCheck(Boolean.FALSE);// 不做数据权限过滤
      attFileQueryParam.setAttStatus(null);// 任职状态不过滤
      if (LOG.isDebugEnabled()) {
        LOG.debug("WtcApplyBillEngineHelper.getAttFileBoIdAndDy attFileQueryParam = {}",
            JSON.toJSONString(attFileQueryParam));
      }
      List<DynamicObject> attFileDys = AttFileQueryServiceImpl.getInstance().queryAttFiles(attFileQueryParam);
      Map<Long, DynamicObject> boIdAndDy = Maps.newHashMapWithExpectedSize(attFileDys.size());
      for (DynamicObject attFileDy : attFileDys) {
        // Keys the map by business id; if the query returns two records with the same boid, the
        // last one wins.
        boIdAndDy.put(attFileDy.getLong("boid"), attFileDy);
      }
      // The map is cached even when it is empty, so later calls skip the query entirely.
      operator.getInfoContext().getUnifyBillCommonInfo().setAttFileBoIdAndDy(boIdAndDy);
    }
    return operator.getInfoContext().getUnifyBillCommonInfo().getAttFileBoIdAndDy();
  }
}
