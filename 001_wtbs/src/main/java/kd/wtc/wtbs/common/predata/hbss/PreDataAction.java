/*
 * Holds two fixed action IDs, for onboarding and resignation rollback.
 */
package kd.wtc.wtbs.common.predata.hbss;

 public interface PreDataAction {
    long PD_ONBRD_ROLLBACK_ID = 1210L;//入职回退
    long PD_QUIT_ROLLBACK_ID = 1110L;//离职回退
}
