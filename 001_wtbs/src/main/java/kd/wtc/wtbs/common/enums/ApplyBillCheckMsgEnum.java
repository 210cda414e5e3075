/*
 * Holds the error texts that apply-bill checks report, mostly for overtime bills. Each constant
 * wraps a MultiLangEnumBridge built from the default Chinese text, a resource key and the resource
 * project wtc-wtbs-common. getMsg turns it into a string through loadKDString on each call rather
 * than caching it. Texts starting with 分录{0}行 refer to an entry row; the rest apply to the whole
 * bill.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum  ApplyBillCheckMsgEnum {
	/**
	 * Resource keys run from ApplyBillCheckMsgEnum_0 to _45 but not in declaration order (44, 45
	 * and 43 appear early), so check the whole list for a free suffix before adding a constant;
	 * two constants with the same key would point to the same resource entry.
	 */
	NOATTFILEAUTH(new MultiLangEnumBridge("无该档案权限。","ApplyBillCheckMsgEnum_0","wtc-wtbs-common")),
	NOOTINFO(new MultiLangEnumBridge("加班信息不能为空。","ApplyBillCheckMsgEnum_1","wtc-wtbs-common")),
	/**
	 * NOOTINFO_SD and NOOTINFO_SC split the empty-info case by apply mode: by time period versus
	 * by duration.
	 */
	NOOTINFO_SD(new MultiLangEnumBridge("当申请方式为“按时段申请”时，“时段申请”分录信息不能为空。","ApplyBillCheckMsgEnum_44","wtc-wtbs-common")),
	NOOTINFO_SC(new MultiLangEnumBridge("当申请方式为“按时长申请”时，“时长申请”分录信息不能为空。","ApplyBillCheckMsgEnum_45","wtc-wtbs-common")),
	EMPTYTYPE(new MultiLangEnumBridge("分录{0}行：加班类型不能为空。","ApplyBillCheckMsgEnum_2","wtc-wtbs-common")),
	EMPTYDATE(new MultiLangEnumBridge("分录{0}行：加班日期不能为空。","ApplyBillCheckMsgEnum_3","wtc-wtbs-common")),
	EMPTYOTDTIME(new MultiLangEnumBridge("分录{0}行：申请加班时长不能为空。","ApplyBillCheckMsgEnum_4","wtc-wtbs-common")),
	EMPTYCOMPENTYPE(new MultiLangEnumBridge("分录{0}行：补偿方式不能为空。","ApplyBillCheckMsgEnum_5","wtc-wtbs-common")),
	EMPTYSTARTTIME(new MultiLangEnumBridge("分录{0}行：开始时间不能为空。","ApplyBillCheckMsgEnum_6","wtc-wtbs-common")),
	EMPTYENDTIME(new MultiLangEnumBridge("分录{0}行：结束时间不能为空。","ApplyBillCheckMsgEnum_7","wtc-wtbs-common")),
	NOONEPLAN(new MultiLangEnumBridge("未设置加班方案,无法申请加班。","ApplyBillCheckMsgEnum_8","wtc-wtbs-common")),
	NOREASON(new MultiLangEnumBridge("分录{0}行：加班原因不能为空。","ApplyBillCheckMsgEnum_9","wtc-wtbs-common")),
	NOATTFILEAUTHINTIME(new MultiLangEnumBridge("分录{0}行：{1}无该档案权限。","ApplyBillCheckMsgEnum_10","wtc-wtbs-common")),
	LARGERTIME(new MultiLangEnumBridge("分录{0}行：结束时间需要大于开始时间，请重新选择。","ApplyBillCheckMsgEnum_11","wtc-wtbs-common")),
	FLXOT(new MultiLangEnumBridge("分录{0}行：弹性班不允许班后提加班单。","ApplyBillCheckMsgEnum_12","wtc-wtbs-common")),
	INSHIFT(new MultiLangEnumBridge("分录{0}行：{1}不能在出勤时间内申请加班。","ApplyBillCheckMsgEnum_13","wtc-wtbs-common")),
	NOPLANS(new MultiLangEnumBridge("未设置加班方案，无法申请加班。","ApplyBillCheckMsgEnum_14","wtc-wtbs-common")),
	/**
	 * Takes four arguments: the row number, {1} naming whose attendance file it is, and the start
	 * and end of the period that is outside the user's control.
	 */
	NOAUTH(new MultiLangEnumBridge("分录{0}行：{1}在{2} 至{3} 的考勤档案在您的控权之外，无法代为提单。","ApplyBillCheckMsgEnum_15","wtc-wtbs-common")),
	NOSCH(new MultiLangEnumBridge("分录{0}行：{1}未设置排班，无法申请。","ApplyBillCheckMsgEnum_16","wtc-wtbs-common")),
	SHIFTERROR(new MultiLangEnumBridge("分录{0}行：{1}排班查找存在{2}问题，无法申请加班。","ApplyBillCheckMsgEnum_17","wtc-wtbs-common")),
	NOPLAN(new MultiLangEnumBridge("分录{0}行：{1}未设置加班方案，无法申请。","ApplyBillCheckMsgEnum_18","wtc-wtbs-common")),
	NORULE(new MultiLangEnumBridge("分录{0}行：{1}未设置加班规则，无法申请。","ApplyBillCheckMsgEnum_19","wtc-wtbs-common")),
	NOBASESET(new MultiLangEnumBridge("分录{0}行：{1}未设置基础配置，无法申请。","ApplyBillCheckMsgEnum_20","wtc-wtbs-common")),
	NODUTYDATE(new MultiLangEnumBridge("分录{0}行：无法计算{1}的归属日，无法申请。","ApplyBillCheckMsgEnum_21","wtc-wtbs-common")),
	NODATERANGE(new MultiLangEnumBridge("分录{0}行：{1}的情况下，无法申请加班。","ApplyBillCheckMsgEnum_22","wtc-wtbs-common")),
	FROZEN(new MultiLangEnumBridge("分录{0}行：此提单日期已冻结，在{1}至 {2}内不可申请加班单。","ApplyBillCheckMsgEnum_23","wtc-wtbs-common")),
	SUSPEND(new MultiLangEnumBridge("分录{0}行：{1}已停止考勤，无法申请","ApplyBillCheckMsgEnum_24","wtc-wtbs-common")),
	AFTER(new MultiLangEnumBridge("分录{0}行：已超出提单日期范围限制，最多允许补提{1}内的提交申请。","ApplyBillCheckMsgEnum_25","wtc-wtbs-common")),
	NOPERIOD(new MultiLangEnumBridge("分录{0}行：{1}无归属的考勤期间，请调整时间或设置考勤期间。","ApplyBillCheckMsgEnum_26","wtc-wtbs-common")),
	/**
	 * NOPERIODORI carries only the row number and a caller-supplied text in {1}, so the caller
	 * provides the whole reason.
	 */
	NOPERIODORI(new MultiLangEnumBridge("分录{0}行：{1}","ApplyBillCheckMsgEnum_27","wtc-wtbs-common")),
	ADVANCE(new MultiLangEnumBridge("分录{0}行：已超出提单日期范围限制，至少需要提前{1}提交申请。","ApplyBillCheckMsgEnum_28","wtc-wtbs-common")),
	/**
	 * Takes two adjacent arguments {1}{2}, as MINOTTIME does, where AFTER and ADVANCE take one, so
	 * callers must pass a different number of values.
	 */
	MAXADVANCE(new MultiLangEnumBridge("分录{0}行：已超出提单日期范围限制，最多只能提交{1}{2}内的申请。","ApplyBillCheckMsgEnum_43","wtc-wtbs-common")),
	NOMATCHDUTYINBILL(new MultiLangEnumBridge("分录{0}行：单据加班日期信息变化,请重新编辑更新。","ApplyBillCheckMsgEnum_29","wtc-wtbs-common")),
	OVER24(new MultiLangEnumBridge("分录{0}行：日期{1}同一天的加班时长不能超过24小时，请重新输入。","ApplyBillCheckMsgEnum_30","wtc-wtbs-common")),
	OVER24INONEBILL(new MultiLangEnumBridge("分录{0}行：单次加班时长不能超过24小时。","ApplyBillCheckMsgEnum_31","wtc-wtbs-common")),
	REPEAT(new MultiLangEnumBridge("分录{0}行：与已添加时段重叠，请重新输入。","ApplyBillCheckMsgEnum_32","wtc-wtbs-common")),
	MINOTTIME(new MultiLangEnumBridge("分录{0}行：最小加班时长需大于等于{1}{2}。","ApplyBillCheckMsgEnum_33","wtc-wtbs-common")),
	/**
	 * NEEDFILE, OVERFILENUM and OVERFILESIZE cover attachments and name no row.
	 */
	NEEDFILE(new MultiLangEnumBridge("附件不能为空。","ApplyBillCheckMsgEnum_34","wtc-wtbs-common")),
	OVERFILENUM(new MultiLangEnumBridge("附件超出最大可上传数量。","ApplyBillCheckMsgEnum_35","wtc-wtbs-common")),
	OVERFILESIZE(new MultiLangEnumBridge("附件超出单个附件大小限制。","ApplyBillCheckMsgEnum_36","wtc-wtbs-common")),
	NORULERANGE(new MultiLangEnumBridge("分录{0}行：无匹配计算规则,补偿方式无法获取。","ApplyBillCheckMsgEnum_37","wtc-wtbs-common")),
	NOBASERANGE(new MultiLangEnumBridge("分录{0}行：加班日期不在该加班类型的日期范围中，不可以申请加班。","ApplyBillCheckMsgEnum_38","wtc-wtbs-common")),
	BIGGERZERO(new MultiLangEnumBridge("分录{0}行：申请时长不能为0。","ApplyBillCheckMsgEnum_39","wtc-wtbs-common")),
	NOTIMEBUCKET(new MultiLangEnumBridge("分录{0}行：未匹配到合适时段加班时段，请重新填写。","ApplyBillCheckMsgEnum_40","wtc-wtbs-common")),
	REPEATOTHER(new MultiLangEnumBridge("分录{0}行：与现有单据{1}时段重叠，无法申请该时段加班。","ApplyBillCheckMsgEnum_41","wtc-wtbs-common")),
	THERDATAERROR(new MultiLangEnumBridge("数据异常，请退出后重试。","ApplyBillCheckMsgEnum_42","wtc-wtbs-common")),
	;
	MultiLangEnumBridge msg;

	ApplyBillCheckMsgEnum(MultiLangEnumBridge msg) {
		this.msg = msg;
	}

	/**
	 * Takes no arguments, so the {0}, {1} and similar placeholders in the text have to be filled
	 * by the caller, for example with row number 3 so that 分录{0}行 reads 分录3行.
	 */
	public String getMsg(){
		return msg.loadKDString();
	}
}
