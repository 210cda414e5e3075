/*
 * Page identifiers and parameter keys for the operation confirmation page and the operation result
 * page: operation names and type, total, success and failure counts, result lists, button keys and
 * frozen fields. Every value is a compile-time String constant that is copied into its callers.
 */
package kd.wtc.wtbs.common.constants;

/**
 * @Description 常量类
 */
public interface WTCOperConfirmConstants {

    String PAG_WTC_OPERCONFIRM = "wtc_operconfirm";

    String PAG_WTC_OPERATIONRESULT = "wtc_operationresult";

    String NMORE = "nmore";
    String EXPORTEXCEL = "exportexcel";
    String HTMLAP = "htmlap";
    String OPERATENAME = "operatename";
    String OPERATENAME1 = "operatename1";
    String OPERATENAME2 = "operatename2";
    String OPERATETYPE = "operatetype";
    String ALLNUM = "allnum";
    String OKNUM = "oknum";
    String FAILNUM = "failnum";
    String HASMORE = "hasMore";
    String HEAD = "head";
    String OK = "ok";
    String CANCEL = "cancel";
    String RES = "res";
    String ISSECOND = "isSecond";
    String MESSAGE = "message";
    String FAILLIST = "failList";
    String SUCCESSLIST = "successList";
    String CUSTOMPARAM = "customParam";

    /**
     * Each action comes as a pair of buttons, one key ending in bypersonbutton and one ending in
     * byattperiodbutton, for frozen, lock and storage and for their un- forms.
     */
    String FROZENBYPERSONBUTTON = "frozenbypersonbutton";
    String FROZENBYATTPERIODBUTTON = "frozenbyattperiodbutton";

    String UNFROZENBYPERSONBUTTON = "unfrozenbypersonbutton";
    String UNFROZENBYATTPERIODBUTTON = "unfrozenbyattperiodbutton";

    String LOCKBYPERSONBUTTON = "lockbypersonbutton";
    String LOCKBYATTPERIODBUTTON = "lockbyattperiodbutton";

    String UNLOCKBYPERSONBUTTON = "unlockbypersonbutton";
    String UNLOCKBYATTPERIODBUTTON = "unlockbyattperiodbutton";

    String STORAGEBYPERSONBUTTON = "storagebypersonbutton";
    String STORAGEBYATTPERIODBUTTON = "storagebyattperiodbutton";

    String UNSTORAGEBYPERSONBUTTON = "unstoragebypersonbutton";
    String UNSTORAGEBYATTPERIODBUTTON = "unstoragebyattperiodbutton";

    String OPERATEKEY = "operatekey";
    String PERSONID = "personid";
    /**
     * Same text as STARTDATE and ENDDATE in WTCCommonConstants.
     */
    String STARTDATE = "startdate";
    String ENDDATE = "enddate";

    String FROZENNAME = "frozenname";
    String FROZENTIME = "frozentime";
    String FROZENERID = "frozenerid";
    String FROZENSTARTDATE = "frozenstartdate";
    String FROZENENDDATE = "frozenenddate";
    String FROZENED = "frozened";

}
