/*
 * Holds two preset travel-type record IDs and PRESET_ARR, a read-only list of both in declaration
 * order, where add or set throws UnsupportedOperationException.
 */
package kd.wtc.wtbs.common.predata.wtbd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 出行方式-预置数据ID集合
 */
public interface PreDataTravelType {
    Long PD_1010_S = 1610053741459949568L;
    Long PD_1020_S = 1610053887388174336L;
    /**
     * 预置数组
     */
    List<Long> PRESET_ARR = Collections.unmodifiableList(
            Arrays.asList( PD_1010_S,PD_1020_S)
    );
}
