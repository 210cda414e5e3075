/*
 * Declares a single string constant in the unit-test constants package.
 */
package kd.wtc.wtbs.common.unittest.constants;

public interface RoundRuleConstants {


    String N_1001_S = "1001_S";
}
