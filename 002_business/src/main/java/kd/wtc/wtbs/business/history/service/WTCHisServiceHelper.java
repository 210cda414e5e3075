package kd.wtc.wtbs.business.history.service;

import java.util.Date;

import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 历史模型辅助方法：历史实体名为当前实体名加 "his"，版本在 bsed 至 bsled 内有效。
 */
public class WTCHisServiceHelper {

    private static final String HIS_POSTFIX = "his";

    private WTCHisServiceHelper() {
    }

    /**
     * The current entity of a history entity ("abchis" gives "abc"); other names are returned as
     * they are.
     */
    public static String getCurrentBoName(String hisEntityName) {
        if (hisEntityName != null && hisEntityName.endsWith(HIS_POSTFIX) && hisEntityName.length() > HIS_POSTFIX.length()) {
            return hisEntityName.substring(0, hisEntityName.length() - HIS_POSTFIX.length());
        }
        return hisEntityName;
    }

    public static Date getMinEndDate() {
        return WTCDateUtils.getMinEndDate();
    }

    public static Date getMaxEndDate() {
        return WTCDateUtils.getMaxEndDate();
    }

    /**
     * The versions of the business object valid at some time of [startDate, endDate].
     */
    public static QFilter validQFilterByBo(Long boid, Date startDate, Date endDate) {
        return new QFilter("boid", "=", boid)
                .and(new QFilter("bsed", "<=", endDate))
                .and(new QFilter("bsled", ">=", startDate));
    }
}
