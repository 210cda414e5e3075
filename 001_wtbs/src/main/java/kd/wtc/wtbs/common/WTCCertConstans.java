/*
 * Shared string constants: application IDs, file status codes, entity and field keys, and the map
 * keys under which added, deleted, disabled, effective, successful and failed IDs, a message and a
 * result are passed between callers.
 */
package kd.wtc.wtbs.common;

public interface WTCCertConstans {
    /**
     * 应用 ID.
     */
    String WTP_APP_ID = "1O9FOLRY18YW";
    String WTTE_APP_ID = "1C8H4/N38LCY";
    String WTPM_APP_ID = "1O9FSW4YM0ZO";

    /**
     * 状态常量定义
     */
    String FILE_EFFECTIVE = "1";
    String FILE_FAILURE = "2";

    /**
     * 考勤状态字段
     */
    String FILE_ATTSTATUS = "atttag.attendstatus";

    /**
     * 员工实体编号
     */
    String HRPI_PERSON = "hrpi_person";

    /**
     * map中包含"员工人员信息id"字段关键字
     */
    String PERSONINDEXID = "personindexid";

    String IS_CURRENTVERSION = "iscurrentversion";

    String ADD_IDS_LIST = "add";
    String DELETE_IDS_LIST = "delete";
    String DISABLED_IDS = "disabledIds";
    String EFFECT_IDS = "effectIds";
    String SUCCESS_IDS = "successIds";
    String FAILURE_IDS = "failureIds";
    String MSG = "msg";
    String RESULT = "result";

    /**
     * These reuse the values "1" and "2" of the file status constants, so a raw value alone does
     * not tell which pair it belongs to.
     */
    String ERROR_CERTINFO = "1";
    String WARN_CERTINFO = "2";

}
