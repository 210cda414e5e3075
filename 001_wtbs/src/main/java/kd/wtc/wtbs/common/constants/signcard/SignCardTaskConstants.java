/*
 * Names the string keys used by the sign-card task pages: tab control keys, page-model keys, a
 * cookie key, a match-status field, an action key and parameter keys. As interface fields they are
 * implicitly public static final, so every caller reads one shared set of values.
 */
package kd.wtc.wtbs.common.constants.signcard;

/**
 * 补签任务相关的常量类
 */
public interface SignCardTaskConstants {

    /**
     * 全部tab
     */
    String TOTALTAB = "totaltab";

    /**
     * 成功tab
     */
    String SUCCESSTAB = "successtab";

    /**
     * 失败tab
     */
    String FAILTAB = "failtab";

    // -------PAGE_MODEL_KEY-----------
    String TASKID = "taskid";
    String TASK = "task";
    String TABKEY = "tabkey";
    String TASKLOGID = "tasklogid";
    String TASK_CATEGORY = "taskCategory";

    // -------COOKIES_KEY---------
    String LIST_OP = "listOp";

    // -------匹配状态----------
    String MATCHSTATUS ="matchstatus";

    /**
     * 打开补签结果页面
     */
    String TASK_OPENRESULT = "task_openresult";

    // ----------参数key--------
    String DATACHANGED = "dataChanged";

    // ----------任务详情页面状态
    String TASKDETAILSTATE = "taskdetailstate";
}
