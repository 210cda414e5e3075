/*
 * Looks up the attendance person record for a person id and copies it into an AttPerson, returning
 * null when there is no record. Most reference fields are read from flat columns ending in "_id",
 * so the result holds ids rather than loaded objects. The person reference is the exception and is
 * read from the plain person column.
 */
package kd.wtc.wtbs.mservice.attperson;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.wtc.wtp.business.attperson.AttPerson;
import kd.wtc.wtbs.business.web.attendperson.AttendPersonServiceImpl;

/**
 * 考勤人员查询接口实现类
 */
public class AttendPersonService implements IAttendPersonService {

    /**
     * 根据人员ID查询考勤人员
     *
     * @param personId 人员id
     */
    @Override
    public AttPerson queryAttendPersonByPersonId(Long personId) {
        // The id is passed on unchanged; this method does not check it for null.
        DynamicObject personDy = AttendPersonServiceImpl.getInstance().queryAttendPersonByPersonId(personId);
        if (personDy != null) {
            AttPerson attPerson = new AttPerson();
            //考勤人员ID
            attPerson.setId(personDy.getLong("id"));
            //人员编号
            attPerson.setNumber(personDy.getString("number"));
            //姓名
            attPerson.setName(personDy.getString("name"));
            attPerson.setRegularDate(personDy.getDate("regulardate"));
            //国籍
            attPerson.setNationality(personDy.getLong("nationality_id"));
            //婚姻状况
            attPerson.setMarriageStatus(personDy.getLong("marriagestatus_id"));
            //劳动关系类型
            attPerson.setLaborRelType(personDy.getLong("laborreltype_id"));
            // Labour relation status id, read from its "_id" column like the relation type above.
            attPerson.setLaborRelStatus(personDy.getLong("laborrelstatus_id"));
            //开始服务日期
            attPerson.setBeginServiceDate(personDy.getDate("beginservicedate"));
            attPerson.setFirstStartDate(personDy.getDate("firststartdate"));
            attPerson.setHireStartDate(personDy.getDate("hirestartdate"));
            attPerson.setHireEndDate(personDy.getDate("hireenddate"));
            //离职日期
            attPerson.setResignDate(personDy.getDate("resgndate"));
            attPerson.setLastWorkDate(personDy.getDate("lastworkdate"));
            //入职日期
            attPerson.setEntryDate(personDy.getDate("entrydate"));
            // Job and enterprise are copied as ids from their "_id" columns.
            attPerson.setJobHr(personDy.getLong("jobhr_id"));
            attPerson.setEnterprise(personDy.getLong("enterprise_id"));
            // Unlike the other references, person is read from the column without an "_id" suffix.
            attPerson.setPerson(personDy.getLong("person"));
            //子女数
            attPerson.setChildrenNumber(personDy.getInt("childrennumber"));
            //生育方式
            attPerson.setProcreateMode(personDy.getLong("procreatmode_id"));
            //出生日期
            attPerson.setBirthday(personDy.getDate("birthday"));
            attPerson.setAgreedLocation(personDy.getLong("agreedlocation_id"));
            //性别
            attPerson.setGender(personDy.getLong("gender_id"));
            return attPerson;
        }
        // A missing record yields null rather than an empty AttPerson.
        return null;
    }

}
