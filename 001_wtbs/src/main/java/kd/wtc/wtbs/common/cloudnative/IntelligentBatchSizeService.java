package kd.wtc.wtbs.common.cloudnative;

import java.util.Map;

import kd.wtc.wtbs.common.helper.WTCAppContextHelper;

/**
 * 智能调整批处理大小服务
 */
@Deprecated
public class IntelligentBatchSizeService {

    /**
     * Resolved once, when the class is initialized, through WTCAppContextHelper.
     */
    private static final IntelligentBatchSizeService INSTANCE = WTCAppContextHelper.getBean(IntelligentBatchSizeService.class);

    /**
     * 获取实例
     *
     * @return
     */
    public static IntelligentBatchSizeService getInstance() {
        return INSTANCE;
    }

    /**
     * 获取批处理大小
     *
     * @param numberOrTag 算法编码或标签
     * @param defaultSize 默认值
     * @return
     */
    public int getBatchSize(String numberOrTag, int defaultSize) {
        return getBatchSize(numberOrTag, null, defaultSize);
    }

    /**
     * 获取批处理大小
     *
     * @param numberOrTag 算法编码或标签
     * @param params      变量参数
     * @param defaultSize 默认值
     * @return
     */
    public int getBatchSize(String numberOrTag, Map<String, Object> params, int defaultSize) {
        // Always returns defaultSize; numberOrTag and params are ignored, so callers get exactly
        // the size they pass in.
        return defaultSize;
    }
}
