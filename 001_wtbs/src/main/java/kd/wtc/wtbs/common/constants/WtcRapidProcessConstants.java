/*
 * Holds five camel-case key strings, appName through operationStatus, for shared use by callers.
 */
package kd.wtc.wtbs.common.constants;

public interface WtcRapidProcessConstants {
    String APP_NAME = "appName";
    String ENTITY_NUMBER = "entityNumber";
    String PK_ID = "pkId";
    String OUT_SYS_URL = "outSysUrl";
    String OPERATION_STATUS = "operationStatus";
}
