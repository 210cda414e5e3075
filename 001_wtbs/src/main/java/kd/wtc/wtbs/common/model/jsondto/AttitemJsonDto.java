/*
 * Carries one attendance item's values for fastjson. Each field is written under a short numeric
 * key from "0" to "10" and can also be read back from its full field name through alternateNames.
 * Values enter only through setters, with no checks or derived values, so the object holds exactly
 * what the deserializer or caller put in. It also holds a nested list of AttitemTrimJsonDto
 * entries.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @description 考勤项目Dto
 */
public class AttitemJsonDto implements Serializable {
    private static final long serialVersionUID = 2102406660372765765L;
    /**
     * 考勤项目Id
     */
    @JSONField(name = "0", alternateNames = {"attitemId"})
    private long attitemId;
    /**
     * 考勤项目编号
     */
    @JSONField(name = "1", alternateNames = {"number"})
    private String number;
    /**
     * 考勤项目数据类型
     */
    @JSONField(name = "2", alternateNames = {"dataType"})
    private String dataType;
    /**
     * 考勤项目项目类型
     */
    @JSONField(name = "3", alternateNames = {"itemType"})
    private String itemType;
    /**
     * 考勤项目计量单位
     */
    @JSONField(name = "4", alternateNames = {"unit"})
    private String unit;
    /**
     * 考勤项目计算值
     */
    @JSONField(name = "5", alternateNames = {"itemValue"})
    private BigDecimal itemValue;
    /**
     * 考勤项目计算天数
     */
    @JSONField(name = "6", alternateNames = {"day"})
    private BigDecimal day;
    /**
     * 考勤项目计算秒数
     */
    @Deprecated
    @JSONField(name = "7", alternateNames = {"seconds"})
    private int seconds;
    /**
     * 是否原始考勤项目
     */
    @JSONField(name = "8", alternateNames = {"originalItem"})
    private boolean originalItem;
    /**
     * 考勤项目裁剪集合
     */
    @JSONField(name = "9", alternateNames = {"attitemTrimJsonDtoList"})
    private  List<AttitemTrimJsonDto> attitemTrimJsonDtoList;

    /**
     * 考勤项目计算秒数（小数类型）
     */
    @JSONField(name = "10", alternateNames = {"secondDecimal"})
    private BigDecimal secondDecimal;

    /**
     * attitemId, seconds and originalItem are primitives. A JSON object without their keys leaves
     * them at 0 or false, while the BigDecimal, String and List fields stay null. As a result, a
     * missing id cannot be told apart from an id of 0.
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

    public BigDecimal getItemValue() {
        return itemValue;
    }

    public void setItemValue(BigDecimal itemValue) {
        this.itemValue = itemValue;
    }

    public BigDecimal getDay() {
        return day;
    }

    public void setDay(BigDecimal day) {
        this.day = day;
    }

    /**
     * The int seconds under key "7" and the BigDecimal secondDecimal under key "10" are separate
     * fields. Nothing here keeps them in step, so code that moves from one to the other must fill
     * the one it reads.
     */
    @Deprecated
    public int getSeconds() {
        return seconds;
    }

    @Deprecated
    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public boolean isOriginalItem() {
        return originalItem;
    }

    public void setOriginalItem(boolean originalItem) {
        this.originalItem = originalItem;
    }

    public List<AttitemTrimJsonDto> getAttitemTrimJsonDtoList() {
        return attitemTrimJsonDtoList;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes the caller makes to that
     * list show up in this item.
     */
    public void setAttitemTrimJsonDtoList(List<AttitemTrimJsonDto> attitemTrimJsonDtoList) {
        this.attitemTrimJsonDtoList = attitemTrimJsonDtoList;
    }

    public BigDecimal getSecondDecimal() {
        return secondDecimal;
    }

    public void setSecondDecimal(BigDecimal secondDecimal) {
        this.secondDecimal = secondDecimal;
    }
}
