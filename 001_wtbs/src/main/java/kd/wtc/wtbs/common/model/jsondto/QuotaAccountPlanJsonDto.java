/*
 * Holds a tree of QuotaPhaseJsonDto phases, each with QuotaStepJsonDto steps that carry
 * QuotaBucketJsonDto lists. It walks this tree the same way AccountPlanJsonDto walks its own: it
 * flattens all buckets in phase, step and list order, or removes steps without buckets and then
 * phases without steps. The phase list is written under key "p" and can be read from "p" or
 * "phaseList". Removing entries edits the live lists, so it changes what a later flatten returns.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.bos.orm.util.CollectionUtils;

/**
 * @description 假期帐户json对象
 */
public class QuotaAccountPlanJsonDto implements Serializable {
    private static final long serialVersionUID = 3975065002985445954L;
    /**
     * 阶段列表对象
     */
    @JSONField(name = "p", alternateNames = {"phaseList"})
    private List<QuotaPhaseJsonDto> phaseList;

    public List<QuotaPhaseJsonDto> getPhaseList() {
        return phaseList;
    }

    public void setPhaseList(List<QuotaPhaseJsonDto> phaseList) {
        this.phaseList =  phaseList;
    }

    /**
     * 从帐户表中取出所有时间桶json对象列表（平扫模式）
     * @return bucketJsonList
     */
    public List<QuotaBucketJsonDto> takeAllBucketJsonDto() {
        // The result is a new list, but its elements are the bucket objects from the tree. For
        // example, one phase with steps of 2 and 0 buckets plus another phase with one step of 4
        // buckets gives 6 entries. Any null list along the way throws NullPointerException.
        List<QuotaBucketJsonDto> result = new ArrayList<>();
        List<QuotaPhaseJsonDto> phaseList = this.getPhaseList();//阶段列表
        for (QuotaPhaseJsonDto phaseJsonDto:phaseList) {
            List<QuotaStepJsonDto> steps = phaseJsonDto.getSteps();
            for (QuotaStepJsonDto stepJsonDto:steps) {
                List<QuotaBucketJsonDto> bucketDto = new ArrayList<>(stepJsonDto.getBucketDto());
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
        // Steps must be removed first. A phase whose single step had no buckets loses that step
        // here, and clearEmptyPhase then drops the phase. Run the other way round, that phase
        // would survive until the next clear. Step lists must support Iterator.remove.
        for (QuotaPhaseJsonDto phaseJsonDto:phaseList) {
            List<QuotaStepJsonDto> steps = phaseJsonDto.getSteps();
            Iterator<QuotaStepJsonDto> iterator = steps.iterator();
            while (iterator.hasNext()) {
                QuotaStepJsonDto stepJsonDto = iterator.next();
                List<QuotaBucketJsonDto> bucketDto =  stepJsonDto.getBucketDto();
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
        // Phase removal uses the phase list's iterator, so that list must be modifiable as well.
        Iterator<QuotaPhaseJsonDto> iterator = phaseList.iterator();
        while (iterator.hasNext()) {
            QuotaPhaseJsonDto next = iterator.next();
            List<QuotaStepJsonDto> steps = next.getSteps();
            if(CollectionUtils.isEmpty(steps)) {
                iterator.remove();
            }
        }
    }
}
