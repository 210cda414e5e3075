/*
 * Holds the keys for a shared confirm dialog: its page ID, the result strings it can return and
 * the names of its input and output parameters.
 */
package kd.wtc.wtbs.common.constants;

/**
 * 描述：确认弹框通用标识
 */
public interface ConfirmDlgConstants {

    String PAGE_CONFIRM_DLG = "wtbs_confirmdlg";

    /**
     * 是
     */
    String YES = "Yes";

    /**
     * 否
     */
    String NO = "No";

    /**
     * 取消
     */
    String CANCEL = "Cancel";

    /**
     * 放弃
     */
    String ABANDON = "Abandon";

    /**
     * 插入
     */
    String INSERT = "Insert";

    /**
     * 覆盖
     */
    String COVER = "Cover";

    /**
     * 入参key：message
     */
    String PARAM_MESSAGE = "message";
    /**
     * Input parameter placed next to PARAM_MESSAGE.
     */
    String PARAM_DLG_TYPE = "confirmType";

    /**
     * 返回参数key：confirmresult
     */
    String PARAM_CONFIRM_RESULT = "confirmresult";


}
