/*
 * Looks up the attendance file version that covers one date for one person and copies its fields
 * into an AttFileVersion. The person id goes into the id set matching the user model type, so the
 * same number is read as a person, company-person, employee-person or dependency-person id
 * depending on type. The date is used as both range ends, which limits the search to that single
 * day. Missing input or no matching record both give null.
 */
package kd.wtc.wtbs.mservice.attfile;

import java.util.Collections;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.wtc.wtbs.common.enums.UserModelType;
import kd.sdk.wtc.wtp.business.attfile.AttFileVersion;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;

/**
 * 考勤档案查询接口实现类
 */
public class AttFileQueryService implements IAttFileQueryService {

    /**
     * 查询考勤档案
     *
     * @param date     日期
     * @param personId 人员ID，含义由人员类型决定
     * @param type     人员类型
     */
    @Override
    public AttFileVersion attFileQuery(Date date, Long personId, UserModelType type) {

        // Any missing argument returns null before building a query.
        if (date == null || personId == null || type == null) {
            return null;
        }

        AttFileQueryParam attFileQueryParam = new AttFileQueryParam();
        // Start and end are the same date, so only a version whose range includes that day can
        // qualify.
        attFileQueryParam.setStartDate(date);
        attFileQueryParam.setEndDate(date);
        attFileQueryParam.setBeCurrent(false);
        // Only the id set for the given type is filled; the other sets stay unset, so the query is
        // keyed on just one kind of id.
        switch (type) {
            case PERSON:
                attFileQueryParam.setPersonSetIds(Collections.singleton(personId));
                break;
            case CMP_PERSON:
                attFileQueryParam.setCmpPersonSetIds(Collections.singleton(personId));
                break;
            case EMP_PERSON:
                attFileQueryParam.setEmpPersonSetIds(Collections.singleton(personId));
                break;
            case DEP_PERSON:
                attFileQueryParam.setDepPersonSetIds(Collections.singleton(personId));

        }

        // Only one record is fetched; reference fields are then read through their ".id" path, so
        // the result carries bare ids for the organisation, position, job and similar links.
        DynamicObject attFileDy = AttFileQueryServiceImpl.getInstance().queryOneAttFiles(attFileQueryParam);
        if (attFileDy != null) {
            AttFileVersion attFileVersion = new AttFileVersion();
            attFileVersion.setId(attFileDy.getLong("id"));
            attFileVersion.setAdminOrg(attFileDy.getLong("adminorg.id"));
            attFileVersion.setAffiliateAdminOrg(attFileDy.getLong("affiliateadminorg.id"));
            attFileVersion.setAgreedLocation(attFileDy.getLong("agreedlocation.id"));
            attFileVersion.setAttPerson(attFileDy.getLong("attperson.id"));
            attFileVersion.setAttTag(attFileDy.getLong("atttag.id"));
            attFileVersion.setBoId(attFileDy.getLong("boid"));
            attFileVersion.setBsed(attFileDy.getDate("bsed"));
            attFileVersion.setBsled(attFileDy.getDate("bsled"));
            attFileVersion.setAttTag(attFileDy.getLong("atttag.id"));
            attFileVersion.setCmpEmp(attFileDy.getLong("cmpemp.id"));
            attFileVersion.setDepEmp(attFileDy.getLong("depemp.id"));
            attFileVersion.setName(attFileDy.getString("name"));
            attFileVersion.setNumber(attFileDy.getString("number"));
            attFileVersion.setCompany(attFileDy.getLong("company.id"));
            attFileVersion.setDataStatus(attFileDy.getString("datastatus"));
            attFileVersion.setWorkplace(attFileDy.getLong("workplace.id"));
            attFileVersion.setJob(attFileDy.getLong("job.id"));
            attFileVersion.setPosition(attFileDy.getLong("position.id"));
            attFileVersion.setDependency(attFileDy.getLong("dependency.id"));
            attFileVersion.setDependencyType(attFileDy.getLong("dependencytype.id"));
            attFileVersion.setEmployee(attFileDy.getLong("employee.id"));
            attFileVersion.setEmpPosOrgRel(attFileDy.getLong("empposorgrel.id"));
            attFileVersion.setManagingScope(attFileDy.getLong("managingscope.id"));
            attFileVersion.setType(attFileDy.getString("type"));
            attFileVersion.setEmpGroup(attFileDy.getLong("empgroup.id"));
            attFileVersion.setStartDate(attFileDy.getDate("startdate"));
            attFileVersion.setEndDate(attFileDy.getDate("enddate"));
            attFileVersion.setOrg(attFileDy.getLong("org.id"));
            attFileVersion.setPersonId(attFileDy.getLong("person.id"));
            return attFileVersion;
        }
        // No matching file gives null, the same result as missing input.
        return null;
    }
}
