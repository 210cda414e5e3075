package kd.wtc.wtbs.business.daterange;

import java.util.List;

/**
 * 日期范围服务：日期属性/日期类型是否满足日期范围条件
 */
public interface IDateRangeService {

    /**
     * @param dateTypeId        日期类型id
     * @param dateAttributeCode 日期属性编码（DS-0001工作日等）
     * @param conditionJson     日期范围条件JSON，空表示不限
     */
    boolean isSatisfyDateRange(Long dateTypeId, String dateAttributeCode, String conditionJson);

    /**
     * 按基础资料保存的日期范围（wtbd_daterange中metanumber+basedataid的条件）判断
     */
    boolean isSatisfyDateRange(Long dateTypeId, String dateAttributeCode, String entityNumber, Long baseDataId);

    /**
     * 条件是否与已有条件中的某一个相同
     */
    Boolean isContentDateRange(List<String> conditions, String conditionJson);
}
