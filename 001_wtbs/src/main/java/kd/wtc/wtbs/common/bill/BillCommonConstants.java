/*
 * Shared constants for business bills: two integer bill type codes, keys for superior, avatar and
 * title/detail display data, the class name of a service extension plugin and two operation keys
 * for checking whether a bill exists.
 */
package kd.wtc.wtbs.common.bill;

/**
 * 所有业务单据相关常量类
 */
public interface BillCommonConstants {
    
    /**
     * Plain int codes 0 and 1, compared by value.
     */
    public static final int   BILL_TYPE_0                     = 0;
    public static final int   BILL_TYPE_1                     = 1;
    public static final String SUPERIOR_NAME = "superior.name";
    public static final String SUPERIOR_HEADSCULPTURE = "superior.headsculpture";
    public static final String HEADSCULPTURE = "headsculpture";
    public static final String TITLEINFO = "titleInfo";
    public static final String DETAILINFO = "detailInfo";
    public static final String SHOWSUPERINFO = "showSuperInfo";
    public static final String SHOWDEPINFO = "showdepInfo";
    /**
     * service扩展插件
     */
    public static final String BILL_REPLACE_PLUGIN = "kd.sdk.wtc.wtss.business.homepage.BillReplaceExtPlugin";

    /**
     * 单据是否存在的校验操作
     */
    public static final String VERIFY_BILL_SOURCE_OP = "VERIFY_BILL_SOURCE_OP";
    /**
     * Companion key to VERIFY_BILL_SOURCE_OP, holding the negative outcome of the same check.
     */
    public static final String VERIFY_BILL_SOURCE_OP_FALSE = "VERIFY_BILL_SOURCE_OP_FALSE";
}
