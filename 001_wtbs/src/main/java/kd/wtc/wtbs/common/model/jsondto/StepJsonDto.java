/*
 * A step with an id, a name and a list of BucketJsonDto, using the same short keys "s", "n" and
 * "b" as QuotaStepJsonDto, so both classes share the same outer keys.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class StepJsonDto implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 6722400345809496981L;

    @JSONField(name = "s", alternateNames = "stepId")
    private Long stepId;

    @JSONField(name = "n", alternateNames = "name")
    private String name;

    /**
     * Only this field's element type differs from QuotaStepJsonDto.
     */
    @JSONField(name = "b", alternateNames = "bucketDto")
    private List<BucketJsonDto> bucketDto;

    public Long getStepId() {
        return stepId;
    }

    public void setStepId(Long stepId) {
        this.stepId = stepId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BucketJsonDto> getBucketDto() {
        return bucketDto;
    }

    public void setBucketDto(List<BucketJsonDto> bucketDto) {
        this.bucketDto = bucketDto;
    }
}
