/*
 * Serializable holder for one policy ID; policyId is a Long and stays null until setPolicyId is
 * called.
 */
package kd.wtc.wtbs.common.bill;

import java.io.Serializable;

/**
 * 补签策略（补签服务按原因返回）
 */
public class SupplePolicy implements Serializable {

    private static final long serialVersionUID = 5203716542981133607L;

    private Long policyId;

    public Long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(Long policyId) {
        this.policyId = policyId;
    }
}
