package kd.wtc.wtbs.wtabm.common.constants;

/**
 * 假期申请常量
 *
 */
public interface VaApplyConstants {










    /**
     * Values are page and field keys matched as exact strings, so a change here must follow the
     * form definition that uses the key.
     */
    String ROWINDEX = "rowindex";//行号
    String PERSONID = "personid";//人员
    /**
     * Dotted keys reach a property through the field named before the dot, so "personid.id"
     * depends on PERSONID keeping its value.
     */
    String PERSONID_ID = "personid.id";//人员
    String ATTFILE = "attfile";//考勤档案
    String ATTFILE_ID = "attfile.id";//考勤档案
    String PARENTID = "parentid";//父ID
    String ISCHANGE = "ischange";//是否可编辑
    String ISHAVECHANGE = "ishavechange";//是否已修改
    String ISNOTLEAVE = "isnotleave";//未离职人员
    String ISFILTER = "isfilter";//请假类型过滤
    String VACATIONTYPESTR = "vacationtypestr";//假期类型字符串
    String VATIME = "vatime";//请假总时间
    String VACATIONTYPELIST = "vacationtypelist";//假期类型列表
    String BILLNO = "billno";//单据编号
    String STARTDATE = "startdate";//开始日期
    String VADATE = "vadate";//请假日期（展示用）
    String ENDDATE = "enddate";//结束日期
    String UNIT = "unit";//时长单位
    String APPLYTIME = "applytime";//申请时长
    String BILLSTATUS = "billstatus";//单据状态
    String ENTRYVACATIONTYPE = "entryvacationtype";//假期类型分录
    String ENTRYVACATIONTYPE_ID = "entryvacationtype.id";//假期类型
    String ENTRYVACATIONTYPE_NAME = "entryvacationtype.name";//假期类型
    String ENTRYVABESET = "entryvabeset";// 假期基础设置分录
    String ENTRYVABESET_ID = "entryvabeset.id";// 基础设置id
    String ENTRYVABESET_UNIT = "entryvabeset.unit";//假期时长精度
    String ENTRYSTARTTIMETEXT = "entrystarttimetext";//开始时间
    String ENTRYENDTIMETEXT = "entryendtimetext";//结束时间
    String ENTRYAPPLYTIME = "entryapplytime"; //时长
    String ENTRYVATIME = "entryvatime";//时长
    String ENTRYUNIT = "entryunit";//时长单位
    String ENTRYREASON = "entryreason";//请假类型说明
    String ENTRYVATIMEDAY = "entryvatimeday";
    String ENTRYVATIMEHOUR = "entryvatimehour";
    String ENTRYVALIDTIMEDAY = "entryvalidtimeday";
    String ENTRYVALIDTIMEHOUR = "entryvalidtimehour";
    /**
     * The dotted form names the field through its entry entity, while ENTRYSTARTDATE below is the
     * same field without the entity name.
     */
    String ENTRYENTITY_ENTRYSTARTDATE= "entryentity.entrystartdate";//假期开始日期
    String ENTRYSTARTDATE = "entrystartdate";//开始日期
    String ENTRYENTITY_ENTRYENDDATE= "entryentity.entryenddate";//假期结束日期
    String ENTRYENDDATE = "entryenddate";//结束日期
    String ENTRYOWNDATE = "owndate";//所属日期
    String ENTRYENTITY_ENTRYOWNDATE= "entryentity.owndate";//所属日期
    String ENTRYSTARTMETHOD = "entrystartmethod";//开始时间类型
    String ENTRYENTITY_ENTRYSTARTMETHOD= "entryentity.entrystartmethod";//开始时间类型
    String ENTRYENDMETHOD = "entryendmethod";//结束时间类型
    String ENTRYENTITY_ENTRYENDMETHOD= "entryentity.entryendmethod";//结束时间类型
    String REASONTEXT = "reasontext";//请假理由

    String ENTRYPARENTID = "entryparentid";//分录父ID
    String VAPLANVID =  "vaplanvid";//方案版本
    String APPLYDETAIL = "applydetail";//申请时段详情
    String CALCULATEDETAIL = "calculatedetail";//计算详情
    String EDITROW = "editrow";//编辑行
    String VADETAIL = "vadetail";//假期时长详情
    String ISNEEDHAND = "isneedhand";// 是否人事经办
    String HANDPERSON = "handperson";// 经办人
    String HANDREASON = "handreason";//经办原因
    String RICHTEXTEDITORAP = "richtexteditorap";//请假说明
    String LACK_PAGE_FLEX = "lackpageflex";//缺勤情况大flex
    String ATTACHMENTPANEL = "attachmentpanel";//附件上传
    /**
     * Unlike most keys here, ATTACHMENT_COUNT and APPID hold upper-case values, and string
     * matching is case-sensitive.
     */
    String ATTACHMENT_COUNT = "ATTACHMENT_COUNT";// 控件附件数量字段

    String APPID = "APPID";//产品类型标识
    String ATT_LACK_FLEX = "attlackflex";//关联考勤大flex
    String SUMSTR = "sumstr";//超出和不足情况

    String ATTPOLICYFLEX = "attpolicyflex";//考勤规则大Flex
    String ATTACHFLEX = "attachflex";//附件大Flex

    String VAPLAN = "vaplan";//假期方案
    String VACATIONRULE = "vacationrule";//vacationrule 假期基础设置

    String PAGE_WTABM_VAAPPLY = "wtabm_vaapply";//请假申请表单
    String PAGE_WTABM_VAUPDATE = "wtabm_vaupdate";//假期增减单
    String PAGE_WTABM_VAUPDATE_SELF = "wtabm_vaupdateself";//假期增减单自编号
    String PAGE_BOS_ATTACHMENT = "bos_attachment";//附件
    String COLUMN_FIELD_CHANGE_INFO = "changeinfo";//期初异动
    String FIELD_START_VAMETHOD = "startvamethod";//起始假期方式
    String FIELD_END_VAMETHOD = "endvamethod";//截止假期方式

    String BILLTYPE = "billtype";//单据类型
    String FINTERID = "finterid";//内码
    String FBILLTYPE = "fbilltype";//旧单据类型

    /**
     * START_DATE, END_DATE and the COLUMN_FIELD_ variants share the values of STARTDATE and
     * ENDDATE, so changing one without the others splits references to one field.
     */
    String START_DATE = "startdate";//起始日期
    String END_DATE = "enddate";//截止日期
    String COLUMN_FIELD_START_DATE = "startdate";//起始日期
    String COLUMN_FIELD_END_DATE = "enddate";//截止日期
    String FIELD_START_DATE_STR = "startdatestr";//起始日期-字符串
    String FIELD_END_DATE_STR = "enddatestr";//截止日期-字符串
    /**
     * These hold the same values as the FIELD_ variants above.
     */
    String COLUMN_FIELD_START_DATE_STR = "startdatestr";//起始日期-字符串
    String COLUMN_FIELD_END_DATE_STR = "enddatestr";//截止日期-字符串
    String COLUMN_FIELD_UNFOLD = "unfold";//展开

    String COLUMN_FIELD_UPDATE_INFO = "updateinfo";// 假期增减信息

    /**
     * Bill status codes are the single letters A to F, and stored statuses are compared against
     * these exact codes.
     */
    String STATUS_A = "A";//暂存
    String STATUS_B = "B";//已提交
    String STATUS_C = "C";//审核中
    String STATUS_D = "D";//已审批
    String STATUS_E = "E";//驳回
    String STATUS_F = "F";//已撤销

    String UPDATE = "update";//新建

    String BARCODE = "barcode";//条形码

    String EDIT = "edit";//保存

    /**
     * This holds the same value as BILLSTATUS.
     */
    String BILL_STATUS = "billstatus";//单据状态

    String SUBMITAUDIT ="submit-audit";//提交按钮
    String SUBMITDATE ="submitdate";//提交日期
    String SUBMITTER ="submitter";//提交人

    String ADDROW = "addrow";//新增行
    String DELETEROW = "deleterow";//删除行
    String TBLSUBMITEFFECT = "tblsubmiteffect";//时长合理性
    String VIEWFLOWCHART = "viewflowchart";//审批流程图

    String BARITEMAP = "baritemap";

    String OP_CHANGEEDITROW = "changeeditrow";//行改变时触发的参数

    String OP_OPADDCHANGEPAGE = "opaddchangepage";//新建异动页面参数

    String OP_ADD_NEW_PAGE = "opaddnewpage";//修改单新建界面

    /* 请假时长详情分录 start*/
    String VADETAIL_ENTRY = "vadetailentry";//假期时长详情分录
    String VAENTRY_ID = "vaentryid";//id标识
    String VAENTRY_DATE = "vaentrydate";//日期
    String VAENTRY_STARTTIME = "vaentrystarttime";//开始时间
    String VAENTRY_ENDTIME = "vaentryendtime";//结束时间
    String VAENTRY_DATETYPE = "vaentrydatetype";//日期类型
    /**
     * This reaches the id of the date type referenced by VAENTRY_DATETYPE.
     */
    String VAENTRY_DATETYPE_ID = "vaentrydatetype.id";
    String VAENTRY_APPLYTIMEDAY = "vaentryapplytimeday";//时长-天
    String VAENTRY_APPLYTIMEHOUR = "vaentryapplytimehour";//时长-小时
    String VAENTRY_UNIT = "vaentryunit";//假期时长单位
    String VAENTRY_SEQ = "vaentryseq";//seq
    /* 请假时长详情分录 end*/

    //特殊假期类型/方式
    String SPECIAL_VATYPE = "specialvatype";
    String SPECIAL_VATMETHOD = "specialvamethod";
    String SPECIAL_VATMETHOD_ID = "specialvamethod.id";

    String SPECIALEXTJSON = "specialextjson";
    String TIMEFRAMESHOW = "timeframeshow";
    String OPERATIONCOLUMNAP1 = "operationcolumnap1";
    /**
     * These three keys equal LACTATION_TIME_JSON, SP_VACATION_TYPE and VALACTATTYPE in
     * WtabmVaInfoConstants and must stay identical to them.
     */
    String VAINFO_LACTATIONINFO= "lactationtimejson";
    String VAINFO_SPVATYPE= "spvacationtype";
    String  VAINFO_VALACTATTYPE= "valactattype";
}
