/*
 * Holds a tree of phases, where each phase has steps and each step has a bucket list. It offers
 * two operations on that tree: flattening all buckets into one list, and removing steps that have
 * no buckets and then phases that have no steps. Under fastjson the phase list is written under
 * key "p" and can also be read from "phaseList". Both operations work on the live lists held by
 * the tree, so removing entries changes what a later flatten returns.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.bos.orm.util.CollectionUtils;

/**
 * @description 帐户快照json对象
 */
public class AccountPlanJsonDto implements Serializable {
    private static final long serialVersionUID = 3975065002985445954L;
    /**
     * 阶段列表对象
     */
    @JSONField(name = "p", alternateNames = {"phaseList"})
    private List<PhaseJsonDto> phaseList;

    public List<PhaseJsonDto> getPhaseList() {
        return phaseList;
    }

    public void setPhaseList(List<PhaseJsonDto> phaseList) {
        this.phaseList =  phaseList;
    }

    /**
     * 从帐户表中取出所有时间桶json对象列表（平扫模式）
     * @return bucketJsonList
     */
    public List<BucketJsonDto> takeAllBucketJsonDto() {
        // Buckets come out in phase order, then step order, then list order. For example, phase A
        // with steps of 3 and 2 buckets and phase B with one step of 1 bucket give 6 entries. The
        // entries are the same objects held in the tree, placed in a new list. A null phase, step
        // or bucket list throws NullPointerException.
        List<BucketJsonDto> result = new ArrayList<>();
        List<PhaseJsonDto> phaseList = this.getPhaseList();//阶段列表
        for (PhaseJsonDto phaseJsonDto:phaseList) {
            List<StepJsonDto> steps = phaseJsonDto.getSteps();
            for (StepJsonDto stepJsonDto:steps) {
                List<BucketJsonDto> bucketDto = new ArrayList<>(stepJsonDto.getBucketDto());
                result.addAll(bucketDto);
            }
        }
        return result;
    }


    /**
     * 清理空的步骤和阶段
     */
    public void clear(){
        //清空未含时间桶的步骤
        clearEmptyStep();
        //清空未含步骤的阶段
        clearEmptyPhase();
    }


    /**
     * 清空未含时间桶的步骤
     */
    public void clearEmptyStep() {
        // clear runs this before clearEmptyPhase. A phase whose only steps had no buckets is
        // emptied here and then dropped there. Each step list must support Iterator.remove.
        for (PhaseJsonDto phaseJsonDto:phaseList) {
            List<StepJsonDto> steps = phaseJsonDto.getSteps();
            Iterator<StepJsonDto> iterator = steps.iterator();
            while (iterator.hasNext()) {
                StepJsonDto stepJsonDto = iterator.next();
                List<BucketJsonDto> bucketDto =  stepJsonDto.getBucketDto();
                if (CollectionUtils.isEmpty(bucketDto)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 清空未含步骤的阶段
     */
    public void clearEmptyPhase() {
        Iterator<PhaseJsonDto> iterator = phaseList.iterator();
        while (iterator.hasNext()) {
            PhaseJsonDto next = iterator.next();
            List<StepJsonDto> steps = next.getSteps();
            if(CollectionUtils.isEmpty(steps)) {
                iterator.remove();
            }
        }
    }
}
