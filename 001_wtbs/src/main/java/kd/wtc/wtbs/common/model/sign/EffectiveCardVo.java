/*
 * Serializable value object describing one effective sign-card result: whether it came from a rule
 * or a manual request, the work card, the effective date, the required point with its description,
 * source and point ids, and the shift date. It uses java.util.Date for all times and adds no logic
 * beyond accessors.
 */
package kd.wtc.wtbs.common.model.sign;

import java.io.Serializable;
import java.util.Date;

public class EffectiveCardVo implements Serializable {

    /**
     * Fixed serial version so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1089820883067933261L;

    /**
     * 签卡生效依据类型.1-自动规则、0-人工申请
     **/
    private Integer effectiveCardType;

    /**
     * Work card number kept as text.
     */
    private String attCard;

    private Date effectiveCardDate;

    /**
     * Required point time; paired with mustPointDesc for its description.
     */
    private Date mustpoint;

    /** 来源id **/
    private Long sourceId;

    /** 打卡点id **/
    private Long pointDescId;

    private String mustPointDesc;

    private Date shiftDate;


    /**
     * Boxed Integer: 1 means automatic rule, 0 means manual request, and null means unset.
     */
    public Integer getEffectiveCardType() {
        return effectiveCardType;
    }

    public void setEffectiveCardType(Integer effectiveCardType) {
        this.effectiveCardType = effectiveCardType;
    }

    public String getAttCard() {
        return attCard;
    }

    public void setAttCard(String attCard) {
        this.attCard = attCard;
    }

    public Date getEffectiveCardDate() {
        return effectiveCardDate;
    }

    /**
     * Stored as the same Date object passed in; Date is mutable, so later changes by the caller
     * show up here.
     */
    public void setEffectiveCardDate(Date effectiveCardDate) {
        this.effectiveCardDate = effectiveCardDate;
    }

    public Date getMustpoint() {
        return mustpoint;
    }

    public void setMustpoint(Date mustpoint) {
        this.mustpoint = mustpoint;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getPointDescId() {
        return pointDescId;
    }

    public void setPointDescId(Long pointDescId) {
        this.pointDescId = pointDescId;
    }

    public Date getShiftDate() {
        return shiftDate;
    }

    /**
     * Shift date is a full Date and may carry a time component; nothing here truncates it.
     */
    public void setShiftDate(Date shiftDate) {
        this.shiftDate = shiftDate;
    }

    public String getMustPointDesc() {
        return mustPointDesc;
    }

    public void setMustPointDesc(String mustPointDesc) {
        this.mustPointDesc = mustPointDesc;
    }
}
