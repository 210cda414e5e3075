package kd.wtc.wtbs.common.constants;

/**
 * @description  / 操作历史版本
 */
public interface HisConstants {

    /**
     * 操作事件
     */
    public static final String PAGE_OP_EVENT = "wtbs_operationevent";

    /**
     * 历史版本实体后缀
     */
    public static final String PAGE_HIS_SUFFIX = "his";

    /**
     * 生效日期
     */
    public static final String FIELD_EFFECT_DATE = "startdate";

    /**
     * 失效日期
     */
    public static final String FIELD_EXPIRATION_DATE = "enddate";

    /**
     * 版本
     */
    public static final String FIELD_BRED = "bred";

    /**
     * 历史版本数据版号
     */
    public static final String FIELD_BREDT = "bredt";

    /**
     * 主版本ID
     */
    public static final String FIELD_VID = "vid";

    /**
     * 停用并新增
     */
    public static final String BAR_MODIFY = "bar_modifyhis";

    /**
     * 撤销提交
     */
    public static final String BAR_UN_SUBMIT = "bar_unsubmithis";
    /**
     * 提交/审核
     */
    public static final String BAR_AUDIT = "bar_audit";

    /**
     * 查看历史按钮
     */
    public static final String BAR_VIEW_HIS = "bar_viewhis";

    /**
     * 历史版本
     */
    public static final String BAR_HISVERSIONBTN = "hisversionbtn";

    /**
     * 插入新版本
     */
    public static final String BAR_INSERTDATABTN = "insertdatabtn";

    /**
     * 插入新版查看查看页面
     */
    public static final String TBL_VIEW_HIS = "tblviewhis";

    /**
     * 停用并新增后提交
     */
    public static final String OP_SUBMIT_HIS = "submithis";

    /**
     * 保存并提交
     */
    public static final String BAR_SUBMIT_AND_AUDIT = "bar_submitandaudit";
    /**
     * 是否直接提交
     */
    public static final String PARAM_IS_SUBMIT_DIRECTLY = "param_is_submit_directly";

    /**
     * 版控入口列表页面标识
     */
    public static final String PARAM_LIST_PAGE_ID = "param_currentlistpageid";

    /**
     * 保存并提交
     */
    public static final String OP_SUBMIT_AND_AUDIT = "submitandaudit";


    /**
     * 上个版本生效日期
     */
    public static final String FIELD_PREV_EFFECT_DATE = "prevstartdate";

    /**
     * 上个版本失效日期
     */
    public static final String FIELD_PREV_EXPIRATION_DATE = "prevenddate";

    /**
     * 缓存message
     */
    public static final String PARAM_MESSAGE = "param_his_message";

    /**
     * 事件来源appid
     */
    public static final String EVENT_SOURCEAPP = "sourceapp";
    /**
     * 事件来源实体
     */
    public static final String EVENT_SOURCEENTITY = "sourceentity";
    /**
     * 事件
     */
    public static final String EVENT = "event";
    /**
     * 事件类型
     */
    public static final String EVENTTYPE = "eventtype";
    /**
     * 事件品类
     */
    public static final String EVENT_CLS = "eventcls";
    /**
     * 操作类型
     */
    public static final String OPERATE_TYPE = "operatetype";
    /**
     * 源对象
     */
    public static final String SOURCE_BO = "sourcebo";
    /**
     * 停用
     */
    public static final String BAR_DISABLE = "bar_disable";

    /**
     * 修改
     */
    public static final String BAR_MODIFYDATA = "bar_modify";

    /**
     * 事件来源单据id
     */
    public static final String SOURCE = "source";
    /**
     * 列表页面标识
     */
    public static final String STR_LIST = "list";
    /**
     * 是否是首版
     */
    public static final String FIELD_FIRSTBSED = "firstbsed";

    /**
     * 暂存
     */
    public static final String DATASTATUS_SAVE = "-3";
    /**
     * 生效中
     */
    public static final String DATASTATUS_EFFECTIVE = "1";
    /**
     * 失效中
     */
    public static final String DATASTATUS_EXPIRED = "2";
    /**
     * 待生效
     */
    public static final String DATASTATUS_WATI_EFFECTIVE = "0";
}
