/*
 * Names the field keys, page-cache keys, resource module names and defaults for the
 * organization-level take-card rule and its per-time-segment entries. Entry fields come in start
 * (S_) and end (E_) sets, each with a before scope, an after scope, a rule and a same-length
 * setting. Several values share text with other interfaces in this package group, such as
 * S_TIME_SEQ with TimeSeqConstants.TIME_TIME_SEQ and IS_OFF with
 * TakeCardRuleConstants.WTPM_ISSHIFTNOTIME, so keys must stay in step.
 */
package kd.wtc.wtbs.common.constants.takecard;

/**
 * 组织级取卡规则常量类
 */
public interface CardRuleConstants {

    /**
     * 取卡配置
     */
    String TAKE_CARD_CONFIG = "takecardconfig";
    /**
     * 取卡配置设置区间是否修改
     */
    String SET_CARDPOINT_ATTR_CHANGE = "setcardpointattrchange";
    /**
     * 业务页面跟时段号的映射
     */
    String PAGE_ID_TO_NUM = "pageId2TimeSeqNum";
    /**
     * 取卡配置关键值是否修改
     */
    String CONFIG_IS_KEY_CHANGE = "cardConfigkeyIsChange";
    /**
     * 时段
     */
    String S_TIME_SEQ = "timeseq";
    /**
     * 前-可取卡范围(分钟)
     */
    String S_BEFORE_SCOPE = "sbeforescope";
    /**
     * 后-可取卡范围(分钟)
     */
    String S_AFTER_SCOPE = "safterscope";
    /**
     * 前-取卡规则
     */
    String S_TAKE_CARD_RULE = "stakecardrule";
    /**
     * 前-取卡相同长度时段
     */
    String S_TAKE_CARD_SAME_LEN = "stakecardsamelen";
    /**
     * 后-可取卡范围(分钟)
     */
    String E_BEFORE_SCOPE = "ebeforescope";
    /**
     * 后-可取卡范围(分钟)
     */
    String E_AFTER_SCOPE = "eafterscope";
    /**
     * 后-取卡规则
     */
    String E_TAKE_CARD_RULE = "etakecardrule";
    /**
     * 后-取卡相同长度时段
     */
    String E_TAKE_CARD_SAME_LEN = "etakecardsamelen";
    /**
     * 必填取卡项集合
     */
    String REQUIRE_ATTR_LIST = "requireattrlist";

    String WTC_WTPM_FORMPLUGIN = "wtc-wtpm-formplugin";

    String WTC_WTBD_FORMPLUGIN = "wtc-wtbd-formplugin";

    /**
     * Also the prefix of the entry fields listed in TakeCardRuleConstants.SELECTPROPERTY.
     */
    String WTBD_TCARDRULEENTRY = "wtbd_tcardruleentry";

    String STR_NUM = "num";

    // 弹性班次参数
    String WORKTIMEFLEX = "worktimeflex";

    String CALLBACK_CLOSE = "callback_close";

    String HAS_CHECKED = "hasChecked";

    String TIME_SEQ_LIST = "timeSeqList";

    String TIME_SEQ_NUM = "timeSeqNum";

    String CARDTRIAL = "cardtrial";

    String WTAM_TCSCOPE_ENTRY_COLLECTION = "wtam_tcscopeEntryCollection";

    /**
     * An int constant expression, so the compiler copies 8 into every class that reads it, and
     * changing it needs those classes rebuilt.
     */
    int MAX_TIME_SEQ_NUM = 8;

    String TAKE_RULE = "takerule";

    String MIN_TAKE_CARD_SPLIT = "mintakecardsplit";

    String SPLIT_TAKE_CARD_WAY = "splittakecardway";

    String IS_CARD_SHARE = "iscardshare";

    String IS_CONTINUE_CARD = "iscontinuecard";

    String ONE_TAKE_CARD_WAY = "onetakecardway";

    String IS_OT_APPLY_TAKE_CARD = "isotapplytakecard";

    String TAKECONFIG_DES = "tconfigdes";

    /**
     * isoff and the take-card start and end time keys below match the plain fields selected in
     * TakeCardRuleConstants.SELECTPROPERTY.
     */
    String IS_OFF = "isoff";

    String OFF_MODE = "offmode";

    /**
     * 取卡开始时间
     */
    String TAKE_CARD_START_TIME = "takecardstarttime";

    /**
     * 取卡结束时间
     */
    String TAKE_CARD_END_TIME = "takecardendtime";

    /**
     * 工作时间无时段生效任务
     */
    String SHIFT_NO_TIME_TASKCARD_DEFAULT = "1";


    /**
     * 取卡结束时间默认值86400
     */
    Integer TAKE_CARD_END_TIME_DEFAULT = 86400;

    /**
     * 默认的取卡形状
     */
    String TAKE_CARD_DEFAULT_SHAPE = "●──●";

    /**
     * 取卡形状中填充空白位置
     */
    String TAKE_CARD_SHAPE_BLANK = "       　";
}
