/*
 * Checks and stores a batch of attendance person records. checkAndGetPersonData loads the current
 * models from AttendPersonServiceImpl and removes any model that lacks a person id, a management
 * scope list or a position relation list, or has an entry with bid 0. It records a warning for
 * each removal. updateAttPerson then upserts three entities in turn: wtp_attendperson,
 * wtp_managescope and wtp_depempjob. Each deal method loads existing rows by id in one query,
 * updates the rows it finds and builds new rows for the rest, with the id taken from the source
 * bid. The deal methods read the lists without null checks, so models should pass the check step
 * first.
 */
package kd.wtc.wtbs.business.web.attendperson;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.model.attendperson.AttendPersonCurrModel;
import kd.wtc.wtbs.business.model.attendperson.AttendPersonCurrResult;
import kd.wtc.wtbs.business.model.attendperson.CmpEmp;
import kd.wtc.wtbs.business.model.attendperson.ContrWorkLoc;
import kd.wtc.wtbs.business.model.attendperson.EmpEntRel;
import kd.wtc.wtbs.business.model.attendperson.EmpJobRel;
import kd.wtc.wtbs.business.model.attendperson.EmpPosOrgRel;
import kd.wtc.wtbs.business.model.attendperson.Employee;
import kd.wtc.wtbs.business.model.attendperson.FertilityInfo;
import kd.wtc.wtbs.business.model.attendperson.PerNonTsProp;
import kd.wtc.wtbs.business.model.attendperson.PerTsProp;
import kd.wtc.wtbs.business.model.attendperson.Person;
import kd.wtc.wtbs.business.model.attendperson.TrialPeriod;
import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;
import kd.wtc.wtbs.business.util.WtbsBusinessUtils;
import kd.wtc.wtbs.common.helper.WTCAppContextHelper;

public class AttendPersonSynService {

    /**
     * Resolves the instance from the application context rather than constructing one.
     */
    public static AttendPersonSynService getInstance() {
        return WTCAppContextHelper.getBean(AttendPersonSynService.class);
    }

    private static final Log logger = LogFactory.getLog(AttendPersonSynService.class);

    /**
     * Static helpers, shared by every instance and every call, one per entity this class writes.
     */
    private static final HRBaseServiceHelper attPersonHelper = new HRBaseServiceHelper("wtp_attendperson");

    private static final HRBaseServiceHelper depEmpJobPersonHelper = new HRBaseServiceHelper("wtp_depempjob");

    private static final HRBaseServiceHelper manageScopeHelper = new HRBaseServiceHelper("wtp_managescope");

    /**
     * 查询指定人员的任职经历、入离转调等数据
     *
     * @param personIds
     * @param warnInfoMap
     */
    public AttendPersonCurrResult checkAndGetPersonData(List<Long> personIds, List<Long> empPosOrgRelIdList, Map<Long, String> warnInfoMap) {

        // The returned result owns the model list that the loop below prunes, so the caller gets
        // back only the models that passed.
        AttendPersonCurrResult attendPersonCurrResult = AttendPersonServiceImpl.getInstance().getCurrentAttPersonByEmpRel(personIds, empPosOrgRelIdList);
        // When the caller passes null, warnings go into a fresh map that only reaches the log at
        // the end.
        if (warnInfoMap == null) {
            warnInfoMap = Maps.newHashMapWithExpectedSize(16);
        }

        List<AttendPersonCurrModel> attendPersonModelList = attendPersonCurrResult.getAttendPersonCurrModels();

        // Nothing was found at all, so one warning is stored under key 0 and the empty result is
        // returned as is.
        if (CollectionUtils.isEmpty(attendPersonModelList)
        ) {
            warnInfoMap.put(0L, "attPersonData not find");
            return attendPersonCurrResult;
        } else {
            // Uses an explicit iterator so failing models can be removed from the list while it is
            // being walked.
            Iterator<AttendPersonCurrModel> iterator = attendPersonModelList.iterator();
            while (iterator.hasNext()) {
                AttendPersonCurrModel attendPersonModel = iterator.next();

                //前置校验:人员信息是否齐全，若为空，移除处理
                Long personId = getPersonId(attendPersonModel);
                // Warnings without a person id all share key 0, so each one overwrites the
                // previous; a later failure for the same person overwrites too.
                if (personId == null || personId == 0L) {
                    warnInfoMap.put(0L, "personId not find");
                    iterator.remove();
                    continue;
                }
                // Stores the resolved id as boid so the deal methods can match and link rows by it
                // even when it came from the Person.
                attendPersonModel.setBoid(personId);
                List<CmpEmp> cmpempList = attendPersonModel.getCmpEmpList();
                // A null list is rejected here because dealCmPeMp streams it without a check; an
                // empty list passes.
                if (cmpempList == null) {
                    warnInfoMap.put(personId, "cmpemp not find");
                    iterator.remove();
                    continue;
                }
                // A single entry with bid 0 rejects the whole person, because that bid becomes the
                // row id on insert.
                long cmpEmpErrorNum = cmpempList.stream().filter(cmpEmp -> cmpEmp.getBid() == 0L).count();
                if (cmpEmpErrorNum > 0) {
                    warnInfoMap.put(personId, "cmpempId not find");
                    iterator.remove();
                    continue;
                }
                List<EmpPosOrgRel> empPosOrgRelList = attendPersonModel.getEmpPosOrgRelList();
                if (empPosOrgRelList == null) {
                    warnInfoMap.put(personId, "empposorgrel not find");
                    iterator.remove();
                    continue;
                }
                // Applies the same all-or-nothing rule to position relations, whose bid becomes
                // the wtp_depempjob id and empposorgrel value.
                long empPosOrgRelErrorNum = empPosOrgRelList.stream().filter(empPosOrgRel -> empPosOrgRel.getBid() == 0L).count();
                if (empPosOrgRelErrorNum > 0) {
                    warnInfoMap.put(personId, "empposorgrelId not find");
                    iterator.remove();
                    continue;
                }
            }
        }
        // Only the warnings are logged; the pruned models are returned unchanged apart from boid.
        logger.info("warnInfoMap:{}", JSON.toJSONString(warnInfoMap));
        return attendPersonCurrResult;
    }

    /**
     * Writes the person row first, then management scopes, then position relations, always with
     * doOrmData true so each step persists.
     */
    public void updateAttPerson(AttendPersonCurrResult attendPersonCurrResult) {
        List<AttendPersonCurrModel> successAttendPersonList = attendPersonCurrResult.getAttendPersonCurrModels();
        this.dealAttendPerson(successAttendPersonList, true);
        this.dealCmPeMp(successAttendPersonList, true);
        this.dealEmpPosOrgRel(successAttendPersonList, true);
    }

    /**
     * 若人员不存在，则插入
     * 若人员已存在，则更新
     */
    public List<DynamicObject> dealAttendPerson(List<AttendPersonCurrModel> attendPersonCurrModels, boolean doOrmData) {
        // An empty or null input returns an empty list without querying.
        if (CollectionUtils.isEmpty(attendPersonCurrModels)) {
            return Collections.emptyList();
        }
        List<DynamicObject> resultDyData = Lists.newArrayListWithExpectedSize(attendPersonCurrModels.size());
        List<DynamicObject> insertDyData = Lists.newArrayListWithExpectedSize(attendPersonCurrModels.size());
        List<DynamicObject> updateDyData = Lists.newArrayListWithExpectedSize(attendPersonCurrModels.size());
        // Looks up existing rows by Person bid but matches them below by boid; for models that
        // passed the check, the two agree unless boid was set before the check.
        List<Long> pendingIdList = attendPersonCurrModels.stream().map(personData -> personData.getPerson().getBid()).collect(Collectors.toList());
        DynamicObject[] existDys = AttendPersonServiceImpl.getInstance().queryAttendPersonByPersonIds(pendingIdList, null);
        // Keys existing rows by id; if ids repeat, the first row wins.
        Map<Long, DynamicObject> existDyMap = Arrays.stream(existDys).collect(Collectors.toMap(existDy -> existDy.getLong("id"), Function.identity(), (a, b) -> a));
        for (AttendPersonCurrModel attendPersonCurrModel : attendPersonCurrModels) {
            // For example, boid 1001 with an existing row id 1001 updates that row; with no such
            // row, a new object with id 1001 is built.
            Long boId = attendPersonCurrModel.getBoid();
            DynamicObject dynamicObject = existDyMap.get(boId);
            if (dynamicObject != null) {
                setAttPersonDetailProps(dynamicObject, attendPersonCurrModel);
                updateDyData.add(dynamicObject);
            } else {
                DynamicObject attPersonObject = new DynamicObject(MetadataServiceHelper.getDataEntityType("wtp_attendperson"));
                setAttPersonDetailProps(attPersonObject, attendPersonCurrModel);
                // The id is set after the property copy so the copy cannot replace the key with
                // another value.
                attPersonObject.set("id", attendPersonCurrModel.getPerson().getBid());
                insertDyData.add(attPersonObject);
            }
        }
        // With doOrmData false the objects are only built and returned, so a caller can persist
        // them itself.
        if (doOrmData) {
            if (!CollectionUtils.isEmpty(insertDyData)) {
                attPersonHelper.save(insertDyData.toArray(new DynamicObject[0]));
            }
            if (!CollectionUtils.isEmpty(updateDyData)) {
                attPersonHelper.update(updateDyData.toArray(new DynamicObject[0]));
            }
        }
        // Inserts come first, then updates, so the result order does not follow the input order.
        resultDyData.addAll(insertDyData);
        resultDyData.addAll(updateDyData);
        return resultDyData;
    }

    private void setFertilityInfo(FertilityInfo fertilityInfo, DynamicObject attPersonObject) {
        if (fertilityInfo != null) {
            WtbsBusinessUtils.propertyCopyToDynamicObject(fertilityInfo, attPersonObject);
        }
    }

    /**
     * Sources are copied in sequence onto one object, so a property present in several sources
     * keeps the value from the last copy that carries it.
     */
    private void setAttPersonDetailProps(DynamicObject attPersonObject, AttendPersonCurrModel updateCurModel) {
        setPntProp(updateCurModel.getPerNonTsProp(), attPersonObject);
        //清空出生日期
        attPersonObject.set("birthday", null);
        setPtProp(updateCurModel.getPerTsProp(), attPersonObject);
        setTrialPeriodProp(updateCurModel.getTrialPeriod(), attPersonObject);
        setEmployeeInfo(updateCurModel.getEmployee(), attPersonObject);
        setEmpentrelInfo(updateCurModel.getEmpEntRel(), attPersonObject);
        setEmpjobrelInfo(updateCurModel.getEmpJobRel(), attPersonObject);
        setFertilityInfo(updateCurModel.getFertilityInfo(), attPersonObject);

        Person person = updateCurModel.getPerson();
        // Person is copied after every other source, then number, name and personindexid are set
        // explicitly so they come from Person.
        WtbsBusinessUtils.propertyCopyToDynamicObject(person, attPersonObject);
        attPersonObject.set("number", person.getNumber());
        attPersonObject.set("name", person.getName());
        attPersonObject.set("personindexid", person.getPersonIndexId());

        ContrWorkLoc contrWorkLoc = updateCurModel.getContrWorkLoc();
        // When no agreed location is present the field is left untouched, so an updated row keeps
        // its previous value.
        if (contrWorkLoc != null && contrWorkLoc.getAgreedLocation() != null) {
            attPersonObject.set("agreedlocation", contrWorkLoc.getAgreedLocation().getId());
        }
        // Set last so the person link always holds the Person bid, whatever the copies wrote.
        attPersonObject.set("person", person.getBid());
    }

    private void setPntProp(PerNonTsProp pernontsProp, DynamicObject targetDO) {
        if (pernontsProp != null) {
            WtbsBusinessUtils.propertyCopyToDynamicObject(pernontsProp, targetDO);
        }
    }

    private void setPtProp(PerTsProp pertsProp, DynamicObject targetDO) {
        if (pertsProp != null) {
            WtbsBusinessUtils.propertyCopyToDynamicObject(pertsProp, targetDO);
        }
    }

    private void setTrialPeriodProp(TrialPeriod trialPeriod, DynamicObject targetDO) {
        if (trialPeriod != null) {
            WtbsBusinessUtils.propertyCopyToDynamicObject(trialPeriod, targetDO);
        }
    }

    private void setEmployeeInfo(Employee employee, DynamicObject attPersonObject) {
        if (employee != null) {
            WtbsBusinessUtils.propertyCopyToDynamicObject(employee, attPersonObject);
            // These dates are mapped by hand to hire start, hire end and resignation date, since
            // the target fields use other names.
            attPersonObject.set("hirestartdate", employee.getStartDate());
            attPersonObject.set("hireenddate", employee.getEndDate());
            attPersonObject.set("resgndate", employee.getSysEndDate());
        }
    }

    private void setEmpentrelInfo(EmpEntRel empentrel, DynamicObject attPersonObject) {
        if (empentrel != null) {
            WtbsBusinessUtils.propertyCopyToDynamicObject(empentrel, attPersonObject);
        }
    }

    private void setEmpjobrelInfo(EmpJobRel empjobrel, DynamicObject attPersonObject) {
        if (empjobrel != null) {
            WtbsBusinessUtils.propertyCopyToDynamicObject(empjobrel, attPersonObject);
            // Job start and end dates are mapped by hand to the jobstartdate and jobenddate
            // fields.
            attPersonObject.set("jobstartdate", empjobrel.getStartDate());
            attPersonObject.set("jobenddate", empjobrel.getEndDate());
            // Logs the job grade fields as they stand after the copy, before storage.
            logger.info("入库前职级信息:{},{},{}", attPersonObject.get("jobhr"), attPersonObject.get("joblevel"), attPersonObject.get("jobgrade"));
        }
    }


    /**
     * Upserts wtp_managescope rows, one per CmpEmp across all models, matching existing rows by
     * CmpEmp bid.
     */
    public List<DynamicObject> dealCmPeMp(List<AttendPersonCurrModel> attendPersonCurrModels, boolean doOrmData) {
        if (CollectionUtils.isEmpty(attendPersonCurrModels)) {
            return Collections.emptyList();
        }

        List<DynamicObject> resultDyData = Lists.newArrayListWithExpectedSize(attendPersonCurrModels.size());
        List<DynamicObject> insertDyData = Lists.newArrayListWithExpectedSize(attendPersonCurrModels.size());
        List<DynamicObject> updateDyData = Lists.newArrayListWithExpectedSize(attendPersonCurrModels.size());

        List<Long> pendingIdList = new ArrayList<>();
        // Collects every CmpEmp bid from all models so that one query covers the whole batch; a
        // null list here throws.
        attendPersonCurrModels.forEach(dm -> pendingIdList.addAll(dm.getCmpEmpList().stream().map(TimeSeqVersion::getBid).collect(Collectors.toList())));
        DynamicObject[] existDys = this.queryCmpEmpList(pendingIdList);

        Map<Long, DynamicObject> existDyMap = Arrays.stream(existDys).collect(Collectors.toMap(existDy -> existDy.getLong("id"), Function.identity(), (a, b) -> a));
        for (AttendPersonCurrModel attendPersonCurrModel : attendPersonCurrModels) {
            List<CmpEmp> cmpEmpList = attendPersonCurrModel.getCmpEmpList();
            for (CmpEmp cmpEmp : cmpEmpList) {
                Long boId = cmpEmp.getBid();
                DynamicObject dynamicObject = existDyMap.get(boId);
                if (dynamicObject != null) {
                    WtbsBusinessUtils.propertyCopyToDynamicObject(cmpEmp, dynamicObject);
                    updateDyData.add(dynamicObject);
                } else {
                    // A new scope row uses the CmpEmp bid as both its id and its cmpemp value, and
                    // the model boid as both person and attperson.
                    DynamicObject manageScopeDO = new DynamicObject(MetadataServiceHelper.getDataEntityType("wtp_managescope"));
                    WtbsBusinessUtils.propertyCopyToDynamicObject(cmpEmp, manageScopeDO);
                    manageScopeDO.set("id", cmpEmp.getBid());
                    manageScopeDO.set("person", attendPersonCurrModel.getBoid());
                    manageScopeDO.set("attperson", attendPersonCurrModel.getBoid());
                    manageScopeDO.set("cmpemp", cmpEmp.getBid());

                    // The employee link is only set when the model carries an Employee; otherwise
                    // the field keeps its default.
                    Employee employee = attendPersonCurrModel.getEmployee();
                    if (employee != null) {
                        manageScopeDO.set("employee", employee.getBid());
                    }
                    insertDyData.add(manageScopeDO);
                }
            }
        }
        if (doOrmData) {
            if (!CollectionUtils.isEmpty(insertDyData)) {
                manageScopeHelper.save(insertDyData.toArray(new DynamicObject[0]));
            }
            if (!CollectionUtils.isEmpty(updateDyData)) {
                manageScopeHelper.update(updateDyData.toArray(new DynamicObject[0]));
            }
        }
        resultDyData.addAll(insertDyData);
        resultDyData.addAll(updateDyData);
        return resultDyData;
    }


    /**
     * Loads full wtp_managescope rows whose id is in the given list.
     */
    private DynamicObject[] queryCmpEmpList(List<Long> idList) {
        QFilter[] idFilters = {new QFilter("id", "in", idList)};
        return manageScopeHelper.loadDynamicObjectArray(idFilters);
    }

    /**
     * Upserts wtp_depempjob rows, one per EmpPosOrgRel, in the same way dealCmPeMp handles scopes.
     */
    public List<DynamicObject> dealEmpPosOrgRel(List<AttendPersonCurrModel> attendPersonCurrModels, boolean doOrmData) {
        if (CollectionUtils.isEmpty(attendPersonCurrModels)) {
            return Collections.emptyList();
        }
        List<DynamicObject> resultDyData = Lists.newArrayListWithExpectedSize(attendPersonCurrModels.size());
        List<DynamicObject> insertDyData = Lists.newArrayListWithExpectedSize(attendPersonCurrModels.size());
        List<DynamicObject> updateDyData = Lists.newArrayListWithExpectedSize(attendPersonCurrModels.size());

        List<Long> pendingIdList = new ArrayList<>();
        // Gathers all position relation bids for a single batch query; a null list on any model
        // throws here.
        attendPersonCurrModels.forEach(dm -> pendingIdList.addAll(dm.getEmpPosOrgRelList().stream().map(TimeSeqVersion::getBid).collect(Collectors.toList())));
        DynamicObject[] existDys = this.queryEmpPosOrgRelList(pendingIdList);

        Map<Long, DynamicObject> existDyMap = Arrays.stream(existDys).collect(Collectors.toMap(existDy -> existDy.getLong("id"), Function.identity(), (a, b) -> a));
        for (AttendPersonCurrModel attendPersonCurrModel : attendPersonCurrModels) {
            List<EmpPosOrgRel> empPosOrgRelList = attendPersonCurrModel.getEmpPosOrgRelList();
            for (EmpPosOrgRel empPosOrgRel : empPosOrgRelList) {
                Long boId = empPosOrgRel.getBid();
                DynamicObject dynamicObject = existDyMap.get(boId);
                if (dynamicObject != null) {
                    WtbsBusinessUtils.propertyCopyToDynamicObject(empPosOrgRel, dynamicObject);
                    updateDyData.add(dynamicObject);
                } else {
                    // A new row gets the copied properties, the person links, an optional
                    // employee, then id, empposorgrel and number from the relation.
                    DynamicObject depEmpJobDO = new DynamicObject(
                            MetadataServiceHelper.getDataEntityType("wtp_depempjob"));
                    WtbsBusinessUtils.propertyCopyToDynamicObject(empPosOrgRel, depEmpJobDO);
                    depEmpJobDO.set("person",
                            attendPersonCurrModel.getBoid());
                    depEmpJobDO.set("attperson",
                            attendPersonCurrModel.getBoid());

                    Employee employee = attendPersonCurrModel.getEmployee();
                    if (employee != null)
                        depEmpJobDO.set("employee",
                                employee.getBid());

                    // The id and empposorgrel value both take the relation bid, so a later run
                    // finds this row as an existing one.
                    depEmpJobDO.set("id", empPosOrgRel.getBid());
                    depEmpJobDO.set("empposorgrel", empPosOrgRel.getBid());
                    // The number is set from the business number after the copy, so it holds that
                    // value on new rows.
                    depEmpJobDO.set("number",
                            empPosOrgRel.getBusiNumber());
                    insertDyData.add(depEmpJobDO);
                }
            }
        }
        if (doOrmData) {
            if (!CollectionUtils.isEmpty(insertDyData)) {
                depEmpJobPersonHelper.save(insertDyData.toArray(new DynamicObject[0]));
            }
            if (!CollectionUtils.isEmpty(updateDyData)) {
                depEmpJobPersonHelper.update(updateDyData.toArray(new DynamicObject[0]));
            }
        }
        resultDyData.addAll(insertDyData);
        resultDyData.addAll(updateDyData);
        return resultDyData;
    }

    /**
     * Loads full wtp_depempjob rows whose id is in the given list.
     */
    private DynamicObject[] queryEmpPosOrgRelList(List<Long> idList) {
        QFilter[] depempIdFilters = {new QFilter("id", "in", idList)};
        return depEmpJobPersonHelper.loadDynamicObjectArray(depempIdFilters);
    }

    /**
     * Prefers boid, falls back to the Person bid, and returns null when both are missing.
     */
    private Long getPersonId(AttendPersonCurrModel attendPersonModel) {
        Long personId = attendPersonModel.getBoid();
        if (personId != null) {
            return personId;
        }
        Person person = attendPersonModel.getPerson();
        if (person == null) {
            return personId;
        }
        return person.getBid();
    }
}
