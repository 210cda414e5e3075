package kd.wtc.wtbs.common.constants;

/**
 * @Description 数据相关实体标识
 */
public interface EntityNumberWtdaConst {
    /**
     * 导出数据日志
     */
    String WTDA_EXPORTDATALOG = "wtda_exportdatalog";
}
