/*
 * Holds a deprecated root organisation ID, so any use of it draws compiler deprecation warnings.
 */
package kd.wtc.wtbs.common.predata.sys;

public interface PreDataOrg {
    @Deprecated
    long PD_ROOT_ORG_ID = 100000L;
}
