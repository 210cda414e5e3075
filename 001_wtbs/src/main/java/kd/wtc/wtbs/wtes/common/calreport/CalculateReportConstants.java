/*
 * Plain string keys for calculation task report pages and fields, used as written and not
 * localized. It also holds the length limits for labels and JSON tags and the identifiers for
 * report data and the click event.
 */
package kd.wtc.wtbs.wtes.common.calreport;

/**
 * 计算报表常量
 *
 */
public interface CalculateReportConstants {


    /**
     * 页面标识
     */
    String PAGE_WTBS_TASKREPORTEX = "wtbs_taskreportex";
    /**
     * 字段标识
     */
    String FILE_LABEL_INFO = "labelinfo";
    /**
     * Tag field paired with labelinfo, in the same way FILE_JSON_TEXT_TAG is paired with jsontext.
     */
    String FILE_LABEL_INFO_TAG = "labelinfo_tag";
    /**
     * Comma-separated selection of id, labelinfo_tag and labelinfo. It is literal text, not built
     * from the two constants above, so renaming either field means editing this string too.
     */
    String LABEL_PROPERTIES = "id ,labelinfo_tag ,labelinfo";
    /**
     * 任务主子任务关联字段标识
     */
    String FILE_CAL_REPORT_ID = "calreportid";
    /**
     * 任务主表标识
     */
    String PAGE_WTBS_TASKREPORT = "wtbs_taskreport";
    /**
     * 任务参数子报表
     */
    String PAGE_WTBS_TASKPARA = "wtbs_taskpara";
    /**
     * 任务参数字段名
     */
    String FILE_VERSION ="name";
    /**
     * 父任务id
     */
    String FILE_TOTAL_TASK_ID = "totaltaskid";
    /**
     * 子任务id
     */
    String FILE_SUB_TASK_ID = "subtaskid";

    String CATEGORY ="category";
    /**
     * 任务启动的流水号
     */
    String FILE_SERIAL_NUM = "serialnum";

    /**
     * json文本内容
     */
    String FILE_JSON_TEXT = "jsontext";

    /**
     * json文本标签
     */
    String FILE_JSON_TEXT_TAG = "jsontext_tag";

    /**
     * 加解密参数
     */
    String CRYPT_CODE = "<CRYPT_CODE_PLACEHOLDER>";

    /**
     * 标签长度
     */
    Integer LABEL_LENGTH = 250;
    /**
     * json文本标签长度
     */
    Integer FILE_TEXT_TAG_LENGTH = 255;
    /**
     * 计算报表的数据标识
     */
    String FILE_CUSTOM_ROLAP = "customrolap";

    /**
     * 单击
     */
    String EVEN_CLICK = "click";

    /**
     * 考勤计算分析实体
     */
    String WTBS_REPORTANALYSIS = "wtbs_reportanalysis";


}
