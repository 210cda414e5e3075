/*
 * Plain serializable holder for one person's current HR data. It keeps the person id, one record
 * each for the person, its properties, trial period, employee, entry and job relations, fertility
 * info and contract work location, and lists of manage scopes and position-org relations. Each
 * record type extends TimeSeqVersion, so besides its own fields it carries version data. The
 * getters and setters only store and return references: a list passed in is the same list later
 * returned, so changes made by either side are shared.
 */
package kd.wtc.wtbs.business.model.attendperson;

import java.io.Serializable;
import java.util.List;

/**
 * The current person data of one person, gathered for the attendance person sync: the person, its
 * properties and relations, and its manage scopes and position relations.
 */
public class AttendPersonCurrModel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Key of the person that all other fields belong to.
     */
    private Long boid;
    private Person person;
    /**
     * Person properties are split into a non-time-sequenced record and a time-sequenced record.
     */
    private PerNonTsProp perNonTsProp;
    private PerTsProp perTsProp;
    private TrialPeriod trialPeriod;
    private Employee employee;
    private EmpEntRel empEntRel;
    private EmpJobRel empJobRel;
    private FertilityInfo fertilityInfo;
    private ContrWorkLoc contrWorkLoc;
    /**
     * A person can have several manage scopes and several position-org relations, so these two are
     * lists; either one is null until it is set.
     */
    private List<CmpEmp> cmpEmpList;
    private List<EmpPosOrgRel> empPosOrgRelList;

    public Long getBoid() {
        return boid;
    }

    public void setBoid(Long boid) {
        this.boid = boid;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public PerNonTsProp getPerNonTsProp() {
        return perNonTsProp;
    }

    public void setPerNonTsProp(PerNonTsProp perNonTsProp) {
        this.perNonTsProp = perNonTsProp;
    }

    public PerTsProp getPerTsProp() {
        return perTsProp;
    }

    public void setPerTsProp(PerTsProp perTsProp) {
        this.perTsProp = perTsProp;
    }

    public TrialPeriod getTrialPeriod() {
        return trialPeriod;
    }

    public void setTrialPeriod(TrialPeriod trialPeriod) {
        this.trialPeriod = trialPeriod;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public EmpEntRel getEmpEntRel() {
        return empEntRel;
    }

    public void setEmpEntRel(EmpEntRel empEntRel) {
        this.empEntRel = empEntRel;
    }

    public EmpJobRel getEmpJobRel() {
        return empJobRel;
    }

    public void setEmpJobRel(EmpJobRel empJobRel) {
        this.empJobRel = empJobRel;
    }

    public FertilityInfo getFertilityInfo() {
        return fertilityInfo;
    }

    public void setFertilityInfo(FertilityInfo fertilityInfo) {
        this.fertilityInfo = fertilityInfo;
    }

    public ContrWorkLoc getContrWorkLoc() {
        return contrWorkLoc;
    }

    public void setContrWorkLoc(ContrWorkLoc contrWorkLoc) {
        this.contrWorkLoc = contrWorkLoc;
    }

    public List<CmpEmp> getCmpEmpList() {
        return cmpEmpList;
    }

    public void setCmpEmpList(List<CmpEmp> cmpEmpList) {
        this.cmpEmpList = cmpEmpList;
    }

    public List<EmpPosOrgRel> getEmpPosOrgRelList() {
        return empPosOrgRelList;
    }

    public void setEmpPosOrgRelList(List<EmpPosOrgRel> empPosOrgRelList) {
        this.empPosOrgRelList = empPosOrgRelList;
    }
}
