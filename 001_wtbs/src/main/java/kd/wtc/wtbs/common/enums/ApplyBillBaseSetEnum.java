/*
 * Each constant names, for one bill kind, the form fields that hold its basic rule settings: start
 * and end date checks, minimum apply duration, its unit and the yes/no flags that make inputs
 * required. The values are field keys, not setting values, and ApplyBillCheckEnum points to these
 * constants.
 */
package kd.wtc.wtbs.common.enums;

import com.google.common.collect.Lists;

import java.util.List;

public enum ApplyBillBaseSetEnum {

	BUSTRIP("auditbegindate", "auditenddate", "travelminnumber", "unit", Lists.newArrayList("isplace", "isvehicle", "isreasonrequired","isneedenclosure")),

	VACATION("startdatecheck", "enddatecheck", "minholidaytime", "unit", Lists.newArrayList("isreasonrequire"));

	/**
	 * 允许开始时间判断
	 */
	private final String auditbegindate;

	/**
	 * 允许结束时间判断
	 */
	private final String auditenddate;

	/**
	 * 最小申请时长
	 */
	private final String minApplyTime;

	/**
	 * 单位
	 */
	private final String unit;

	/**
	 * 必填
	 */
	private final List<String> mustInput;

	public String getAuditbegindate() {
		return auditbegindate;
	}

	public String getAuditenddate() {
		return auditenddate;
	}

	public String getMinApplyTime() {
		return minApplyTime;
	}

	public String getUnit() {
		return unit;
	}

	/**
	 * Returns the list held by the constant itself, so a caller that adds or removes keys changes
	 * it for every later caller.
	 */
	public List<String> getMustInput() {
		return mustInput;
	}

	ApplyBillBaseSetEnum(String auditbegindate, String auditenddate, String minApplyTime, String unit, List<String> mustInput) {
		this.auditbegindate = auditbegindate;
		this.auditenddate = auditenddate;
		this.minApplyTime = minApplyTime;
		this.unit = unit;
		this.mustInput = mustInput;
	}
}
