/*
 * Thin persistence wrappers: each method passes DynamicObjects straight to a static
 * HRBaseServiceHelper bound to wtp_attendperson, wtp_managescope or wtp_depempjob. The person is
 * written one object at a time through updateDataOne, while scopes and position relations take
 * arrays through update. Instances come from the application context through getInstance.
 */
package kd.wtc.wtbs.business.web.attendperson;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.common.helper.WTCAppContextHelper;

public class AttendPersonUpdateServiceImpl implements IAttendPersonUpdateService {
    private static final HRBaseServiceHelper attPersonHelper = new HRBaseServiceHelper("wtp_attendperson");

    private static final HRBaseServiceHelper depEmpJobPersonHelper = new HRBaseServiceHelper("wtp_depempjob");

    private static final HRBaseServiceHelper manageScopeHelper = new HRBaseServiceHelper("wtp_managescope");

    public static AttendPersonUpdateServiceImpl getInstance() {
        return WTCAppContextHelper.getBean(AttendPersonUpdateServiceImpl.class);
    }

    /**
     * 更新人员
     */
    @Override
    public void updateAttendPerson(DynamicObject person) {
        attPersonHelper.updateDataOne(person);
    }

    /**
     * 更新管理范围
     */
    @Override
    public void updateCmpEmp(DynamicObject[] cmpEmp) {
        manageScopeHelper.update(cmpEmp);
    }

    /**
     * 更新员工岗位任职经历
     */
    @Override
    public void updateEmpPosOrgRel(DynamicObject[] empPosOrgRel) {
        depEmpJobPersonHelper.update(empPosOrgRel);
    }
}
