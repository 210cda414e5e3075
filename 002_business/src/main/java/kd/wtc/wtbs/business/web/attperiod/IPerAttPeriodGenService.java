/*
 * Declares how one person attendance period is generated from a param and a primary key. It also
 * provides fill, the static step that PerAttPeriodGenServiceImpl and
 * PerAttPeriodReportGenServiceImpl run first to copy the file, period and period-entry data into
 * the target.
 */
package kd.wtc.wtbs.business.web.attperiod;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.model.period.PerAttPeriod;
import kd.wtc.wtbs.common.model.period.PerAttPeriodGenParam;

/**
 * 人员考勤期间的生成
 */
public interface IPerAttPeriodGenService {

    /**
     * 由档案版本、考勤期间及分录、期间起止日期生成一个人员考勤期间
     *
     * @param param     生成参数
     * @param primaryId 人员考勤期间主键
     */
    PerAttPeriod genPerAttPeriod(PerAttPeriodGenParam param, Long primaryId);

    /**
     * Fills the person-period fields from the param (shared by the generators).
     */
    static void fill(PerAttPeriod target, PerAttPeriodGenParam param, Long primaryId) {
        DynamicObject fileDy = param.getFileDy();
        DynamicObject periodDy = param.getPeriodDy();
        DynamicObject entry = param.getPeriodEntry();
        target.setPrimaryId(primaryId);
        target.setPerAttBeginDate(param.getPerAttPeriodStartDate());
        target.setPerAttEndDate(param.getPerAttPeriodEndDate());
        // Each flag is true only for the string "1", so null or any other value gives false.
        target.setLastStorage("1".equals(param.getLastStoragePeriod()));
        target.setFirstNotStorage("1".equals(param.getEarliestNoStoragePeriod()));
        // fileDy, periodDy and entry are each optional, and a missing one leaves its fields unset.
        if (fileDy != null) {
            target.setFileId(fileDy.getLong("id"));
            target.setFileBoId(fileDy.getLong("boid"));
            target.setNumber(fileDy.getString("number"));
            DynamicObject attPerson = fileDy.getDynamicObject("attperson");
            // A file without an att person gets person id 0.
            target.setPersonId(attPerson == null ? 0L : attPerson.getLong("id"));
        }
        if (periodDy != null) {
            target.setPeriodId(periodDy.getLong("id"));
            target.setPeriodName(periodDy.getString("name"));
        }
        if (entry != null) {
            target.setAttPeriodId(entry.getLong("id"));
            target.setMhsa(entry.getLong("mhsa"));
            target.setAttPeriodStartDate(entry.getDate("begindate"));
            target.setAttPeriodEndDate(entry.getDate("enddate"));
            target.setPerAttPeriodName(entry.getString("name"));
            // The year and month are joined with a hyphen exactly as stored, without padding.
            target.setAscriptionYearMonth(entry.getString("ascriptionyear") + "-" + entry.getString("ascriptionmonth"));
        }
        // The id is personId_attPeriodId_begin_end, with the dates formatted as yyyy-MM-dd. It
        // reads back the fields set above, so it has to stay the last step.
        target.setId(target.getPersonId() + "_" + target.getAttPeriodId() + "_"
                + kd.hr.hbp.common.util.HRDateTimeUtils.format(target.getPerAttBeginDate(), "yyyy-MM-dd") + "_"
                + kd.hr.hbp.common.util.HRDateTimeUtils.format(target.getPerAttEndDate(), "yyyy-MM-dd"));
    }
}
