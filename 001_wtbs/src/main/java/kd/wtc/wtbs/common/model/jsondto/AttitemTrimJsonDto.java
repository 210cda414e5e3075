/*
 * Describes one trim on an attendance item: a date range, a trim type, a BigDecimal value, an item
 * name, a Long history id and a String keyed as revisionAdd. Under fastjson each field is written
 * under a key from "0" to "6" and can also be read from its field name.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @description 考勤项目裁剪json对象
 */
public class AttitemTrimJsonDto implements Serializable {
    private static final long serialVersionUID = 2102406660372765765L;
    /**
     * 裁剪开始日期
     */
    @JSONField(name = "0", alternateNames = {"startDate"})
    private Date startDate;
    /**
     * 裁剪结束日期
     */
    @JSONField(name = "1", alternateNames = {"endDate"})
    private Date endDate;
    /**
     * 裁剪类型
     */
    @JSONField(name = "2", alternateNames = {"trimType"})
    private String trimType;
    /**
     * 裁剪值
     */
    @JSONField(name = "3", alternateNames = {"value"})
    private BigDecimal value;
    /**
     * 裁剪对应考勤项目名称
     */
    @JSONField(name = "4", alternateNames = {"attitemName"})
    private String attitemName;
    /**
     * 用于区别母表行的唯一ID：历史数据Id
     */
    @JSONField(name = "5", alternateNames = {"revisionHisId"})
    private Long revisionHisId;
    /**
     * 用于区别母表行的唯一ID：生效日期Id
     */
    @JSONField(name = "6", alternateNames = {"revisionAdd"})
    private String revisionAdd;

    /**
     * Nothing ties startDate to endDate, and either may be null. The setters keep both Dates by
     * reference.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getTrimType() {
        return trimType;
    }

    public void setTrimType(String trimType) {
        this.trimType = trimType;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getAttitemName() {
        return attitemName;
    }

    public void setAttitemName(String attitemName) {
        this.attitemName = attitemName;
    }

    /**
     * revisionHisId is a Long wrapper, so a missing key leaves it null rather than 0. Unboxing it
     * into a long without a null check throws NullPointerException.
     */
    public Long getRevisionHisId() {
        return revisionHisId;
    }

    public void setRevisionHisId(Long revisionHisId) {
        this.revisionHisId = revisionHisId;
    }

    public String getRevisionAdd() {
        return revisionAdd;
    }

    public void setRevisionAdd(String revisionAdd) {
        this.revisionAdd = revisionAdd;
    }
}
