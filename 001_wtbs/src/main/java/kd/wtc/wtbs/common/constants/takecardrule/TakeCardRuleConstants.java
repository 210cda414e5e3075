/*
 * Holds two error messages and the field paths selected when reading take-card rules.
 */
package kd.wtc.wtbs.common.constants.takecardrule;

public interface TakeCardRuleConstants {

    String ILLEGAL_ERROR = "illegal params to invoke verifyDutyDateInfos";

    String ILLEGAL_ERROR_DONT_MATCH = "shift and rule do not match";

    /**
     * A single comma-separated list whose entry fields repeat the three wtbd_tcardruleentry paths
     * below, so a renamed field must change in both places.
     */
    String SELECTPROPERTY = "id,isoff,takecardstarttime,takecardendtime,boid,bsed,bsled,wtbd_tcardruleentry.sbeforescope,"
            + "wtbd_tcardruleentry.eafterscope,wtbd_tcardruleentry.timeseq";

    String WTBD_TCARDRULEENTRY_TIMESEQ = "wtbd_tcardruleentry.timeseq";

    String WTBD_TCARDRULEENTRY_SBEFORESCOPE = "wtbd_tcardruleentry.sbeforescope";

    String WTBD_TCARDRULEENTRY_EAFTERSCOPE = "wtbd_tcardruleentry.eafterscope";

    String WTPM_TAKECARDSTARTTIME = "takecardstarttime";

    String WTPM_TAKECARDENDTIME = "takecardendtime";

    String WTPM_ISSHIFTNOTIME = "isoff";

}
