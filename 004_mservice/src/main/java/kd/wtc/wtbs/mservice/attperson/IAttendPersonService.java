package kd.wtc.wtbs.mservice.attperson;

import kd.sdk.wtc.wtp.business.attperson.AttPerson;

/**
 * 考勤人员查询接口
 */
public interface IAttendPersonService {

    /**
     * 根据人员ID查询考勤人员，无匹配时返回null
     *
     * @param personId 人员id
     */
    AttPerson queryAttendPersonByPersonId(Long personId);
}
