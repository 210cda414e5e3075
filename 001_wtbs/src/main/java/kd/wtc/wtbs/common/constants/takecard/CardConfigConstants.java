/*
 * Names the field keys, display labels and request event keys for the take-card arrangement page,
 * plus the symbols used to draw a take-card shape. WORK_TIME_SEQ and REST_TIME_SEQ are filled by
 * ResManager lookups that run once, when the interface is initialized, and every later read
 * returns those same strings.
 */
package kd.wtc.wtbs.common.constants.takecard;

import kd.bos.dataentity.resource.ResManager;

/**
 * 安排取卡的常量类
 */
public interface CardConfigConstants {

    /**
     * 第几时段
     */
    String CLASS_TIME_NUM = "classtimenum";
    /**
     * 第几取卡
     */
    String CLASS_GET_NUM = "classgetnum";
    /**
     * 时段类型
     */
    String CLASSTYPE = "classtype";
    /**
     * 时间
     */
    String TIME = "time";
    /**
     * 开始
     */
    String TIME_START = "timestart";
    /**
     * 开始是否是工作时间类型
     */
    String IS_WORK_TIME_START = "isworktimestart";
    /**
     * 结束
     */
    String TIME_END = "timeend";
    /**
     * 结束是否是工作时间类型
     */
    String IS_WORK_TIME_END = "isworktimeend";
    /**
     * 是否中断
     */
    String IS_OPEN_VALID = "isopenvalid";
    /**
     * 标签-取卡/闭卡
     */
    String LABEL_TAKE_CARD = "labeltakecard";

    /**
     * 上班时段
     */
    String WORK_TIME_SEQ = ResManager.loadKDString("上班时段", "CardConfigConstants_0", "wtc-wtbs-common",
            new Object[0]);
    /**
     * 休息时段
     */
    String REST_TIME_SEQ = ResManager.loadKDString("休息时段", "CardConfigConstants_1", "wtc-wtbs-common",
            new Object[0]);
    /**
     * 取卡闭卡形状
     */
    String TAKE_CARD_SHAPE = "takecardshape";
    /**
     * A CIRCLE, this LINE and another CIRCLE spell the text of
     * CardRuleConstants.TAKE_CARD_DEFAULT_SHAPE, so changing either symbol here leaves that
     * default out of step.
     */
    String LINE = "──";
    char CIRCLE = '●';

    // 请求事件
    String EVENT = "event";
    // 初始化
    String INIT = "init";
    // 更新
    String UPDATE = "update";
    // 更新按钮
    String UPDATE_BUTTON = "updateButton";
    // 获得界面数据
    String GET_DATA = "getData";

    String CARD_DATA = "cardData";

    String CARD_SET_POINT = "cardsetpoint";

    String BTN_CLICK = "btnClick";

    /**
     * 打开时段设置窗口的状态类型
     */
    String PAGE_STATUS = "type";

    /**
     * 分为隔夜跟非隔夜的时段类型
     */
    String CLASS_TIME_TYPE = "classtimetype";
}
