package kd.wtc.wtbs.common.constants;

/**
 * 考勤管理公共常量
 */
public interface MobileCommonConstants {

        // 字段常量
        // 提交反馈页面
        String PAGE_SUBMIT_FEEDBACK = "wtbs_submitfeedback";
        // 组件：我的申请-卡片名称
        // 传递的标识
        String APPLY_NAME = "name";
        // 组件：我的申请-打开申请单标识
        // 传递的标识
        String APPLY_FORMID = "applyFormId";
        // 组件：我的申请-打开申请单id
        // 传递的标识
        String APPLY_PKID = "applyPkid";

        // 提交成功或失败的标签
        String LABEL_SUBMIT_TIP = "labelsubmittip";
        // 去申请按钮
        String LABEL_TO_APPLY = "toapply";
        // 返回首页的按钮
        String LABEL_TO_HOME = "buttontohome";
        // 点击申请跳转的申请页面的key
        String CACHE_APPLY_PAGE = "cache_applypage";
        // 考勤工作台界面
        String PAGE_WTSS_MOBILEHOMEPAGE = "wtss_mobilehomepage";
        // 组件：考勤处理详情界面-标识：是否异常
        // 传递的标识
        String IS_ABNORMAL = "isAbnormal";
        // 异常情况字段值
        // 迟到
        String NUMBER_1010_S = "1010_S";
        // 早退
        String NUMBER_1020_S = "1020_S";
        // 缺卡
        String NUMBER_1030_S = "1030_S";
        // 旷工
        String NUMBER_1040_S = "1040_S";
        // 历史迟到
        String NUMBER_1050_S = "1050_S";
        // 历史早退
        String NUMBER_1060_S = "1060_S";
        // 考勤卡-上下班状态
        // 上班
        String WORK_CARD_ON = "on";
        // 下班
        String WORK_CARD_OFF = "off";
        // 异常编号：赋值用的页面标识
        // 页面标识
        String SUP_ABNORMAL_DETAIL = "abnormalDetail";
        // 来自我的单据的标识
        String FLAG_FROM_MY_BILL = "flagFromMyBill";
        // 是否是待办打开的单据的标识
        String FLAG_WORKFLOW = "flagWorkFlow";
        // 前置动作点击关闭的监听标识
        String REQUEST_BEFORE_CLOSE = "requestBeforeClose";
        // 隐私声明页面
        String WTSS_PRIVACYMOB = "wtss_privacymob";
        // 是否清空附件的标识
        String NEED_CLEAN_ATTFILE = "needCleanAttFile";
        // 确认框类型：调整版本
        String CONFIRM_TYPE_ATT_VERSION = "CONFIRM_TYPE_ATT_VERSION";
        // 确认框类型：调整权限
        String CONFIRM_TYPE_ATT_RIGHT = "CONFIRM_TYPE_ATT_RIGHT";
        // 撤销提交按钮容器的名称
        String UNSUBMITBUTTONFLEX = "unsubmitbuttonflex";


}
