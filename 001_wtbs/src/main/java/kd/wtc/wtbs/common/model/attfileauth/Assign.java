/*
 * Extends AttFileAuthBase with references to company, admin org, position, job, position status
 * and position type, each itself an AttFileAuthBase, plus a workplace held as a plain string.
 * AttFileAuth and AttFileInfo reach an instance through their assign field.
 */
package kd.wtc.wtbs.common.model.attfileauth;

import java.io.Serializable;

/**
 * 兼职信息
 */
public class Assign extends AttFileAuthBase implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Reached only through deprecated accessors; AttFileAuth and AttFileInfo each hold their own
	 * cmpEmp field typed as CmpEmp rather than this AttFileAuthBase.
	 */
	@Deprecated
	private AttFileAuthBase cmpEmp;
	private AttFileAuthBase company;
	private AttFileAuthBase adminOrg;
	private AttFileAuthBase position;
	private AttFileAuthBase job;
	private AttFileAuthBase posStatus;
	private AttFileAuthBase posType;
	/**
	 * A String here, while AttFile.workPlace is an AttFileAuthBase, so values cannot be moved
	 * between the two fields directly.
	 */
	private String workplace;

	@Deprecated
	public AttFileAuthBase getCmpEmp() {
		return cmpEmp;
	}

	@Deprecated
	public void setCmpEmp(AttFileAuthBase cmpEmp) {
		this.cmpEmp = cmpEmp;
	}

	public AttFileAuthBase getCompany() {
		return company;
	}

	public void setCompany(AttFileAuthBase company) {
		this.company = company;
	}

	public AttFileAuthBase getAdminOrg() {
		return adminOrg;
	}

	public void setAdminOrg(AttFileAuthBase adminOrg) {
		this.adminOrg = adminOrg;
	}

	public AttFileAuthBase getPosition() {
		return position;
	}

	public void setPosition(AttFileAuthBase position) {
		this.position = position;
	}

	public AttFileAuthBase getJob() {
		return job;
	}

	public void setJob(AttFileAuthBase job) {
		this.job = job;
	}

	public AttFileAuthBase getPosStatus() {
		return posStatus;
	}

	public void setPosStatus(AttFileAuthBase posStatus) {
		this.posStatus = posStatus;
	}

	public AttFileAuthBase getPosType() {
		return posType;
	}

	public void setPosType(AttFileAuthBase posType) {
		this.posType = posType;
	}

	public String getWorkplace() {
		return workplace;
	}

	public void setWorkplace(String workplace) {
		this.workplace = workplace;
	}

}
