/*
 * Bundles what a check on an application bill needs: the base-setting record used for judging, the
 * attendance file Bo id, the date to check against, and four strings naming the max-advance
 * settings. BillServiceMaxAdvLimitResp holds one of these as its baseSetInfo, so the check result
 * travels together with the settings it was judged by.
 */
package kd.wtc.wtbs.common.model.billservice;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 此类为 结合单据Bo id 对应的需要使用的 申请单据基础设置 和 考勤档案Bo id 整个算前补办类
 * 中可能需要用到的信息的
 * 
 */
public class BillServiceBaseSetInfo {

    /**
     * 进行判断所用到的基础设置dy
     */
    private DynamicObject baseSetDy;

    /**
     * 进行判断使用到的考勤档案Bo id
     */
    private long attFileBoId;

    /**
     * 校验时使用的日期
     */
    private Date checkDate;

    /***************** 用于快速进行字符串替换的 字段内容 *****************/

    /**
     * 是否开启最大提前字段
     */
    private String isMaxAdvanceField;

    /**
     * 最大提前控制字段
     */
    private String isMaxAdvanceCrl;

    /**
     * 最大提前单位字段
     */
    private String maxAdvanceUnit;

    /**
     * 最大提前数量字段
     */
    private String maxAdvanceNum;

    public DynamicObject getBaseSetDy() {
        return baseSetDy;
    }

    public void setBaseSetDy(DynamicObject baseSetDy) {
        this.baseSetDy = baseSetDy;
    }

    public long getAttFileBoId() {
        return attFileBoId;
    }

    /**
     * A primitive long, so an unset id reads as 0.
     */
    public void setAttFileBoId(long attFileBoId) {
        this.attFileBoId = attFileBoId;
    }

    public Date getCheckDate() {
        return checkDate;
    }

    /**
     * checkDate is stored by reference, so later changes to the passed Date object show through
     * the getter.
     */
    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }

    public String getIsMaxAdvanceField() {
        return isMaxAdvanceField;
    }

    /**
     * The four max-advance strings have no default; they stay null until set, and nothing here
     * ties their values to baseSetDy.
     */
    public void setIsMaxAdvanceField(String isMaxAdvanceField) {
        this.isMaxAdvanceField = isMaxAdvanceField;
    }

    public String getIsMaxAdvanceCrl() {
        return isMaxAdvanceCrl;
    }

    public void setIsMaxAdvanceCrl(String isMaxAdvanceCrl) {
        this.isMaxAdvanceCrl = isMaxAdvanceCrl;
    }

    public String getMaxAdvanceUnit() {
        return maxAdvanceUnit;
    }

    public void setMaxAdvanceUnit(String maxAdvanceUnit) {
        this.maxAdvanceUnit = maxAdvanceUnit;
    }

    public String getMaxAdvanceNum() {
        return maxAdvanceNum;
    }

    public void setMaxAdvanceNum(String maxAdvanceNum) {
        this.maxAdvanceNum = maxAdvanceNum;
    }

}
