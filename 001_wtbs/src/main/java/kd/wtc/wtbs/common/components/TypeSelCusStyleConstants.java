/*
 * Page form ids and field, label and parameter keys for the type selector pages. All fields are
 * implicitly public static final.
 */
package kd.wtc.wtbs.common.components;

public interface TypeSelCusStyleConstants {
    String PAGE_TYPESELCUSSTYLE = "wtbs_typeselcusstyle";
    String PAGE_TYPESELNOHELP = "wtbs_typeselnohelp";
    /**
     * This page id uses the wtabm_ prefix, while the other pages here use wtbs_.
     */
    String PAGE_TIMERANGE = "wtabm_timerange";
    String PAGE_RICHTEXTDISPLAY = "wtbs_richtextdisplay";
    String LAB_LABTYPE = "labtype";
    String FIELD_TYPE = "type";
    String FIELD_PKID = "pkid";
    String SIGN_SUPSIGNEXPID = "supsignexpid";
    String FIELD_SELECT = "select";
    String TEXT = "text";
    String FORMID = "formid";
    String CONTENT = "content";
    String SELCUSSTYLE = "selcusstyle";
    String HEADTEXT = "headtext";
    String PAGETYPE = "pagetype";
    String HELP = "help";
    /**
     * These parameter keys are camel case, unlike the lowercase field keys, so they must be
     * matched exactly.
     */
    String ATTFILEBOID = "attFileBoId";
    String CHOOSEDATE = "chooseDate";
    String UNIT = "unit";
    String MINAPPLYTIME = "minApplyTime";
    String ISDEDUCTION = "isdeduction";
    String REMAINTIME = "remaintime";
    String REMAINUNIT = "remainunit";
}
