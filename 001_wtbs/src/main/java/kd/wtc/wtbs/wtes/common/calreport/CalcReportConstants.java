/*
 * Text labels and settings for the attendance calculation report: column headings, result words,
 * stage names and the names of store-time nodes, plus a time format, a millisecond divisor, a row
 * cap and three highlight colours. Each label comes from ResManager.loadKDString with a default
 * Chinese text, a key and the wtc-wtes-common resource group. Because interface fields are static
 * final, each label is computed once, when the interface is first initialized, not on each read.
 * Keys run from CalcReportConstants_0 to CalcReportConstants_38 with no gaps or repeats, so a new
 * label takes the next free number.
 */
package kd.wtc.wtbs.wtes.common.calreport;

import kd.bos.dataentity.resource.ResManager;

/**
 * 计算报表常量(不同于CalculateReportConstants,本类的消息内容可见)
 *
 */
public interface CalcReportConstants {
    /**
     * 列头及常量
     */
    public static final String PARAM_CODE = ResManager.loadKDString("参数编码", "CalcReportConstants_0", "wtc-wtes-common");
    public static final String PARAM_INIT = ResManager.loadKDString("参数初始化", "CalcReportConstants_1", "wtc-wtes-common");
    public static final String ELAPSED = ResManager.loadKDString("耗时", "CalcReportConstants_2", "wtc-wtes-common");
    /**
     * Heading for elapsed time in milliseconds, kept apart from ELAPSED so the unit shows;
     * dividing such a long value by MILLISEC_TO_SECOND (1000) in long arithmetic drops the
     * remainder, so 2500 ms becomes 2 s.
     */
    public static final String ELAPSED_MILLISECOND = ResManager.loadKDString("耗时(毫秒)", "CalcReportConstants_3", "wtc-wtes-common");
    public static final String INIT_RESULT = ResManager.loadKDString("初始化结果", "CalcReportConstants_4", "wtc-wtes-common");
    public static final String START_TIME = ResManager.loadKDString("开始时间", "CalcReportConstants_5", "wtc-wtes-common");
    public static final String END_TIME = ResManager.loadKDString("结束时间", "CalcReportConstants_6", "wtc-wtes-common");
    public static final String CALCULATE_RESULT = ResManager.loadKDString("核算结果", "CalcReportConstants_7", "wtc-wtes-common");
    /**
     * Result word for a successful run, used in the same result columns as RESULT_FAILED.
     */
    public static final String RESULT_SUCCESS = ResManager.loadKDString("成功", "CalcReportConstants_8", "wtc-wtes-common");
    public static final String RESULT_FAILED = ResManager.loadKDString("失败", "CalcReportConstants_9", "wtc-wtes-common");
    /**
     * Heading for exception details, a separate label from the plain RESULT_FAILED word.
     */
    public static final String RESULT_FAILED_REMARK = ResManager.loadKDString("异常信息参考", "CalcReportConstants_10", "wtc-wtes-common");
    public static final String VERSION = ResManager.loadKDString("版本号", "CalcReportConstants_11", "wtc-wtes-common");
    public static final String CALCULATE_REPORT = ResManager.loadKDString("考勤计算报告", "CalcReportConstants_12", "wtc-wtes-common");
    public static final String CALCULATE_PIPELINE = ResManager.loadKDString("流水线", "CalcReportConstants_13", "wtc-wtes-common");
    /**
     * Heading for the date range a calculation covers.
     */
    public static final String CALCULATE_DATE_RANGER = ResManager.loadKDString("核算日期范围", "CalcReportConstants_14", "wtc-wtes-common");
    /**
     * Headings for the chain, phase and step levels of a calculation follow here; CALCULATE_UNKOWN
     * is the label for "other".
     */
    public static final String CALCULATE_CHAIN = ResManager.loadKDString("核算链", "CalcReportConstants_15", "wtc-wtes-common");
    public static final String CALCULATE_PHASE = ResManager.loadKDString("核算阶段", "CalcReportConstants_16", "wtc-wtes-common");
    public static final String CALCULATE_STEP = ResManager.loadKDString("核算步骤", "CalcReportConstants_17", "wtc-wtes-common");
    public static final String CALCULATE_UNKOWN = ResManager.loadKDString("核算其他", "CalcReportConstants_18", "wtc-wtes-common");
    public static final String CREATOR = ResManager.loadKDString("创建人", "CalcReportConstants_19", "wtc-wtes-common");
    public static final String CALCULATE_CHAIN_RESULT = ResManager.loadKDString("核算链执行结果", "CalcReportConstants_20", "wtc-wtes-common");
    /**
     * Heading for the calculation scheme code of a chain.
     */
    public static final String CALCULATE_CHAIN_TIESCHEME = ResManager.loadKDString("核算方案编码", "CalcReportConstants_21", "wtc-wtes-common");
    public static final String CALCULATE_STEP_RESULT = ResManager.loadKDString("步骤执行结果", "CalcReportConstants_22", "wtc-wtes-common");
    /**
     * Heading for the data node of a step.
     */
    public static final String CALCULATE_STEP_DATA_NODE = ResManager.loadKDString("步骤数据节点", "CalcReportConstants_23", "wtc-wtes-common");



    /**
     * 秒转化为时间格式
     */
    public static final String SECOND_TO_TIME_FORMATE = "h : m : s";
    /**
     * 毫秒转化为秒
     */
    public static final long MILLISEC_TO_SECOND = 1000;

    /**
     * 异常信息和未算人员信息的最大行数
     */
    public static final int MAX_LINE_SIZE = 101;

    /**
     * 日期时间格式
     */
    public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * 红、橙、黄颜色值
     */
    public static final String COLOR_RED = "#DC143C";
    /**
     * Orange and yellow, as #RRGGBB hex strings in the same form as COLOR_RED.
     */
    public static final String COLOR_ORANGE = "#FF8000";
    public static final String COLOR_YELLOW = "#FFD52E";

    /** 核算、未算信息的异常信息 */
    public static final String TIE_MESSAGE = ResManager.loadKDString("核算信息","CalcReportConstants_24", "wtc-wtes-common");
    /**
     * Heading for reference information about people who were not calculated; MAX_LINE_SIZE (101)
     * is the row cap for this and for the exception text.
     */
    public static final String EXCLUDE_MESSAGE = ResManager.loadKDString("未核算人员信息参考","CalcReportConstants_25", "wtc-wtes-common");

    /** 核算耗时中各阶段耗时节点 */
    public static final String SUBTASK_DISPATCHED_TIME = ResManager.loadKDString("任务下发时间","CalcReportConstants_26", "wtc-wtes-common");
    /**
     * Label for the overall store node in the timing breakdown.
     */
    public static final String STORE_BATCH_TIME = ResManager.loadKDString("转储总节点","CalcReportConstants_27", "wtc-wtes-common");
    /**
     * Unlike its neighbours, this label names a count, the number of records stored in one batch,
     * not a time.
     */
    public static final String STORE_BATCH_NUM = ResManager.loadKDString("批量落库数量","CalcReportConstants_28", "wtc-wtes-common");

    /**
     * Labels for the store service time of each record type follow: daily detail, exception
     * records, record adjustments, attendance records, calculation process and calculation
     * messages.
     */
    public static final String DAILYDETAIL_STORE_TIME = ResManager.loadKDString("日明细落库服务时间","CalcReportConstants_29", "wtc-wtes-common");
    public static final String EXRECORD_STORE_TIME = ResManager.loadKDString("异常记录落库服务时间","CalcReportConstants_30", "wtc-wtes-common");
    public static final String ATTRECORDADJUST_STORE_TIME = ResManager.loadKDString("考勤记录调整落库服务时间","CalcReportConstants_31", "wtc-wtes-common");
    public static final String ATTRECORD_STORE_TIME = ResManager.loadKDString("考勤记录落库服务时间","CalcReportConstants_32", "wtc-wtes-common");
    public static final String CALCULATEDETAIL_STORE_TIME = ResManager.loadKDString("计算过程落库服务时间","CalcReportConstants_33", "wtc-wtes-common");
    public static final String COUNTMSGRECORD_STORE_TIME = ResManager.loadKDString("核算消息落库服务时间","CalcReportConstants_34", "wtc-wtes-common");
    /**
     * Label for storing one batch of attendance records.
     */
    public static final String ONCE_STORE_BATCH_TIME = ResManager.loadKDString("一批次考勤记录落库","CalcReportConstants_35", "wtc-wtes-common");
    /**
     * Label for the service time spent deleting old data for period summaries.
     */
    public static final String ATT_PERIOD_CLEAN_TIME = ResManager.loadKDString("期间汇总删除历史数据服务时间","CalcReportConstants_36", "wtc-wtes-common");

    /** 定额核算耗时中各阶段耗时节点 */
    public static final String QUOTA_ATTRECORD_STORE_TIME = ResManager.loadKDString("定额明细落库服务时间","CalcReportConstants_37", "wtc-wtes-common");
    /**
     * Same Chinese text as CALCULATEDETAIL_STORE_TIME but with its own key (_38 rather than _33),
     * so the quota label can be translated or changed apart from it.
     */
    public static final String QUOTA_CALCULATEDETAIL_STORE_TIME = ResManager.loadKDString("计算过程落库服务时间","CalcReportConstants_38", "wtc-wtes-common");
}
