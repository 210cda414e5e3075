/*
 * Maps each bill kind (business trip and vacation, each in a bill and a form variant) to the field
 * keys that apply-bill checks read: file, start and end date and time point, type, owning date,
 * durations, unit and special vacation fields. Each constant also points to the base-set and
 * change-set constants of its business kind, so both variants of a kind share those settings.
 * Fields a kind does not use are given an empty string rather than null.
 */
package kd.wtc.wtbs.common.enums;

public enum  ApplyBillCheckEnum {
	/**
	 * BUSTRIP reads its duration from triptime and keeps efftctime as the other time; BUSTRIPFORM
	 * swaps the two.
	 */
	BUSTRIP("attfile", "startdate", "enddate", "startmethod", "endmethod","busitriptype","owndate","triptime","efftctime","unit",
			"","","",ApplyBillBaseSetEnum.BUSTRIP,ApplyBillChangeSetEnum.BUSTRIP),

	BUSTRIPFORM("attfile", "startdate", "enddate", "startmethod", "endmethod","busitriptype","owndate","efftctime","triptime","unit",
			"","","",ApplyBillBaseSetEnum.BUSTRIP,ApplyBillChangeSetEnum.BUSTRIP),

	/**
	 * VACATION takes its dates, time points, type and unit from entry-prefixed fields, has no
	 * applyTime or otherTime field, and uses its own special vacation field names.
	 */
	VACATION("attfile", "entrystartdate", "entryenddate", "entrystartmethod", "entryendmethod","entryvacationtype","owndate","","","entryunit",
			"specialvatype","specialvamethod","specialextjson",ApplyBillBaseSetEnum.VACATION,ApplyBillChangeSetEnum.VACATION),

	/**
	 * VACATIONFORM reads header fields, uses attfileboid as its file field and vatime as its
	 * duration.
	 */
	VACATIONFORM("attfileboid", "startdate", "enddate", "startmethod", "endmethod","vacationtype","owndate","vatime","","unit",
			"spvacationtype","valactattype","lactationtimejson",ApplyBillBaseSetEnum.VACATION,ApplyBillChangeSetEnum.VACATION)
	;

	/** 申请档案*/
	private final String attfile;

	/** 申请开始日期*/
	private final String startDate;

	/** 申请结束日期*/
	private final String endDate;

	/** 申请开始时点*/
	private final String startMethod;

	/** 申请结束时点*/
	private final String endMethod;

	/** 类型*/
	private final String type;

	/** 归属日期字段*/
	private final String owndate;

	/** 申请时长*/
	private final String applyTime;

	private final String otherTime;

	private final String unit;

	/** 特殊日期方式 */
	private final String specialVaType;

	/** 特殊日期方式 - 精确时间 */
	private final String specialVaMethod;

	/** 特殊日期方式 json */
	private final String specialVaJson;

	/** 业务判断配置*/
	private final ApplyBillBaseSetEnum applyBillBaseSetEnum;

	/** 业务变更配置*/
	private final ApplyBillChangeSetEnum applyBillChangeSetEnum;

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getStartMethod() {
		return startMethod;
	}

	public String getEndMethod() {
		return endMethod;
	}

	public String getOwndate() {
		return owndate;
	}

	public String getType() {
		return type;
	}

	public String getAttfile() {
		return attfile;
	}

	public ApplyBillBaseSetEnum getApplyBillBaseSetEnum() {
		return applyBillBaseSetEnum;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public ApplyBillChangeSetEnum getApplyBillChangeSetEnum() {
		return applyBillChangeSetEnum;
	}

	public String getUnit() {
		return unit;
	}

	public String getOtherTime() {
		return otherTime;
	}

	public String getSpecialVaType() {
		return specialVaType;
	}

	public String getSpecialVaMethod() {
		return specialVaMethod;
	}

	public String getSpecialVaJson() {
		return specialVaJson;
	}

	/**
	 * Thirteen Strings and then the two setting constants, all by position; swapping two String
	 * arguments still compiles, so keep the constants above in step with this parameter order.
	 */
	ApplyBillCheckEnum(String attfile, String startDate, String endDate, String startMethod,
					   String endMethod, String type, String owndate, String applyTime
			, String otherTime, String unit, String specialVaType, String specialVaMethod,
					   String specialVaJson, ApplyBillBaseSetEnum applyBillBaseSetEnum, ApplyBillChangeSetEnum applyBillChangeSetEnum) {
		this.attfile = attfile;
		this.startDate = startDate;
		this.endDate = endDate;
		this.startMethod = startMethod;
		this.endMethod = endMethod;
		this.type = type;
		this.owndate = owndate;
		this.applyTime = applyTime;
		this.otherTime = otherTime;
		this.unit = unit;
		this.specialVaType = specialVaType;
		this.applyBillBaseSetEnum = applyBillBaseSetEnum;
		this.applyBillChangeSetEnum = applyBillChangeSetEnum;
		this.specialVaJson = specialVaJson;
		this.specialVaMethod = specialVaMethod;
	}
}
