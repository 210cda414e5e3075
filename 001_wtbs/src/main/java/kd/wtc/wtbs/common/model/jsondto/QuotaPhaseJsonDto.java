/*
 * Holds a named phase and its ordered list of QuotaStepJsonDto steps, the top of the phase, step
 * and bucket nesting. fastjson writes the fields under "n" and "s" and also accepts the long names
 * when reading.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class QuotaPhaseJsonDto implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = -341718693924272988L;
    @JSONField(name = "n", alternateNames = "name")
    private String name;

    @JSONField(name = "s", alternateNames = "steps")
    private List<QuotaStepJsonDto> steps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QuotaStepJsonDto> getSteps() {
        return steps;
    }

    public void setSteps(List<QuotaStepJsonDto> steps) {
        this.steps = steps;
    }
}
