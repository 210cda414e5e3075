/*
 * Groups one person's attendance-file data into a single Serializable object with five
 * independent, nullable parts: person, file, assignment, cmpEmp and compute check. It also extends
 * AttFileAuthBase, whereas AttFileInfo carries the same five fields without that base class.
 */
package kd.wtc.wtbs.common.model.attfileauth;

import java.io.Serializable;

/**
 * 异动信息
 */
public class AttFileAuth extends AttFileAuthBase implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * 人员
     */
    private AttPerson attPerson;
	/**
	 * 异动
	 */
	private AttFile attFile;
	/**
	 * 兼职信息
	 */
	private Assign assign;
	/**
	 * 任职经历信息
	 */
	private CmpEmp cmpEmp;
	/**
	 * 计算校验
	 */
	private ComputeCheck computeCheck;

	public AttPerson getAttPerson() {
		return attPerson;
	}

	public void setAttPerson(AttPerson attPerson) {
		this.attPerson = attPerson;
	}

	public AttFile getAttFile() {
		return attFile;
	}

	public void setAttFile(AttFile attFile) {
		this.attFile = attFile;
	}

	/**
	 * Static accessor that returns the fixed value 1L; it reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Assign getAssign() {
		return assign;
	}

	public void setAssign(Assign assign) {
		this.assign = assign;
	}

	public ComputeCheck getComputeCheck() {
		return computeCheck;
	}

	public void setComputeCheck(ComputeCheck computeCheck) {
		this.computeCheck = computeCheck;
	}

	public CmpEmp getCmpEmp() {
        return cmpEmp;
    }

    public void setCmpEmp(CmpEmp cmpEmp) {
        this.cmpEmp = cmpEmp;
    }
}
