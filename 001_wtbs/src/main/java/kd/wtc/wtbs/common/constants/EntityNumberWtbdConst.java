/*
 * Holds the entity numbers and field keys for the wtbd application, most with the "wtbd_" prefix.
 * Some values are repeated under two names: WTBD_FORMULA and PAGE_WTBD_FORMULA both hold
 * "wtbd_formula", and PAGE_SHIFT and PAGE_WTBD_SHIFT both hold "wtbd_shift". Several field keys
 * (WORK_SCHEDULE, FID, HOLIDAY_ID, WORK_DATE, SHIFT, SHIFT_ID) have the same text as their
 * AttConstants counterparts. PAGE_WTBD_CYCLERESULT holds "wtbd_cycleresult", which differs from
 * CircleConstants' "wtbd_circleresult".
 */
package kd.wtc.wtbs.common.constants;

/**
 * 描述：pcs实体。
 */
public interface EntityNumberWtbdConst {

    /**
     * 出差类型 WTBD实体标识
     */
    String PAG_WTBD_TRAVELTYPE = "wtbd_traveltype";

    /**
     * 事由管理 WTBD实体标识
     */
    String PAG_WTBD_REASON = "wtbd_reason";

    /**
     * 加班类型 WTBD实体标识
     */
    String PAG_WTBD_OTTYPE = "wtbd_ottype";

    /**
     * 考勤项目 WTBD实体标识
     */
    String PAG_WTBD_ATTITEM = "wtbd_attitem";

    /**
     * 考勤标签 WTBD实体标识
     */
    String PAG_WTBD_ATTENDTAG = "wtbd_attendtag";

    /**
     * 区间规则定义 WTBD实体标识
     */
    String PAGE_WTBD_DATERANGE = "wtbd_daterange";

    /**
     * 周期集合配置表单 WTBD实体标识
     */
    String PAGE_WTBD_PCYCLECONFIG = "wtbd_pcycleconfig";

    /**
     * 周期规则设置表单 WTBD实体标识
     */
    String PAGE_WTBD_PCYCLERULE = "wtbd_pcyclerule";

    /**
     * 周期设置表单 WTBD实体标识
     */
    String PAGE_WTBD_CYCLERESULT = "wtbd_cycleresult";

    /**
     * 周期计算表单 WTBD实体标识
     */
    String PAGE_WTBD_PCYCLECONFIGTRIAL = "wtbd_pcycleconfigtrial";

    /**
     * 排班 日历组件
     */
    String PAGE_WORK_SCHEDULE_ENTRY = "wtbd_workscheduleentry";

    /**
     * 排班 日历组件
     */
    String PAGE_WORK_SCHEDULE_ENTRYQ = "wtbd_workscheduleentryq";

    /**
     * 排班 日历组件
     */
    String PAGE_WORK_SCHEDULE = "wtbd_workschedule";

    /**
     * 排班 日历组件标识
     */
    String WORK_SCHEDULE                             = "workschedule";

    /**
     * 员工任职irid,业务流水号
     */
    String FID                              ="fid";

    /**
     * 日期类型
     */
    String PAGE_DATETYPE = "wtbd_datetype";

    /**
     * 假期 指派表
     */
    String WTBD_HOLIDAY = "wtbd_holiday";

    /**
     * 假期 指派标识
     */
    String HOLIDAY_ID = "holidayid";

    /**
     * 工作日期标识
     */
    String WORK_DATE = "workdate";

    /**
     * 班次表
     */
    String PAGE_SHIFT="wtbd_shift";

    /**
     * 班次历史
     */
    String PAGE_SHIFTHIS="wtbd_shifthis";

    /**
     * 班次 指派标识
     */
    String SHIFT = "shift";

    /**
     * 班次 list标识
     */
    String SHIFT_ID = "shiftid";

    /**
     * 消息实体编码
     */
    String WTBD_MSG = "wtbd_msg";

    /**
     * 计数消息实体编码
     */
    String WTBD_COUNTMSGRECORD = "wtbd_countmsgrecord";

    /**
     * 计数消息类型实体编码
     */
    String WTBD_COUNTMSGTYPE = "wtbd_countmsgtype";

    /**
     * 算法表达式实体编码
     */
    String WTBD_FORMULA = "wtbd_formula";

    /**
     * 算法表达式历史实体编码
     */
    String WTBD_FORMULAHIS = "wtbd_formulahis";

    /**
     * 算法变量实体编码
     */
    String WTBD_FORMULAVAR = "wtbd_formulavar";

    /**
     * 算法拖拽实体编码
     */
    String WTBD_FORMULAPREVIEW = "wtbd_formulapreview";

    /**
     * 表单删除确认实体编码
     */
    String WTBD_CONFIRMDELETE = "wtbd_confirmdelete";

    /**
     * 汇总配置明细实体标识
     */
    String PAGE_SUMMARY_DETAIL = "wtbd_mulasummary";

    /**
     * The value "wtbd_field" follows the wtbd_ prefix of the other entity numbers here, whatever
     * the constant's name says.
     */
    String PAGE_WTBS_FIELD="wtbd_field";

    /**
     * 算法-指标字段
     */
    String WTBD_ITEMSRCFIELD = "wtbd_itemsrcfield";

    /**
     * 统计指标明细 实体标识
     */
    String PAGE_WTBD_FUNCTRIAL = "wtbd_functrial";

    /**
     * 统计指标设置 实体标识
     */
    String PAGE_WTBD_FUNCDEFINE = "wtbd_funcdefine";

    /**
     * 信息项定义 实体标识
     */
    String PAGE_WTBD_INFODEFINE = "wtbd_infodefine";

    /**
     * 信息项设置项  实体标识
     */
    String PAGE_WTBD_INFODEFINEFILTERS = "wtbd_infodefinefilters";

    /**
     * 表达式配置实体标识
     */
    String PAGE_WTBD_FORMULA = "wtbd_formula";

    /**
     * 取卡规则配置实体标识
     */
    String PAGE_WTBD_TAKECARDRULES = "wtbd_takecardrules";

    /**
     * 排班配置实体标识
     */
    String PAGE_WTBD_FORPLAN = "wtbd_forplan";

    /**
     * 取整规则实体标识
     */
    String PAGE_WTBD_ROUNDRULE = "wtbd_roundrule";

    /**
     * 弹性排班设置 PCS实体标识
     */
    String PAGE_WTBD_SHIFT = "wtbd_shift";

    /**
     * 日期类型-适用人员 PCS实体标识
     */
    String PAGE_WTBD_DATETYPEPER = "wtbd_datetypeper";

    /**
     * 内部班段 PCS实体标识
     */
    String PAGE_WTBD_SHIFTINNER = "wtbd_shiftinner";

    /**
     * 日期属性 PCS实体标识
     */
    String PAGE_WTBD_DATEPROPERTY = "wtbd_dateproperty";

    /**
     * 考勤政策 PCS实体标识
     */
    String PAGE_WTBD_ATTPOLICY = "wtbd_attpolicy";

    /**
     * 日期类型调整表 PCS实体标识
     */
    String PAGE_WTBD_DATETYPEADJ = "wtbd_datetypeadj";

    /**
     * 特殊日期类型 PCS实体标识
     */
    String PAGE_WTBD_SPECIALDATE = "wtbd_specialdate";

    /**
     * 班制 PCS实体标识
     */
    String PAGE_WTBD_SHIFTPERIOD = "wtbd_shiftperiod";

    /**
     * 班制模式 PCS实体标识
     */
    String PAGE_WTBD_SHIFTMODE = "wtbd_shiftmode";

    /**
     * 人员考勤档案配置
     */
    String PAGE_WTBD_PERFILTERCONFIG = "wtbd_perfilterconfig";

    /**
     * 考勤档案主体
     */
    String PAGE_WTBD_ATTFILEORG = "wtbd_attfileorg";

    /**
     * 假期类型
     */
    String PAGE_WTBD_VACATIONTYPE = "wtbd_vacationtype";

    /**
     * 假期类别
     */
    String PAGE_WTBD_BREASTDAYTYPE = "wtbd_breastdaytype";

}
