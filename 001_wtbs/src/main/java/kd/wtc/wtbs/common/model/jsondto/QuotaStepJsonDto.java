/*
 * One step in a phase: its id, its name and the QuotaBucketJsonDto list under it. fastjson
 * serializes these under the keys "s", "n" and "b" and also accepts the long names when parsing.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class QuotaStepJsonDto implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 6722400345809496981L;

    @JSONField(name = "s", alternateNames = "stepId")
    private Long stepId;

    @JSONField(name = "n", alternateNames = "name")
    private String name;

    /**
     * Null when the key is absent from the JSON; element order follows the JSON array.
     */
    @JSONField(name = "b", alternateNames = "bucketDto")
    private List<QuotaBucketJsonDto> bucketDto;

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

    public List<QuotaBucketJsonDto> getBucketDto() {
        return bucketDto;
    }

    public void setBucketDto(List<QuotaBucketJsonDto> bucketDto) {
        this.bucketDto = bucketDto;
    }
}
