package kd.wtc.wtbs.common.predata.wtbd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p>加班类型</p><br/>
 * 工作日加班，休息日加班，节假日加班
 *
 */
public interface PreDataOtType {
    /**
     * 节假日加班
     */
    Long PD_1030_S = 1621627718657377280L;
    /**
     *  休息日加班
     */
    Long PD_1020_S = 1621627628429510656L;
    /**
     *  工作日加班
     */
    Long PD_1010_S = 1621627514268944384L;
    /**
     * 预置数据集合
     */
    List<Long> PRESET_ARR = Collections.unmodifiableList(Arrays.asList(
            PreDataOtType.PD_1010_S,
            PreDataOtType.PD_1020_S,
            PreDataOtType.PD_1030_S));

}
