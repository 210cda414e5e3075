/*
 * Shared constants for the wtc modules: date bounds, a database route, punctuation, operation
 * keys, entity property and control keys, status codes, numbers as strings and ints, root ids,
 * locale tags and default collection capacities. Nearly all are compile-time constants, static
 * final primitives or Strings with literal values, which Java copies into each caller, so a
 * changed value only takes effect in a caller once that caller is recompiled.
 * MAX_LOSEEFFECTDATETIME and DB_ROUTE_SWC are object references read at run time instead. The
 * class is final, cannot be instantiated and holds only final fields.
 */
package kd.wtc.wtbs.common.constants.relate;

import kd.bos.db.DBRoute;

public final class WTCBaseConstants {
    //region static final
    public static final String MIN_STARTDATE = "1900-01-01";
    /**
     * Date bounds are yyyy-MM-dd text; because every part is zero-padded, comparing two such
     * strings with compareTo orders them the same way as the dates, e.g. "1900-01-01" sorts before
     * "2999-12-31". This constant repeats MIN_STARTDATE as a separate field.
     */
    public static final String MIN_EFFECTDATE = "1900-01-01";
    public static final String MAX_ENDDATE = "2999-12-31";
    /**
     * Same text as MAX_ENDDATE, kept as its own constant, so the two can be changed independently.
     */
    public static final String MAX_LOSEEFFECTDATE = "2999-12-31";
    /**
     * Boxed Long, not a primitive: compare it with equals or longValue(), since == between Long
     * objects outside the cached range -128 to 127 checks identity, not value.
     */
    public static final Long MAX_LOSEEFFECTDATETIME = 32503564800000L;
    //endregion static final
    //region DB
    public final static String SWC = "swc";
    /**
     * Built once when the class is initialised and shared by every caller; it routes by the name
     * held in SWC.
     */
    public static final DBRoute DB_ROUTE_SWC = new DBRoute(SWC);
    public static final String KEY_PARAMS = "params";
    //endregion DB
    //region punctuation
    public final static String COMMA = ",";
    public final static String SEMICOLON = ";";
    public final static String COLON = ":";
    /**
     * A char, unlike the String punctuation around it, so it suits char overloads such as indexOf;
     * turned into a String for split it must be escaped, since "." as a regex matches any
     * character.
     */
    public final static char DOT = '.';
    /**
     * Two characters, carriage return followed by line feed, so its length is 2.
     */
    public final static String CR = "\r\n";
    public final static String UNDERLINE = "_";
    public final static String ASTERISK = "****";
    //endregion punctuation
    //region ConstantStr commonly used
    public static final String PERSON = "person";
    public static final String BREAK = "!";
    //endregion ConstantStr commonly used
    //region operation
    public static final String NEW = "new";
    /**
     * Operation keys are lower-case and String.equals is case-sensitive, so "Save" would not match
     * SAVE.
     */
    public static final String SAVE = "save";
    public static final String VIEW = "view";
    public static final String MODIFY = "modify";
    public static final String SAVEANDNEW = "saveandnew";
    public static final String SUBMITANDNEW = "submitandnew";
    public static final String ENABLE = "enable";
    public static final String DISABLE = "disable";
    public static final String DELETE = "delete";
    public static final String AUDIT = "audit";
    public static final String ABANDON = "abandon";
    public static final String UNAUDIT = "unaudit";
    public static final String SUBMIT = "submit";
    public static final String UNSUBMIT = "unsubmit";
    public static final String ASSIGN = "assign";
    public static final String UNASSIGN = "unassign";
    public static final String DONOTHING = "donothing";
    public static final String REFRESH = "refresh";
    public static final String CLOSE = "close";
    public static final String AUDITPASS = "auditpass";
    public static final String UNAUDITPASS = "unauditpass";
    public static final String NEWENTRY = "newentry";
    public static final String DELETEENTRY = "deleteentry";
    public static final String MOVEENTRYUP = "moveentryup";
    public static final String MOVEENTRYDOWN = "moveentrydown";
    public static final String AUDITOR = "auditor";
    public static final String IMPORT = "import";
    public static final String EXPORT = "export";
    public static final String EDIT = "edit";

    //endregion operation
    //region base entity property
    public static final String SIMPLENAME = "simplename";
    public static final String ALIAS = "alias";
    public static final String DESCRIPTION = "description";
    public static final String FORMSAVE = "formsave";

    //endregion base entity property
    //region public field
    public static final String STATUS_SAVE = "A";
    /**
     * Status codes are single letters: STATUS_SAVE "A", this one "B", STATUS_AUDIT "C",
     * STATUS_RESUBMIT "G"; an equals check must use the exact upper-case letter.
     */
    public static final String STATUS_SUBMIT = "B";
    public static final String STATUS_AUDIT = "C";
    public static final String STATUS_RESUBMIT = "G";
    public static final String ID = "id";
    public static final String NUMBER = "number";
    public static final String NAME = "name";
    public static final String PARENT = "parent";
    public static final String STATUS = "status";
    public static final String LEVEL = "level";
    public static final String IS_LEAF = "isleaf";
    /**
     * The constant name says LONGNUMBER but the stored key is "structlongnumber"; search by the
     * value when matching metadata.
     */
    public static final String LONGNUMBER = "structlongnumber";
    public static final String FULLNAME = "fullname";
    public static final String CREATOR = "creator";
    public static final String CREATETIME = "createtime";
    public static final String MODIFYTIME = "modifytime";
    public static final String MODIFIER = "modifier";
    public static final String DISABLER = "disabler";
    public static final String DISABLEDATE = "disabledate";
    public static final String GROUP = "group";
    public static final String ISSYSPRESET = "issyspreset";
    public static final String UNIQUECODE = "uniquecode";
    public static final String BARCODE = "barcode";
    /**
     * The key is "qrcodeap", with a suffix the constant name leaves out.
     */
    public static final String QRCODE = "qrcodeap";
    public static final String MASTERID = "masterid";
    public static final String BILLNAME = "billname";
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String INDEX = "index";
    public static final String APPROVESTATUS = "approvestatus";

    public static final String BO = "bo";
    public static final String VID = "vid";
    public static final String MVID = "mvid";
    public static final String ISMODIFY = "ismodify";
    public static final String MODIFYNOTES = "modifynotes";
    public static final String DATASTATUS = "datastatus";
    public static final String BSED = "bsed";
    public static final String BSLED = "bsled";
    public static final String BRED = "bred";
    public static final String BREDT = "bredt";
    public static final String BRLED = "brled";
    public static final String BRLEDT = "brledt";
    public static final String ISLASTVERSION = "islastversion";
    public static final String PREVMODIFYNOTES = "prevmodifynotes";
    public static final String ISFORMULAMODIFY = "isformulamodify";

    public static final String ADMINORG = "adminorg";

    public static final String ORG_ID = "orgId";
    public static final String ORG = "org";
    public static final String CREATE_ORG = "createorg";
    public static final String USE_ORG = "useorg";
    public static final String CTRL_STRATEGY = "ctrlstrategy";
    /**
     * POSITION, JOB and EMPGROUP hold the same strings as QuotaDetailAddConstants.KEY_POSITION,
     * KEY_JOB and KEY_EMPGROUP, but each is a separate constant.
     */
    public static final String POSITION = "position";
    public static final String JOB = "job";
    public static final String EMPGROUP = "empgroup";
    //endregion public field
    //region public control

    public static final String TREEVIEW = "treeview";
    public static final String BILL_LIST = "billlistap";
    /**
     * TOOLBAR is "toolbarap" while TOOL_BAR is "toolbar"; the two keys differ and cannot stand in
     * for each other.
     */
    public static final String TOOLBAR = "toolbarap";
    public static final String TOOL_BAR = "toolbar";
    public static final String ADV_TOOL_BAR = "advtoolbar";
    public static final String TAB_AP = "tabap";

    public static final String TYPE = "type";
    public static final String LIST = "list";
    public static final String TBL_NEW = "tblnew";
    public static final String TBL_EDIT = "tbledit";
    public static final String TBL_DEL = "tbldel";
    public static final String TBL_SAVE = "tblsave";
    public static final String TBL_DISABLE = "tbldisable";
    public static final String TBL_ENABLE = "tblenable";
    public static final String TBL_REFRESH = "tblrefresh";
    public static final String TBL_SUBMIT = "tblsubmit";
    public static final String TBL_UNSUBMIT = "tblunsubmit";
    public static final String TBL_AUDIT = "tblaudit";
    public static final String TBL_UNAUDIT = "tblunaudit";

    public static final String ENTRYENTITY = "entryentity";
    public static final String SEQ = "seq";
    //endregion public control
    //region Constant number
    public final static String STR_ZERO = "0";
    public final static String STR_ONE = "1";
    public final static String STR_TWO = "2";
    public final static String STR_THREE = "3";
    public final static String STR_FOUR = "4";
    public final static String STR_FIVE = "5";
    public final static String STR_SIX = "6";
    public final static String STR_SEVEN = "7";
    public final static String STR_EIGHT = "8";
    public final static String STR_NINE = "9";
    public final static String STR_TEN = "10";
    public final static String STR_ELEVEN = "11";
    public final static String STR_TWELVE = "12";
    /**
     * BOOLEAN_FALSE "0" equals STR_ZERO and DISABLED, and BOOLEAN_TRUE "1" equals STR_ONE and
     * ENABLED; equals cannot tell them apart, so the constant chosen only documents intent.
     */
    public final static String BOOLEAN_FALSE = "0";
    public final static String BOOLEAN_TRUE = "1";
    public final static String ENABLED = "1";
    public final static String DISABLED = "0";
    /**
     * UNUSING "2" is a third state beside ENABLED "1" and DISABLED "0", so a status field using
     * these values is not two-valued and a test for "not ENABLED" also catches it.
     */
    public final static String UNUSING = "2";
    //endregion Constant number
    //region const int number
    public final static int INT_LOWERONE = -1;
    public final static int INT_ZERO = 0;
    /**
     * A primitive long; boxed, it equals Long 0 but not Integer 0, so someLong.equals(INT_ZERO) is
     * false while someLong.equals(LONG_ZERO) is true.
     */
    public final static long LONG_ZERO = 0L;
    public final static int INT_ONE = 1;
    public final static int INT_TWO = 2;
    public final static int INT_THREE = 3;
    public final static int INT_FOUR = 4;
    public final static int INT_TWENTY = 20;
    public final static int INT_TWENTY_EIGHT = 28;
    public final static int INT_TWENTY_NINE = 29;
    public final static int INT_THIRTY = 30;
    public final static int INT_THIRTY_ONE = 31;
    public final static int INT_ONEHUNDRED = 100;
    //endregion const int number
    //region Constant ID
    public static final String ID_ROOTID = "1010";
    /**
     * The annotation makes the compiler warn wherever ID_ADMINORG_ROOT is used; it holds "100000",
     * the same text as ID_HRBU_ROOT.
     */
    @Deprecated
    public static final String ID_ADMINORG_ROOT = "100000";
    @Deprecated
    public static final String ID_HRBU_ROOT = "100000";
    /**
     * Same "1010" as ID_ROOTID, kept as a separate constant.
     */
    public static final String ID_SYSPRESET_FIRST = "1010";
    //endregion Constant ID

    //region Constant business information
    public final static int TREE_MAX_LEVEL = 15;
    public final static String STRING_REPLACE_CODE = "#";
    public static final String EMPTY_ROOT = "emptyRoot";
    public static final String TXT_KEY = "key";
    public static final String TXT_VALUE = "value";
    public static final String STARTDATE = "startdate";
    public static final String ENDDATE = "enddate";
    /**
     * Option keys use camelCase, unlike the lower-case operation keys, so they must be matched
     * with that exact case.
     */
    public static final String OPTION_DELETEVID = "deleteVid";
    public static final String OPTION_UPDATEVID = "updateVid";
    public static final String OPTION_UPDATEBRLED = "updateBrled";
    public static final String OPTION_UPDATECURRBRLED = "updateCurrBrled";
    public static final String OPTION_UPDATENEXTBRLED = "updateNextBrled";
    public static final String SWC_LIST = "swc_list";
    public static final String BOS_LIST_F7 = "bos_listf7";
    public static final String BOS_TREE_LIST_F7 = "bos_treelistf7";
    public static final String HSBP_NOLINE_LIST = "hsbp_noline_list";

    /**
     * Prefix text; a code built as prefix plus rest starts with "SI_", so "SI_" + "001" gives
     * "SI_001".
     */
    public static final String UNIQUECODEPREFIX_SALARYITEM = "SI_";
    public final static String DEFAULT_PORTRAIT = "/images/pc/emotion/default_person_82_82.png";
    /**
     * Locale tags use an underscore, the form Locale.toString gives, not the hyphenated form of
     * Locale.toLanguageTag; "zh_CN" does not equal "zh-CN".
     */
    public final static String ZH_CN = "zh_CN";
    public final static String ZH_TW = "zh_TW";
    public final static String EN_US = "en_US";

    //endregion  Constant business information
    //region initCapacity
    public static final int INITCAPACITY_ARRAYLIST = 10;
    /**
     * Initial capacities matching the JDK defaults (ArrayList 10, HashMap and HashSet 16,
     * Hashtable 11); with the default 0.75 load factor a map of capacity 16 resizes once a 13th
     * entry is added, since 16 × 0.75 = 12.
     */
    public static final int INITCAPACITY_HASHMAP = 16;
    public static final int INITCAPACITY_HSAHSET = 16;
    public static final int INITCAPACITY_HASHTABLE = 11;
    //endregion initCapacity
    public static final String STATUS_DELETE = "LD";

    /**
     * 证件号类型是居民身份证时，证件长度
     */
    public static final int CN_ID_CARD_LENGTH = 18;

    //防止new初始化
    private WTCBaseConstants() {
        //empty
    }
}
