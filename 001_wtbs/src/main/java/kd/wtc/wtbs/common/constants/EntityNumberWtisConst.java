/*
 * Names the wtis application and two of its entities, each entity value beginning with APP_NAME
 * plus an underscore.
 */
package kd.wtc.wtbs.common.constants;

/**
 * 所有单据名称
 */
public interface EntityNumberWtisConst {


    /**
     * app
     */
    String APP_NAME = "wtis";


    String WTIS_PAYATTTASKDETAIL = "wtis_payatttaskdetail";

    String WTIS_PAYATTDATAINFO = "wtis_payattdatainfo";


}
