/*
 * A serializable value holder for eleven employee attributes used as limit criteria: gender, age,
 * begin service date, entry date, regular date, labor relation status, job level, job grade,
 * obseq, workplace and dependency type. Every field is a nullable wrapper type with a plain getter
 * and setter. There is no constructor besides the default one and no validation, so any field may
 * be left null, and the rest of the object stays usable. toString prints all eleven fields in
 * declaration order.
 */
package kd.wtc.wtbs.common.bill;

import java.io.Serializable;
import java.util.Date;

/**
 * 档案限制范围实体
 * 包含性别信息、年龄信息等
 */
public class AttfileLimitScope implements Serializable {
    /**
     * Fixed explicitly so that serialized instances keep the same version check across
     * recompilation instead of relying on a computed default.
     */
    private static final long serialVersionUID = 2942692161783147781L;
    /**
     * 性别
     */
    private Long gender;
    /**
     * 年龄
     */
    private Integer age;

    /**
     * 开始从业时间
     */
    private Date beginservicedate;

    /**
     * 入职日期
     */
    private Date entrydate;

    /**
     * 转正日期
     */
    private Date regulardate;

    /**
     * 用工关系
     */
    private Long laborrelstatus;

    /**
     * 职位等级
     */
    private Long joblevel;

    /**
     * 职务级别
     */
    private Long jobgrade;

    /**
     * 职务序列
     */
    private Long obseq;

    /**
     * 工作地点
     */
    private Long workplace;
    /**
     * 需扶养人信息：扶养关系
     */
    private Long dependencytype;

    /**
     * 获取性别信息
     *
     * @return
     */
    public Long getGender() {
        return gender;
    }

    /**
     * 设置性别信息
     *
     * @param gender
     */
    public void setGender(Long gender) {
        this.gender = gender;
    }

    /**
     * 获取年龄信息
     *
     * @return
     */
    public Integer getAge() {
        // Age is an Integer rather than an int, so an unset age reads back as null, not 0, and
        // callers must null-check before unboxing.
        return age;
    }

    /**
     * 设置年龄信息
     *
     * @param age
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * 获取开始从业日期
     *
     * @return
     */
    public Date getBeginservicedate() {
        // Returns the stored Date object itself, not a copy, so a caller that mutates it also
        // changes the date held by this scope.
        return beginservicedate;
    }

    /**
     * 设置开始从业日期
     *
     * @param beginservicedate
     */
    public void setBeginservicedate(Date beginservicedate) {
        // Keeps the caller's Date reference, so later changes to that object show through here;
        // null clears the value.
        this.beginservicedate = beginservicedate;
    }

    /**
     * 获取入职日期
     *
     * @return
     */
    public Date getEntrydate() {
        return entrydate;
    }

    /**
     * 设置入职日期
     *
     * @param entrydate
     */
    public void setEntrydate(Date entrydate) {
        this.entrydate = entrydate;
    }

    /**
     * 获取转正日期
     *
     * @return
     */
    public Date getRegulardate() {
        return regulardate;
    }

    /**
     * 设置转正日期
     *
     * @param regulardate
     */
    public void setRegulardate(Date regulardate) {
        this.regulardate = regulardate;
    }

    /**
     * 获取用工关系
     *
     * @return
     */
    public Long getLaborrelstatus() {
        return laborrelstatus;
    }

    /**
     * 设置用工关系
     *
     * @param laborrelstatus
     */
    public void setLaborrelstatus(Long laborrelstatus) {
        this.laborrelstatus = laborrelstatus;
    }

    /**
     * 获取职位等级
     *
     * @return
     */
    public Long getJoblevel() {
        return joblevel;
    }

    /**
     * 设置职位等级
     *
     * @param joblevel
     */
    public void setJoblevel(Long joblevel) {
        this.joblevel = joblevel;
    }

    /**
     * 获取职务级别
     *
     * @return
     */
    public Long getJobgrade() {
        return jobgrade;
    }

    /**
     * 设置职务级别
     *
     * @param jobgrade
     */
    public void setJobgrade(Long jobgrade) {
        this.jobgrade = jobgrade;
    }

    /**
     * 获取职务序列
     *
     * @return
     */
    public Long getObseq() {
        return obseq;
    }

    /**
     * 设置职务序列
     *
     * @param obseq
     */
    public void setObseq(Long obseq) {
        this.obseq = obseq;
    }

    /**
     * 获取工作地点
     *
     * @return
     */
    public Long getWorkplace() {
        return workplace;
    }

    /**
     * 设置工作地点
     *
     * @param workplace
     */
    public void setWorkplace(Long workplace) {
        this.workplace = workplace;
    }

    /**
     * 获取扶养关系
     * @return
     */
    public Long getDependencytype() {
        return dependencytype;
    }

    /**
     * 设置扶养关系
     * @param dependencytype
     */
    public void setDependencytype(Long dependencytype) {
        this.dependencytype = dependencytype;
    }

    /**
     * Built by string concatenation, so null fields print as "null" and dates use Date's default
     * text form in the JVM time zone.
     */
    @Override
    public String toString(){
        return "AttfileLimitScope{" +
                "gender=" + gender +
                ", age=" + age +
                ", beginservicedate=" + beginservicedate +
                ", entrydate=" + entrydate +
                ", regulardate=" + regulardate +
                ", laborrelstatus=" + laborrelstatus +
                ", joblevel=" + joblevel +
                ", jobgrade=" + jobgrade +
                ", obseq=" + obseq +
                ", workplace=" + workplace +
                ", dependencytype=" + dependencytype +
                '}';
    }
}
