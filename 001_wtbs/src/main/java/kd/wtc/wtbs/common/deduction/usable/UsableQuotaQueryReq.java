/*
 * Describes a query for a person's usable quota: the deduction rule detail, the person and
 * attendance file (BO and version ids), the bill type, the parent rule, a list of deduction rule
 * ids and a date range. Setters return this so a request builds in one chain, and toString prints
 * every field for logging. billType carries a Bean Validation @NotNull constraint, which only
 * takes effect where a validator is run on the object.
 */
package kd.wtc.wtbs.common.deduction.usable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 查询请求
 *
 */
public class UsableQuotaQueryReq implements Serializable {


	private static final long serialVersionUID = 6576011703158140471L;

	/**
	 * 扣减规则明细ID
	 */
	private long id;

	/**
	 * 人员ID
	 */
	private long personId;

	/**
	 * 考勤人员档案BOID
	 */
	private Long attFileBoId;


	/**
	 * 考勤人员档案VID
	 */
	private Long attFileVId;

	/**
	 * 单据业务类型
	 */
	@NotNull
	private String billType;

	/**
	 * 上级扣减规则id
	 */
	private long parentId;

	/**
	 * 扣减规则id
	 */
	private List<Long> deductionRuleIds;

	/**
	 * 起始日期
	 */
	private Date startDate;

	/**
	 * 结束日期
	 */
	private Date endDate;

	/**
	 * The primitive id and parentId default to 0 when unset, which readers cannot tell apart from
	 * an explicit 0.
	 */
	public long getId() {
		return id;
	}

	public UsableQuotaQueryReq setId(long id) {
		this.id = id;
		return this;
	}

	/**
	 * The field is a primitive long boxed on return, so this getter never returns null.
	 */
	public Long getPersonId() {
		return personId;
	}

	/**
	 * Unboxes the Long into the primitive field, so passing null throws NullPointerException; the
	 * attendance file ids, by contrast, are Long fields that can stay null.
	 */
	public UsableQuotaQueryReq setPersonId(Long personId) {
		this.personId = personId;
		return this;
	}

	public Long getAttFileBoId() {
		return attFileBoId;
	}

	public UsableQuotaQueryReq setAttFileBoId(Long attFileBoId) {
		this.attFileBoId = attFileBoId;
		return this;
	}

	public Long getAttFileVId() {
		return attFileVId;
	}

	public UsableQuotaQueryReq setAttFileVId(Long attFileVId) {
		this.attFileVId = attFileVId;
		return this;
	}

	public String getBillType() {
		return billType;
	}

	public UsableQuotaQueryReq setBillType(String billType) {
		this.billType = billType;
		return this;
	}

	public long getParentId() {
		return parentId;
	}

	public UsableQuotaQueryReq setParentId(long parentId) {
		this.parentId = parentId;
		return this;
	}

	public List<Long> getDeductionRuleIds() {
		return deductionRuleIds;
	}

	public UsableQuotaQueryReq setDeductionRuleIds(List<Long> deductionRuleIds) {
		this.deductionRuleIds = deductionRuleIds;
		return this;
	}

	public Date getStartDate() {
		return startDate;
	}

	public UsableQuotaQueryReq setStartDate(Date startDate) {
		this.startDate = startDate;
		return this;
	}

	public Date getEndDate() {
		return endDate;
	}

	public UsableQuotaQueryReq setEndDate(Date endDate) {
		this.endDate = endDate;
		return this;
	}

	@Override
    public String toString() {
        return "UsableQuotaQueryReq{" +
				"id=" + id +
                ", personId=" + personId +
                ", attFileBoId=" + attFileBoId +
				", attFileVId=" + attFileVId +
				", billType='" + billType + '\'' +
                ", parentId=" + parentId +
                ", deductionRuleIds=" + deductionRuleIds +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                '}';
    }
}
