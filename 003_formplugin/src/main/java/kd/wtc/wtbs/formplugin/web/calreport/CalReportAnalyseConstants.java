/*
 * Holds the localized labels for the calculation-report analysis form, each linking a default
 * Chinese text to a resource key in the wtc-wtte-formplugin group.
 */
package kd.wtc.wtbs.formplugin.web.calreport;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public interface CalReportAnalyseConstants {

    MultiLangEnumBridge ENGINE_CALLBACK = new MultiLangEnumBridge("引擎回调","CalReportAnalyseConstants_0","wtc-wtte-formplugin");
    MultiLangEnumBridge TIE_LINE = new MultiLangEnumBridge("流水线","CalReportAnalyseConstants_1","wtc-wtte-formplugin");
    MultiLangEnumBridge PARA_INIT = new MultiLangEnumBridge("参数初始化","CalReportAnalyseConstants_2","wtc-wtte-formplugin");
    MultiLangEnumBridge DATA_STORE = new MultiLangEnumBridge("转储总节点","CalReportAnalyseConstants_3","wtc-wtte-formplugin");
    MultiLangEnumBridge SUB_TASK = new MultiLangEnumBridge("子任务","CalReportAnalyseConstants_4","wtc-wtte-formplugin");
    /**
     * TASK_COST names the bar series stack, and several labels also serve as pie colour keys.
     */
    MultiLangEnumBridge TASK_COST = new MultiLangEnumBridge("任务耗时(毫秒)","CalReportAnalyseConstants_5","wtc-wtte-formplugin");
    MultiLangEnumBridge HELP = new MultiLangEnumBridge("辅助","CalReportAnalyseConstants_6","wtc-wtte-formplugin");
}
