/*
 * Plain generator: it creates an empty PerAttPeriod and fills it only through the shared fill
 * step, adding nothing of its own.
 */
package kd.wtc.wtbs.business.web.attperiod;

import kd.wtc.wtbs.common.model.period.PerAttPeriod;
import kd.wtc.wtbs.common.model.period.PerAttPeriodGenParam;

/**
 * 生成人员考勤期间
 */
public class PerAttPeriodGenServiceImpl implements IPerAttPeriodGenService {

    @Override
    public PerAttPeriod genPerAttPeriod(PerAttPeriodGenParam param, Long primaryId) {
        PerAttPeriod period = new PerAttPeriod();
        IPerAttPeriodGenService.fill(period, param, primaryId);
        return period;
    }
}
