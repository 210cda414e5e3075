/*
 * Keys for history versions: business-object and effective-date field names, data-status codes,
 * history operation keys and page-parameter names for the history pages. As in the other constant
 * interfaces, every value is a compile-time String constant that is copied into its callers.
 */
package kd.wtc.wtbs.common.constants;

/**
 * @Description 常量类
 */
public interface WTCHisConstants {
    String BOID = "boid";
    String ENTRYBOID = "entryboid";
    /**
     * bsed and bsled are the same keys as WTCCommonConstants.BSED and BSLED, and
     * DEFAULT_EFF_END_DATE below has the same text as MAX_ENDDATE there.
     */
    String EFF_START_DATE = "bsed";
    String EFF_END_DATE = "bsled";
    String START_DATE = "startdate";
    String END_DATE = "enddate";
    String REAL_EFF_START_DATE = "bred";
    String REAL_EFF_END_DATE = "brled";
    String EFF_FIRST_BSED = "firstbsed";
    String DATA_VERSION_STATUS = "datastatus";
    String SOURCE_ID = "sourcevid";
    String IS_MODIFY = "ismodify";
    String PARAM_CHANGE_BSED = "changebsed";
    String IS_CURRENT_VERSION = "iscurrentversion";
    String DEFAULT_EFF_END_DATE = "2999-12-31";
    String BTN_HISDISABLE = "his_disable";
    String BTN_HIS_VERSION = "hisversionbtn";
    String BTN_INSERT_DATA = "insertdatabtn";
    String BTN_BAR_CHANGE = "bar_change";
    String BTN_BAR_HISINFO = "bar_hisinfo";

    /** 生效状态（历史版本） */
    String DATA_STATUS_SCHEDULEEFFECT = "0";
    String DATA_STATUS_EFFECTING = "1";
    String DATA_STATUS_INVALID = "2";
    String DATA_STATUS_DISCARD = "-1";
    String DATA_STATUS_DELETE = "-2";
    String DATA_STATUS_DISCARDED = "-3";

    String TBMAIN = "tbmain";

    /** --历史版本操作 */
    String OP_SAVE_HIS = "save";
    String OP_DELETE_HIS = "his_delete";
    String OP_SAVE_EFFECT = "his_save_effect";
    String OP_MODIFY = "his_modify";
    String OP_SHOW_HIS_VERSION = "showhisversion";
    String OP_COPY = "his_copy";
    String OP_CHANGE_BED = "changebed";
    String OP_CANCEL_CHANGE = "cancelchange";
    String OP_CONFIRM_CHANGE = "confirmchange";
    String OP_CONFIRM_CHANGE_NO_AUDIT = "confirmchangenoaudit";
    String OPE_AUDITCONFIRM_CHANGE = "auditconfirmchange";
    String OPE_AUDITHIS_CONFIRM_CHANGE = "audithisconfirmchange";
    String FROM_HIS_ACTION = "fromHisAction";

    /**修改生效日后记录节点打开引入当前页面时显示的txt */
    String FLAG_NEED_AUDIT = "needAudit";
    String FLAG_ISSUBMITANDAUDIT = "issubmitandaudit";
    String FLAG_TIPSTEXT = "tipstext";
    String HIS_OPTION = "option";

    //历史形态
    String HIS_INSERTDATA_HIS = "insertdata_his";
    //是否是从历史形态打开
    String HIS_HIS_ACTION = "his_action";
    //历史形态修改将原单据修改后保存视图相关字段参数
    String HIS_FROMPAGE= "fromPage";
    String HIS_OPEN_DATA_PAGE = "open_data_page";
    String OPEN_INSERT_DATA_PAGE = "open_insert_data_page";
    String OPEN_COPY_HIS_DATA_PAGE = "open_copy_his_data_page";
    String OPEN_INSERT_NEW_DATA_PAGE = "open_insert_new_data_page";
    //历史链表参数
    String HIS_FROMHISACTION = "fromHisAction";
    //修改后的页面
    String HIS_CHANGEPAGEMODIFY = "changepagemodify";
    //节点关闭的标识
    String HIS_NEWHISSTATUS = "newHisStatus";
    //是否点了修改生效日的注册按钮
    String HIS_ISCHANGE = "isChange";
    //是否点击历史链接
    String HIS_ISMODIFY = "isModify";
    String HIS_BAR = "his_bar";
    //是否从历史形态主单据页面的修改生效日面板打开
    String HIS_HISMODIFYFROMLINK = "his_modify_from_Link";
    //主单据的PAGEID
    String HIS_MAINPAGEID = "mainPageId";
    //双击分录打开的子单据页面
    String OPEN_EDIT_DATA_PAGE = "open_edit_data_page";
    //单据修订标识
    String REVISE = "revise";
    // 单据修订按钮标识
    String BAR_REVISE = "bar_revise";
    //单据修改记录归档标识
    String REVISERECORD = "reviserecord";
    //单据修订分录计算当前期间生效数据主键ID
    String CURRENT_DATA_ID = "currentDataId";

    /**
     * A comma-separated list of the values of ID, NUMBER, BOID, EFF_START_DATE, EFF_END_DATE and
     * EFF_FIRST_BSED written out as text, so a renamed field must also be changed here by hand.
     */
    String HIS_PROPS = "id,number,boid,bsed,bsled,firstbsed";
    //主单据的真实状态
    String REALBILLSTATUS = "realBillStatus";
}
