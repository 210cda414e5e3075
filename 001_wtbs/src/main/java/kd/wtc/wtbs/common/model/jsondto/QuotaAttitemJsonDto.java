/*
 * Carries one quota attendance item for fastjson, with keys from "0" to "9" and then "a" to "d",
 * each field also readable from its own name. Compared with AttitemJsonDto, it has no day, seconds
 * or trim list. Instead it adds a quota type id, a period number, two date ranges and a String
 * value field alongside the BigDecimal one. Values enter only through setters, with no checks.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @description 假期考勤项目Dto
 */
public class QuotaAttitemJsonDto implements Serializable {
    private static final long serialVersionUID = 2102406660372765765L;

    /**
     * 假期考勤项目Id
     */
    @JSONField(name = "0", alternateNames = {"attitemId"})
    private long attitemId;
    /**
     * 假期考勤项目编号
     */
    @JSONField(name = "1", alternateNames = {"number"})
    private String number;
    /**
     * 假期考勤项目数据类型
     */
    @JSONField(name = "2", alternateNames = {"dataType"})
    private String dataType;
    /**
     * 假期考勤项目项目类型
     */
    @JSONField(name = "3", alternateNames = {"itemType"})
    private String itemType;
    /**
     * 假期考勤项目计量单位
     */
    @JSONField(name = "4", alternateNames = {"unit"})
    private String unit;
    /**
     * 假期考勤项目计算值
     */
    @JSONField(name = "5", alternateNames = {"itemValue"})
    private BigDecimal itemValue;

    /**
     * 是否原始考勤项目
     */
    @JSONField(name = "6", alternateNames = {"originalItem"})
    private boolean originalItem;

    /**
     *假期类型ID
     */
    @JSONField(name = "7", alternateNames = {"qtTypeId"})
    private Long qtTypeId;
    /**
     *期数
     */
    @JSONField(name = "8", alternateNames = {"periodNum"})
    private Integer periodNum;

    /**
     *生效开始日期
     */
    @JSONField(name = "9", alternateNames = {"genStartDate"})
    private Date genStartDate;
    /**
     *生效结束日期
     */
    @JSONField(name = "a", alternateNames = {"genEndDate"})
    private Date genEndDate;
    /**
     *有效开始日期
     */
    @JSONField(name = "b", alternateNames = {"useStartDate"})
    private Date useStartDate;
    /**
     *有效结束日期
     */
    @JSONField(name = "c", alternateNames = {"useEndDate"})
    private Date useEndDate;
    /**
     *假期考勤项目计算值（字符串）
     */
    @JSONField(name = "d", alternateNames = {"itemValueStr"})
    private String itemValueStr;

    /**
     * attitemId and originalItem are primitives and default to 0 and false when their keys are
     * absent. qtTypeId and periodNum are wrappers that stay null, and unboxing them without a null
     * check throws NullPointerException.
     */
    public long getAttitemId() {
        return attitemId;
    }

    public void setAttitemId(long attitemId) {
        this.attitemId = attitemId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * itemValue (BigDecimal, key "5") and itemValueStr (String, key "d") are set separately.
     * Nothing here converts one into the other or keeps them equal, so a reader must know which
     * one the writer filled.
     */
    public BigDecimal getItemValue() {
        return itemValue;
    }

    public void setItemValue(BigDecimal itemValue) {
        this.itemValue = itemValue;
    }

    public boolean isOriginalItem() {
        return originalItem;
    }

    public void setOriginalItem(boolean originalItem) {
        this.originalItem = originalItem;
    }

    /**
     * qtTypeId is an id only, and no quota type data is loaded through it here.
     */
    public Long getQtTypeId() {
        return qtTypeId;
    }

    public void setQtTypeId(Long qtTypeId) {
        this.qtTypeId = qtTypeId;
    }

    public Integer getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(Integer periodNum) {
        this.periodNum = periodNum;
    }

    /**
     * The gen and use date pairs are two independent ranges. No code here checks that a start
     * comes before its end, or that one range lies within the other. Each Date is kept by
     * reference.
     */
    public Date getGenStartDate() {
        return genStartDate;
    }

    public void setGenStartDate(Date genStartDate) {
        this.genStartDate = genStartDate;
    }

    public Date getGenEndDate() {
        return genEndDate;
    }

    public void setGenEndDate(Date genEndDate) {
        this.genEndDate = genEndDate;
    }

    public Date getUseStartDate() {
        return useStartDate;
    }

    public void setUseStartDate(Date useStartDate) {
        this.useStartDate = useStartDate;
    }

    /**
     * A null useEndDate is stored as it is, with no default end applied.
     */
    public Date getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(Date useEndDate) {
        this.useEndDate = useEndDate;
    }

    public String getItemValueStr() {
        return itemValueStr;
    }

    public void setItemValueStr(String itemValueStr) {
        this.itemValueStr = itemValueStr;
    }
}
