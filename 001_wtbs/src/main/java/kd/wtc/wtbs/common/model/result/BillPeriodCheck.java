/*
 * Carries the outcome of a bill period check. The two-argument constructor marks it passed and
 * stores the ApplyBillTypeEnum and size; the String constructor marks it failed and keeps only the
 * message. The no-argument constructor leaves pass null, so getPass can return null as well as
 * true or false.
 */
package kd.wtc.wtbs.common.model.result;

import kd.wtc.wtbs.common.enums.ApplyBillTypeEnum;

public class BillPeriodCheck {
    private String  msg;
    private Boolean pass;
    private ApplyBillTypeEnum applyBillTypeEnum;
    private int size;

    /**
     * 通过时, 获取对应枚举和构建参数
     */
    public BillPeriodCheck( ApplyBillTypeEnum applyBillTypeEnum, int size){
        this.pass = true;
        this.applyBillTypeEnum = applyBillTypeEnum;
        this.size =  size;
    }

    /**
     * 未通过时, 记录提示信息
     */
    public BillPeriodCheck(String msg){
        // Built this way, applyBillTypeEnum stays null and size stays 0.
        this.pass = false;
        this.msg = msg;
    }

    public BillPeriodCheck(){

    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the boxed Boolean as stored, so unboxing it after the no-argument constructor throws
     * NullPointerException.
     */
    public Boolean getPass() {
        return pass;
    }

    public void setPass(Boolean pass) {
        this.pass = pass;
    }

    public ApplyBillTypeEnum getApplyBillTypeEnum() {
        return applyBillTypeEnum;
    }

    public void setApplyBillTypeEnum(ApplyBillTypeEnum applyBillTypeEnum) {
        this.applyBillTypeEnum = applyBillTypeEnum;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
