/*
 * Holds one string key, incdecrulef7, under INC_DEC_RULE_F7.
 */
package kd.wtc.wtbs.wtp.constants.incdec;

public interface IncDecPlanConstants {

    String INC_DEC_RULE_F7 = "incdecrulef7";

}
