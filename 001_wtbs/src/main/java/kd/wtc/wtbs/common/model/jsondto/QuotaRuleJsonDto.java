/*
 * Carries a parameter id and an entity name for one rule, written by fastjson under the keys "1"
 * and "2" and read back under those or the long names. Lists of it hang off QuotaBucketJsonDto
 * under key "b".
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class QuotaRuleJsonDto implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = -1008959219513432020L;

    @JSONField(name = "1", alternateNames = "paramId")
    private Long paramId;

    @JSONField(name = "2", alternateNames = "entityName")
    private String entityName;

    public Long getParamId() {
        return paramId;
    }

    public void setParamId(Long paramId) {
        this.paramId = paramId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
