/*
 * Names one phase and holds its step list, written by fastjson under keys "n" and "s" and also
 * readable from "name" and "steps". takeAllBucketJsonDto and clearEmptyStep iterate this list
 * directly, and clearEmptyStep removes from it. The list must therefore be non-null and modifiable
 * when those methods run.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @description 阶段json对象
 */
public class PhaseJsonDto implements Serializable {
    private static final long serialVersionUID = -341718693924272988L;
    /**
     * 阶段名称
     */
    @JSONField(name = "n", alternateNames = {"name"})
    private String name;
    /**
     * 步骤列表对象
     */
    @JSONField(name = "s", alternateNames = {"steps"})
    private List<StepJsonDto> steps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name =  name;
    }

    public List<StepJsonDto> getSteps() {
        return steps;
    }

    public void setSteps(List<StepJsonDto> steps) {
        this.steps =  steps;
    }
}
