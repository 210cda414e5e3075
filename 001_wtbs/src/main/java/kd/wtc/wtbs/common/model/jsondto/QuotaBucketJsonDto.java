/*
 * A fastjson data object for one quota bucket. It holds ids for the bucket, its step and a
 * parameter, plus an entity name, a list of parent bucket ids, a type, a date type, a date
 * attribute and a last-in-phase flag. It also carries nested lists of QuotaAttitemJsonDto and
 * QuotaRuleJsonDto objects. It is the element type of the bucket list in QuotaStepJsonDto, so
 * phases, steps and buckets nest into one JSON tree. Every field is boxed, so a key absent from
 * the input leaves the field null rather than 0 or false.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class QuotaBucketJsonDto implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = -1008959219513432016L;

    /**
     * Each field is written under its short name, here "1", while alternateNames lets parsing also
     * accept the long field name. Short names must stay distinct within the class. If a short name
     * is changed, JSON written with the old key only maps back if that key is kept among the
     * alternates.
     */
    @JSONField(name = "1", alternateNames = "bucketId")
    private Long bucketId;

    @JSONField(name = "2", alternateNames = "stepId")
    private Long stepId;

    @JSONField(name = "3", alternateNames = "paramId")
    private Long paramId;

    @JSONField(name = "4", alternateNames = "entityName")
    private String entityName;

    /**
     * Holds a list of Long ids, not nested bucket objects. After parsing, a missing key gives null
     * and an empty array gives an empty list.
     */
    @JSONField(name = "5", alternateNames = "parentBucketId")
    private List<Long> parentBucketId;

    /**
     * 类型
     */
    @JSONField(name = "6", alternateNames = "type")
    private String type;

    @JSONField(name = "7", alternateNames = "quotaAttitemList")
    private List<QuotaAttitemJsonDto> quotaAttitemList;

    @JSONField(name = "8", alternateNames = "dateType")
    private Long dateType;

    @JSONField(name = "9", alternateNames = "dateAttribute")
    private String dateAttribute;

    /**
     * Short names go on from "9" to "a" and then "b", one character each.
     */
    @JSONField(name = "a", alternateNames = "lastInPhase")
    private Boolean lastInPhase;

    @JSONField(name = "b", alternateNames = "quotaRuleJsonDtoList")
    private List<QuotaRuleJsonDto> quotaRuleJsonDtoList;

    public List<QuotaRuleJsonDto> getQuotaRuleJsonDtoList() {
        return quotaRuleJsonDtoList;
    }

    public void setQuotaRuleJsonDtoList(List<QuotaRuleJsonDto> quotaRuleJsonDtoList) {
        this.quotaRuleJsonDtoList = quotaRuleJsonDtoList;
    }

    public String getDateAttribute() {
        return dateAttribute;
    }

    public void setDateAttribute(String dateAttribute) {
        this.dateAttribute = dateAttribute;
    }

    public Boolean getLastInPhase() {
        return lastInPhase;
    }

    public void setLastInPhase(Boolean lastInPhase) {
        this.lastInPhase = lastInPhase;
    }

    public Long getStepId() {
        return stepId;
    }

    public void setStepId(Long stepId) {
        this.stepId = stepId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Long getBucketId() {
        return bucketId;
    }

    public void setBucketId(Long bucketId) {
        this.bucketId = bucketId;
    }

    public List<Long> getParentBucketId() {
        return parentBucketId;
    }

    public void setParentBucketId(List<Long> parentBucketId) {
        this.parentBucketId = parentBucketId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<QuotaAttitemJsonDto> getQuotaAttitemList() {
        return quotaAttitemList;
    }

    public void setQuotaAttitemList(List<QuotaAttitemJsonDto> quotaAttitemList) {
        this.quotaAttitemList = quotaAttitemList;
    }

    public Long getDateType() {
        return dateType;
    }

    public void setDateType(Long dateType) {
        this.dateType = dateType;
    }

    public Long getParamId() {
        return paramId;
    }

    public void setParamId(Long paramId) {
        this.paramId = paramId;
    }
}
