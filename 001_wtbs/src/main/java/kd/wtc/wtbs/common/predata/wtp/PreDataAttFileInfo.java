package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤业务信息异动类型预置数据
 */
public interface PreDataAttFileInfo {

    /**
     *假勤业务
     */
    String PD_ATTFILE_GROUP_ENTITYTYPE_ID = "1462394575858434048";

    /**
     * 假勤业务
     */
    String PD_VAFILE_GROUP_ENTITYTYPE_ID = "1570289083270300672";

    /**
     * 假勤业务-终止
     */
    Long PD_LABRELSTATUSPRD_STOP_ID = 1020L;

}
