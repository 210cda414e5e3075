/*
 * Report generator: it fills a PerAttPeriodReport through the shared fill step, then adds the raw
 * storage flags, the param switches, a day count, and display fields taken from the file, person,
 * org and period entry.
 */
package kd.wtc.wtbs.business.web.attperiod;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.model.period.PerAttPeriodGenParam;
import kd.wtc.wtbs.common.model.period.PerAttPeriodReport;

/**
 * 生成人员考勤期间报表行：期间之外还带人员、组织、档案与期间的显示信息
 */
public class PerAttPeriodReportGenServiceImpl implements IPerAttPeriodGenService {

    @Override
    public PerAttPeriodReport genPerAttPeriod(PerAttPeriodGenParam param, Long primaryId) {
        PerAttPeriodReport report = new PerAttPeriodReport();
        IPerAttPeriodGenService.fill(report, param, primaryId);
        // The raw string flags are kept alongside the boolean ones that fill derived from them.
        report.setLastStoragePeriod(param.getLastStoragePeriod());
        report.setEarliestNoStoragePeriod(param.getEarliestNoStoragePeriod());
        report.setChangeTime(param.isChangeTime());
        report.setMaybeCultByParam(param.isMaybeCultByParam());
        if (report.getPerAttBeginDate() != null && report.getPerAttEndDate() != null) {
            // The inclusive day count uses whole-day integer division. Begin and end on the same
            // day give 0+1=1, and end nine days after begin gives 9+1=10. Time-of-day parts that
            // make the span short of a full day are truncated away.
            report.setDayNumber((report.getPerAttEndDate().getTime() - report.getPerAttBeginDate().getTime()) / 86400000L + 1);
        }
        DynamicObject fileDy = param.getFileDy();
        if (fileDy != null) {
            report.setAttFileId(fileDy.getLong("id"));
            report.setFileStartDate(fileDy.getDate("startdate"));
            report.setFileEndDate(fileDy.getDate("enddate"));
            DynamicObject attPerson = fileDy.getDynamicObject("attperson");
            // A missing person or org leaves its display fields unset.
            if (attPerson != null) {
                report.setPersonName(attPerson.getString("name"));
                report.setPersonNumber(attPerson.getString("number"));
            }
            DynamicObject org = fileDy.getDynamicObject("org");
            if (org != null) {
                report.setOrgName(org.getString("name"));
            }
        }
        DynamicObject entry = param.getPeriodEntry();
        if (entry != null) {
            report.setPerAttPeriodCode(entry.getString("number"));
        }
        return report;
    }
}
