/*
 * Serializable set of bill system parameters: a description, capacity and upload limits, an
 * attachment format, an in-shift overtime flag, an access tag, a sign-card day count, a submit
 * check type and a supplementary count calculation type. The only constructor, and the nested
 * builder, cover just the first five. The other four keep Java defaults (false, 0, null) until
 * their setters are called. The class is marked with fastjson's JSONPOJOBuilder annotation.
 */
package kd.wtc.wtbs.common.model.bill;

import com.alibaba.fastjson.annotation.JSONPOJOBuilder;

import java.io.Serializable;

/**
 * 单据系统参数
 *
 */
@JSONPOJOBuilder
public class BillSystemParam implements Serializable {

    private static final long serialVersionUID = 6970734748222910111L;
    
    /**
    * 描述
    */
    private String systemdes;
    /**
     * 最大容量
     */
    private Integer maxcapacity;
    /**
     * 最大上传数量
     */
    private Integer maxuploadnums;

    /**
     * 附件格式
     */
    private String attachmentFormat;

    /**
     * 班内加班
     */
    private Boolean inShiftOt;

    /**
     * 访问标识，默认false
     */
    private boolean accessTag;

    /**
     * 开放签卡天数
     */
    private int signCardMaxDate;

    /**
     * 申请单提交校验类型
     */
    private String checkSubmitType;

    /**
     * 补签次数计算类型
     */
    private String supCountCalType;

    /**
     * Each call returns a new builder. Any field left unset on it reaches the constructor as null.
     */
    public static BillSystemParamBuilder builder() {
        return new BillSystemParamBuilder();
    }

    /**
     * Sets only the builder-backed fields. accessTag starts false, signCardMaxDate starts 0, and
     * checkSubmitType and supCountCalType start null.
     */
    public BillSystemParam(String systemdes, Integer maxcapacity,
                            Integer maxuploadnums,String attachmentFormat,Boolean inShiftOt) {
        this.systemdes = systemdes;
        this.maxcapacity = maxcapacity;
        this.maxuploadnums = maxuploadnums;
        this.attachmentFormat = attachmentFormat;
        this.inShiftOt = inShiftOt;
    }

    public String getSystemdes() {
        return systemdes;
    }

    public void setSystemdes(String systemdes) {
        this.systemdes = systemdes;
    }

    /**
     * maxcapacity and maxuploadnums are boxed Integers and are null when never supplied. Callers
     * that unbox them must allow for that.
     */
    public Integer getMaxcapacity() {
        return maxcapacity;
    }

    public void setMaxcapacity(Integer maxcapacity) {
        this.maxcapacity = maxcapacity;
    }

    public Integer getMaxuploadnums() {
        return maxuploadnums;
    }

    public void setMaxuploadnums(Integer maxuploadnums) {
        this.maxuploadnums = maxuploadnums;
    }

    /**
     * The flag is a boxed Boolean that can be null. Using it directly in a condition would unbox
     * it and throw NullPointerException when it is null.
     */
    public Boolean getInShiftOt() {
        return inShiftOt;
    }

    public void setInShiftOt(Boolean inShiftOt) {
        this.inShiftOt = inShiftOt;
    }

    public boolean isAccessTag() {
        return accessTag;
    }

    public void setAccessTag(boolean accessTag) {
        this.accessTag = accessTag;
    }

    public String getAttachmentFormat() {
        return attachmentFormat;
    }

    public void setAttachmentFormat(String attachmentFormat) {
        this.attachmentFormat = attachmentFormat;
    }

    /**
     * A primitive int, so an unset count reads as 0 rather than null.
     */
    public int getSignCardMaxDate() {
        return signCardMaxDate;
    }

    public void setSignCardMaxDate(int signCardMaxDate) {
        this.signCardMaxDate = signCardMaxDate;
    }

    public String getCheckSubmitType() {
        return checkSubmitType;
    }

    public void setCheckSubmitType(String checkSubmitType) {
        this.checkSubmitType = checkSubmitType;
    }

    public String getSupCountCalType() {
        return supCountCalType;
    }

    public void setSupCountCalType(String supCountCalType) {
        this.supCountCalType = supCountCalType;
    }

    /**
     * Mutable builder with chained setters. Each build call creates a new BillSystemParam from the
     * builder's current values, so later builder changes do not reach objects already built.
     */
    public static class BillSystemParamBuilder {
        private String systemdes;
        private Integer maxcapacity;
        private Integer maxuploadnums;
        private String attachmentFormat;
        private Boolean inShiftOt;
        public BillSystemParam build() {
            return new BillSystemParam(systemdes, maxcapacity,
                    maxuploadnums,attachmentFormat,inShiftOt);
        }
        public BillSystemParamBuilder systemdes(String systemdes) {
            this.systemdes = systemdes;
            return this;
        }
        public BillSystemParamBuilder maxcapacity(Integer maxcapacity) {
            this.maxcapacity = maxcapacity;
            return this;
        }

        public BillSystemParamBuilder maxuploadnums(Integer maxuploadnums) {
            this.maxuploadnums = maxuploadnums;
            return this;
        }
        public BillSystemParamBuilder attachmentFormat(String attachmentFormat) {
            this.attachmentFormat = attachmentFormat;
            return this;
        }

        public BillSystemParamBuilder inShiftOt(Boolean inShiftOt) {
            this.inShiftOt = inShiftOt;
            return this;
        }
    }
}
