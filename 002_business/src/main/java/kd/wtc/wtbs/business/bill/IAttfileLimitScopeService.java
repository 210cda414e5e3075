package kd.wtc.wtbs.business.bill;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.wtc.wtbs.common.bill.AttfileLimitScope;
import kd.wtc.wtbs.common.model.bill.unifybill.MatchRuleCal;

/**
 * <p>
 * 人员档案授权范围服务接口
 * </p>
 *
 */
public interface IAttfileLimitScopeService {

    /**
     * <p>
     * 校验人员档案授权范围
     * </p>
     *
     * @return true：匹配当前授权范围；false：不匹配当前授权范围
     */
    public boolean matchLimit(AttfileLimitScope scopeList, String ruleCode);

    /**
     * <p>
     * 校验人员档案授权范围
     * </p>
     *
     * @param matchRuleList 授权范围校验入参列表
     * @return 每个入参对应的校验结果
     */
    Map<MatchRuleCal, Boolean> matchRuleCal(List<MatchRuleCal> matchRuleList);

    /**
     * 查询人员档案
     */
    Map<Long, AttfileLimitScope> queryAttfileVersionInfo(Set<Long> idPairs, List<Long> nonLimitProps);
}
