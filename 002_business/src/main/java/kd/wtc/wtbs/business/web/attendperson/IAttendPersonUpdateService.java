/*
 * Contract for writing built person, management scope and position relation objects, one entity
 * per method.
 */
package kd.wtc.wtbs.business.web.attendperson;

import kd.bos.dataentity.entity.DynamicObject;

public interface IAttendPersonUpdateService {
    /**
     * 更新人员
     */
    void updateAttendPerson(DynamicObject person);

    /**
     * 更新管理范围
     */
    void updateCmpEmp(DynamicObject[] cmpEmp);

    /**
     * 更新员工岗位任职经历
     */
    void updateEmpPosOrgRel(DynamicObject[] empPosOrgRel);
}
