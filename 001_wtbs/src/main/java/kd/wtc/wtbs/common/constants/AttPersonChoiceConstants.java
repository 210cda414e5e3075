/*
 * Holds the control keys, radio values and confirm-callback IDs shared by the pages that choose
 * people for attendance periods. RADIOBYDATE and RADIOBYPERIOD are the two values of one radio
 * choice.
 */
package kd.wtc.wtbs.common.constants;

public interface AttPersonChoiceConstants {

    String ATTPERSON = "attperson";
    String ATTPERIODF7 = "attperiodf7";
    String MINSTARTDATE = "minstartdate";
    String MAXENDDATE = "maxenddate";
    String LOCKRADIO = "lockradio";
    String UNLOCKRADIO = "unlockradio";
    String LOCKTO = "lockto";
    String UNLOCKTO = "unlockto";

    String STARTDATE = "startdate";
    String ENDDATE = "enddate";
    String PERATTPERIODID = "perattperiodid";
    String ATTPERIOD = "attperiod";
    String FLEXPANELAP = "flexpanelap";
    String FLEXPANELAP1 = "flexpanelap1";
    String FLEXPANELAP7 = "flexpanelap7";
    String FLEXPANELAP8 = "flexpanelap8";
    String FLEXPANELAP9 = "flexpanelap9";
    String FLEXPANELAP10 = "flexpanelap10";
    String BTNOK = "btnok";
    String OPERATETYPE = "operatetype";
    String ATTPERSON_ID = "attperson.id";
    String PERSONATTPERIOD = "personattperiod";

    String WTTEINFOMODEL = "wtteinfomodel";



    /**
     * Choice values are compared as text, so "1" selects by date and "2" by period.
     */
    String RADIOBYDATE = "1";
    String RADIOBYPERIOD = "2";

    /**
     * Uppercase callback IDs, so each must match its case exactly.
     */
    String CONFIRM_LOCK = "CONFIRM_LOCK";
    String CONFIRM_UNLOCK = "CONFIRM_UNLOCK";

    String HEADTIPS = "headtips";

    //选择人员考勤期间弹框返回的参数key
    String ATTPERIODTYPE = "attperiodtype";

}
