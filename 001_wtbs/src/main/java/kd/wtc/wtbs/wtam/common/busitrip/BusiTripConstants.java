/*
 * Collects the string keys used by business-trip application code: field and entry names, toolbar
 * and log action keys, panel keys, and short code values such as "A" or "0". The type holds no
 * state or behaviour. As interface fields, every member is implicitly public static final, and all
 * are String constants. Their values are therefore inlined at each use site, so changing a value
 * takes effect in callers only after they are recompiled. Several constants share the same text,
 * so code comparing by value cannot tell which constant was meant.
 */
package kd.wtc.wtbs.wtam.common.busitrip;

public interface BusiTripConstants {
    /**
     * The value is "personid", not a form of the constant's name, so take the key from here rather
     * than deriving it from FIELD_ATTPERSON.
     */
    public static final String FIELD_ATTPERSON = "personid"; // 考勤人员
    public static final String FIELD_ATTFILE ="attfile";
    public static final String VIEWFLOWCHART ="viewflowchart";

    public static final String FIELD_EMP = "emp";// 申请人

    /**
     * Shares its existing comment with FIELD_EMP, but the values "emp" and "applyperson" are
     * different keys and cannot be swapped.
     */
    public static final String FIELD_APPLYPERSON = "applyperson";// 申请人

    public static final String FIELD_APPLYDATE = "applydate"; // 申请日期

    public static final String FIELD_BUSITRIPTYPE = "busitriptype"; // 出差类型

    public static final String FIELD_STARTTIME = "starttime"; // 出发时间

    public static final String FIELD_ENDTIME = "endtime"; // 回司时间

    public static final String FIELD_SDATE = "sdate"; // 开始时间

    public static final String FIELD_EDATE = "edate"; // 结束时间

    /**
     * Written as one literal, so renaming or changing FIELD_ATTFILE leaves this "attfile.id" text
     * unchanged.
     */
    public static final String FIELD_ATTFILE_ID = "attfile.id"; // 考勤档案

    public static final String FIELD_SHIFTDATE = "shiftdate"; // 班次日期

    public static final String FIELD_BEGINDATE = "begindate"; // 期初日期

    public static final String FIELD_BILLTYPE = "billtype"; // 单据类型

    /**
     * Separate from FIELD_SDATE ("sdate") and FIELD_STARTTIME ("starttime") despite the similar
     * comments. Each names its own field.
     */
    public static final String FIELD_STIME = "stime"; // 开始时间

    public static final String FIELD_ETIME = "etime"; // 结束时间

    public static final String FIELD_ATTFILEAUTH = "attfileauth"; // 考勤档案权限

    public static final String FIELD_TRIPTIME = "triptime"; // 出差时长

    public static final String FIELD_EFFTCTIME = "efftctime"; // 出差生效时长

    public static final String FIELD_SUMTRIPTIME = "sumtriptime"; // 出差时长汇总

    /**
     * Holds "traveltool", not "triptool". Only the value matters when matching a field.
     */
    public static final String FIELD_TRIPTOOL = "traveltool"; // 出行工具

    /**
     * Short keys "to" here and "from" below are plain lowercase words, so matching on them is
     * exact and case-sensitive.
     */
    public static final String FIELD_TO = "to"; // 城市

    /**
     * "tripreson" and FIELD_TRIPREASON's "tripreason" differ by one letter and are distinct keys.
     * Choose between them by value.
     */
    public static final String FIELD_TRIPRESON = "tripreson"; // 出差原因

    public static final String FIELD_TRIPRESONTEX = "tripresontex"; // 出差原因文本

    public static final String FIELD_TRIPREASON = "tripreason"; // 出差事由

    public static final String FIELD_ISNEW = "isnew"; // 新增

    public static final String FIELD_FROM = "from"; // 始发地

    public static final String FIELD_REMARK = "remark"; // 说明

    public static final String FIELD_BILLID = "billid"; // 申请单ID

    public static final String FIELD_ROWINDEX = "rowindex"; // 行索引

    public static final String FIELD_AUDITSTATUS = "auditstatus"; // 审核状态

    public static final String ENT_ENTRY = "entryentity";// 明细分录

    /**
     * Ends in a lowercase "c", unlike the uppercase "_C" suffix on auditenddate_C and
     * auditbegindate_C. Keys compare case-sensitively, so the two forms never match.
     */
    public static final String ENTRYENTITY_C = "entryentity_c"; // 出差申请

    public static final String LOG_SAVE_AUDIT = "submit-audit"; // 保存审核

    public static final String FIELD_PARENT = "parent"; // 父单关联

    public static final String FIELD_ISNEWBILL = "isnewbill"; // 是否重新发起审核

    public static final String LOG_EDITENTRY = "editentry";// 修改分录

    public static final String LOG_COMF = "comf"; // 通过

    public static final String BAR_EDIT = "bar_edit";

    /**
     * The value is "change", without the "bar_" prefix that BAR_EDIT and BAR_SUBMITANDAUDIT carry.
     * Match it exactly as written.
     */
    public static final String BAR_CHANGE = "change";

    public static final String LOG_REFUSE = "refuse"; // 不同意

    public static final String LOG_INAUDIT = "inaudit"; // 审核中

    public static final String LOG_REJECT = "reject"; // 驳回

    /**
     * LOG_DISCARD's value is "invalid", so log entries carry that text, not "discard".
     */
    public static final String LOG_DISCARD = "invalid"; // 作废

    public static final String LAB_SUMSTR = "sumstr";

    public static final String RICHTEXTEDITORAP = "richtexteditorap";

    public static final String FIELD_ENTRYPARENTID = "entryparentid";
    // 变更校验标识
    public static final String FIELD_CHANGECHECK = "changecheck";
    // 未出差标记
    public static final String FIELD_ISNOTTRIP = "isnottrip";
    // 修改说明
    public static final String FIELD_MODIFYNOTES = "modifynotes";

    /**
     * 补录处理方式
     */
    public static final String TREATMETHODGROUP = "treatmethodgroup";

    /**
     * "A", "B", "C" and "D" are also the values of FIELD_ENCLOSUREMODE_A, _C and _D. A stored "C"
     * therefore equals both ENUM_C and FIELD_ENCLOSUREMODE_C.
     */
    public static final String ENUM_A = "A";

    public static final String ENUM_B = "B";

    public static final String ENUM_C = "C";

    /**
     * 拒绝承认
     */
    public static final String ENUM_D = "D";

    /**
     *在差系统
     */
    public static final String VIEWSYSTEM = "viewsystem";

    /**
     * 与班次无关 0
     */
    public static final String EUM_NOTABOUTSHIFT = "0";

    /**
     * 班准开始结束 1
     */
    public static final String EUM_SHIFTOFF = "1";

    /**
     * 班非准开始结束 2
     */
    public static final String EUM_SHIFTNOTOFF = "2";

    /**
     * Holds "datetype", the same text as ENTRY_DATETYPE, despite the "DATA" in the name. It
     * differs by one letter from FIELD_DATATYPE's "datatype".
     */
    public static final String KEY_DATA_TYPE = "datetype";


    /**
     * These four keys differ only by a "no" prefix; for example, "nooffrest" does not start with
     * "off". Compare them whole, not by prefix.
     */
    public static final String KEY_OFF_REST = "offrest";


    public static final String KEY_OFF_HOLIDAY = "offholiday";

    public static final String KEY_NO_OFF_REST = "nooffrest";

    public static final String KEY_NO_OFF_HOLIDAY = "nooffholiday";

    /**
     * "status" is separate from FIELD_DATASTATUS ("datastatus") and FIELD_DATASTATUS_0
     * ("datastatus_0").
     */
    public static final String KEY_STATUS = "status";

    /**
     * 考勤周期计划
     */
    public static final String KEY_WTAM_TA_PLAN_ENTRY = "wtp_taplanentry";


    public final static String FLX_RULEDISCRIBE = "rulediscribe";


    /**
     * 变更字段(差异 进行了关联申请）
     */
    public static final String FIELD_ISCHANGETYPE = "ischangetype";

    /**
     * 变更原始字段(申请时保存原始数据，提交审核时进行判断是否变更）
     */
    public static final String FIELD_SOURCEDATA = "sourcedata";


    /**
     * 是否天前申请
     */
    public static final String FIELD_ISADVANCEAPPLE = "isadvanceapple";



    /**
     * 出差类型
     */
    public static final String FIELD_BUSITRIPTYPES ="busitriptypes";
    /**
     * 开始时间
     */
    public static final String FIELD_STARTDATE = "startdate";
    /**
     * 开始时间
     */
    public static final String FIELD_STARTDATESTR = "startdatestr";
    /**
     * 开始时间
     */
    public static final String FIELD_BEFORSTARTDATE = "beforstartdate";
    /**
     * 结束时间
     */
    public static final String FIELD_BEFORENDDATE = "beforenddate";
    /**
     * 是否日期段
     */
    public static final String FIELD_ISDATEPART = "isdatepart";


    /**
     * 提交并审核按钮
     */
    public static final String BAR_SUBMITANDAUDIT = "bar_submitandaudit";

    /**
     * 离司地
     */
    public static final String FIELD_RADIOFIELD13 = "radiofield13";
    /**
     * 目的地
     */
    public static final String FIELD_ISPLACE = "isplace";
    /**
     * 状态
     */
    public static final String FIELD_DATASTATUS_0 = "datastatus_0";

    /**
     * 可申请时间
     */
    public static final String FIELD_AUDITENDDATE ="auditenddate";

    /**
     * Suffixed form of FIELD_RULECONTENT's "rulecontent", written out in full, so the two values
     * do not change together.
     */
    public static final String FIELD_RULECONTENT_TAG="rulecontent_tag";


    /**
     * The uppercase suffixes "unit_A" and "unit_B" must match exactly. Neither equals FIELD_UNIT
     * ("unit") or FIELD_SUMUNIT.
     */
    public static final String FIELD_UNIT_A="unit_A";

    public static final String FIELD_UNIT_B="unit_B";

    /**
     * Pairs with FIELD_PREVENDDATE and FIELD_PREVMODIFYNOTES, each a "prev"-prefixed key beside
     * its unprefixed counterpart.
     */
    public static final String FIELD_PREVSTARTDATE="prevstartdate";

    public static final String FIELD_WRITETYPE="writetype";

    /**
     * "datatype_1" and "datatype_2" build on FIELD_DATATYPE's "datatype", not on the "datetype" of
     * KEY_DATA_TYPE.
     */
    public static final String FIELD_DATATYPE_1="datatype_1";
    public static final String FIELD_DATATYPE_2="datatype_2";

    public static final String FIELD_AUDITBEGINDATE="auditbegindate";


    /**
     * Variants such as "ctrlstrategy_1" are declared further down as separate full literals, not
     * derived from this value.
     */
    public static final String FIELD_CTRLSTRATEGY="ctrlstrategy";

    public static final String FIELD_RULECONTENT="rulecontent";

    /**
     * 序号
     */
    public static final String FIELD_INDEX = "index";

    public static final String FIELD_PREVMODIFYNOTES = "prevmodifynotes";
    public static final String FIELD_DATASTATUS = "datastatus";


    /**
     * Its value is the bare widget key "radiofield4", so the key gives no clue to its content.
     */
    public static final String FIELD_RADIOFIELD4 = "radiofield4";
    public static final String FIELD_PREVENDDATE = "prevenddate";
    public static final String FIELD_DATEATTENTRY = "dateattentry";
    public static final String FIELD_UNIT = "unit";
    public static final String FIELD_SUMUNIT = "sumunit";
    public static final String FIELD_ISCHANGETIME = "ischangetime";
    public static final String FIELD_ISFROMCHANGE = "isfromchange";
    /**
     * The value is spelled "ischangover" and must be matched exactly as written.
     */
    public static final String FIELD_ISCHANGOVER = "ischangover";


    /**
     * Together with FIELD_ENDDATESTR it mirrors the FIELD_STARTDATE and FIELD_STARTDATESTR pair: a
     * date key and its "str"-suffixed form.
     */
    public final static String FIELD_ENDDATE = "enddate";

    public final static String FIELD_ENDDATESTR = "enddatestr";

    public final static String FIELD_STARTMETHOD = "startmethod";
    public final static String FIELD_ENDMETHOD = "endmethod";
    public final static String FIELD_BGTIMETYPE = "bgtimetype";
    public static final String FIELD_TRAVELTYPE = "traveltype";
    public static final String FIELD_ISTYPECHANGE = "istypechange";
    /**
     * "traveltypes" names an entry, distinct from FIELD_TRAVELTYPE's "traveltype", which has no
     * trailing s.
     */
    public static final String ENT_TRAVELTYPES = "traveltypes";
    /**
     * The advance and after keys each come as a number-and-unit pair, like the late-advance pair
     * at the end of the type.
     */
    public static final String FIELD_ADVANCENUMBER = "advancenumber";
    public static final String FIELD_ADVANCEUNIT = "advanceunit";
    public final static String FIELD_ISAFTERAPPLE = "isafterapple";
    public static final String FIELD_AFTERUNIT = "afterunit";
    public static final String FIELD_AFTERNUMBER = "afternumber";

    public static final String FIELD_ISREASONREQUIRED = "isreasonrequired";
    /**
     * "random_id" and FIELD_RANDOM ("random") are two keys. The same "_id" pattern appears in
     * useorg_id, createorg_id, disabler_id and modifier_id.
     */
    public static final String FIELD_RANDOM_ID = "random_id";
    public static final String FIELD_ISSHOWSYSTEM = "isshowsystem";
    public static final String FIELD_USEORG_ID = "useorg_id";
    public static final String FIELD_CREATEORG = "createorg";
    public static final String FIELD_OUTOFRANGE = "outofrange";

    public static final String FIELD_DISABLER_ID = "disabler_id";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ISSHOWLOG = "isshowlog";
    public static final String FIELD_RANDOM = "random";

    /**
     * The "_A", "_B" and "_C" variants of auditbegindate and auditenddate are each spelled out as
     * full literals with uppercase suffixes.
     */
    public static final String FIELD_AUDITENDDATE_C = "auditenddate_C";
    public static final String FIELD_ISDATETYPE= "isdatetype";

    public static final String FIELD_DATETYPEENTRY="datetypeentry";

    public static final String FIELD_DATATYPE="datatype";
    public static final String FIELD_AUDITBEGINDATE_C="auditbegindate_C";

    public static final String FIELD_STRAPPLYTIME="strapplytime";

    public static final String FIELD_OWNDATE="owndate";


    /**
     * Holds only the letter "C", not an "enclosuremode_" key. It equals ENUM_C.
     */
    public static final String FIELD_ENCLOSUREMODE_C="C";

    public static final String FIELD_ENCLOSUREMODE_D="D";
    public static final String FIELD_AUDITENDDATE_A="auditenddate_A";

    /**
     * Holds the full "enclosuremode_B", while the _A, _C and _D forms hold bare letters. A stored
     * "B" therefore does not equal this constant.
     */
    public static final String FIELD_ENCLOSUREMODE_B="enclosuremode_B";
    public static final String FIELD_AUDITENDDATE_B="auditenddate_B";

    public static final String FIELD_ENCLOSUREMODE_A="A";

    public static final String FIELD_ISAPPLYCHANGE="isapplychange";

    /**
     * The FLX_ constants, such as attachmentpanel, sumflex and attflex, are panel keys, separate
     * from the FIELD_ keys.
     */
    public static final String FLX_ATTACHMENTPANEL="attachmentpanel";

    //出差申请日期汇总弹出页面统计信息
    public static final String FLX_SUMFLEX="sumflex";

    public static final String FLX_ATTFLEX="attflex";

    public static final String FLX_ATTLACKFLEX="attlackflex";

    public static final String FLX_LACKPAGEFLEX="lackpageflex";

    public static final String FLX_BUSITRIPSYSFLEX="busitripsysflex";

    /**
     * "writetype_A" and "writetype_B" extend FIELD_WRITETYPE's "writetype" with case-sensitive
     * uppercase suffixes.
     */
    public static final String FIELD_WRITETYPE_A="writetype_A";

    public static final String FIELD_TRAVELTAG_ID="traveltag_id";

    public static final String FIELD_WRITETYPE_B="writetype_B";

    public static final String FIELD_ISVEHICLE="isvehicle";

    public static final String FIELD_ISDESTINATION="isdestination";

    public static final String FIELD_ISNEEDENCLOSURE="isneedenclosure";

    public static final String FIELD_ENCLOSUREMODE="enclosuremode";

    public static final String FIELD_TRAVELTAG="traveltag";

    public static final String FIELD_ISSHOWTAG="isshowtag";

    public static final String FIELD_CREATEORG_ID="createorg_id";

    public static final String FIELD_DATEPARTENTRY="datepartentry";

    public static final String FIELD_AUDITBEGINDATE_B="auditbegindate_B";

    public static final String FIELD_BITINDEX="bitindex";

    public static final String FIELD_AUDITBEGINDATE_A="auditbegindate_A";

    /**
     * Pairs with FIELD_TRAVELMAXNUMBER, so a minimum and a maximum are read from two separate
     * keys.
     */
    public static final String FIELD_TRAVELMINNUMBER="travelminnumber";
    /**
     * 最大出差天数
     */
    public static final String FIELD_TRAVELMAXNUMBER="travelmaxnumber";

    /**
     * "srcindex", "bitindex" and FIELD_INDEX's "index" are three distinct keys.
     */
    public static final String FIELD_SRCINDEX="srcindex";

    public static final String FIELD_ISDATEATTR="isdateattr";

    public static final String FIELD_MODIFIER_ID="modifier_id";

    /**
     * 连续出差天数
     */
    public static final String FIELD_CTRLSTRATEGY_7="ctrlstrategy_7";


    /**
     * Like its siblings, carries its number in the string, for example "ctrlstrategy_6", so
     * callers select a variant by constant, not by building the suffix.
     */
    public static final String FIELD_CTRLSTRATEGY_6="ctrlstrategy_6";


    public static final String FIELD_CTRLSTRATEGY_5="ctrlstrategy_5";


    public static final String FIELD_CTRLSTRATEGY_2="ctrlstrategy_2";

    public static final String FIELD_CTRLSTRATEGY_1="ctrlstrategy_1";


    /**
     * The ENTRY_ keys come as plain and "_id" forms, for example "dateproperty" and
     * "dateproperty_id".
     */
    public static final String ENTRY_DATEPROPERTY_ID="dateproperty_id";


    public static final String ENTRY_SEQ="seq";


    public static final String ENTRY_DATEPROPERTY="dateproperty";


    public static final String ENTRY_ROSTERTYPE_2="rostertype_2";

    /**
     * The value "datetype1_id" has no underscore before the 1, unlike "rostertype_1".
     */
    public static final String ENTRY_DATETYPE1_ID="datetype1_id";


    /**
     * Holds the same "datetype" string as KEY_DATA_TYPE, so the two constants are equal by value.
     */
    public static final String ENTRY_DATETYPE="datetype";

    public static final String ENTRY_ROSTERTYPE="rostertype";

    public static final String ENTRY_ROSTERTYPE_1="rostertype_1";


    public static final String ENTRY_WTPDATETYPE_ID="wtpdatetype_id";

    public static final String ENTRY_WTPDATETYPE="wtpdatetype";


    /**
     * "wtctimerange" and FIELD_RANGETYPE ("rangetype") are separate keys.
     */
    public static final String WTCTIMERANGE="wtctimerange";


    public static final String FIELD_RANGETYPE="rangetype";



    /**
     * Plain "ischange" is distinct from FIELD_ISCHANGETYPE, FIELD_ISCHANGETIME and
     * FIELD_ISAPPLYCHANGE.
     */
    public static final String ISCHANGE="ischange";

    /**
     * 申请单新增主字段
     */
    public static final String ATTFILEBASEF7="attfilebasef7";

    /**
     * 是否滞后申请
     */
    public static final String FIELD_ISLATEADVANCEAPPLE = "islateadvanceapple";

    /**
     * 滞后申请天数
     */
    public static final String FIELD_LATEADVANCENUMBER = "lateadvancenumber";

    /**
     * 滞后单位
     */
    public static final String FIELD_LATEADVANCEUNIT = "lateadvanceunit";

}
