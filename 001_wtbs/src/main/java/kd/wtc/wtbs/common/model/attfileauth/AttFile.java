/*
 * Extends AttFileHistoryBase, so each instance carries boid, vid, number and the three effective
 * dates, and adds references to related records typed as AttFileAuthBase, a tag typed as
 * AttTagBase, and card and fileType as strings. AttFileAuth and AttFileInfo hold an instance in
 * their attFile field, and every value is nullable and set on its own.
 */
package kd.wtc.wtbs.common.model.attfileauth;

import java.io.Serializable;

/**
 * 异动信息
 */
public class  AttFile extends AttFileHistoryBase implements Serializable {
	private static final long serialVersionUID = 1L;
	@Deprecated
	private String card;
	/**
	 * 所属行政组织
	 */
	private AttFileAuthBase org;
	/**
	 * 所属归属行政组织
	 */
	private AttFileAuthBase affiliateAdminOrg;
	private AttFileAuthBase empGroup;
	private AttFileAuthBase dependency;
	private AttFileAuthBase dependencyType;
	/**
	 * Same concept as Assign.workplace but typed as AttFileAuthBase instead of String.
	 */
	private AttFileAuthBase workPlace;
	/**
	 * A free string; nothing here checks it against a fixed set of values.
	 */
	private String fileType;
	/**
	 * Typed as AttTagBase rather than AttFileAuthBase, so it cannot hold the same objects as the
	 * other reference fields.
	 */
	private AttTagBase attTag;
	private AttFileAuthBase empPosOrgRel;

	@Deprecated
	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public AttFileAuthBase getOrg() {
		return org;
	}

	public void setOrg(AttFileAuthBase org) {
		this.org = org;
	}

	public AttFileAuthBase getAffiliateAdminOrg() {
		return affiliateAdminOrg;
	}

	public void setAffiliateAdminOrg(AttFileAuthBase affiliateAdminOrg) {
		this.affiliateAdminOrg = affiliateAdminOrg;
	}

	public AttFileAuthBase getEmpGroup() {
		return empGroup;
	}

	public void setEmpGroup(AttFileAuthBase empGroup) {
		this.empGroup = empGroup;
	}

	public AttFileAuthBase getDependency() {
		return dependency;
	}

	public void setDependency(AttFileAuthBase dependency) {
		this.dependency = dependency;
	}

	public AttFileAuthBase getDependencyType() {
		return dependencyType;
	}

	public void setDependencyType(AttFileAuthBase dependencyType) {
		this.dependencyType = dependencyType;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public AttTagBase getAttTag() {
		return attTag;
	}

	public void setAttTag(AttTagBase attTag) {
		this.attTag = attTag;
	}

	public AttFileAuthBase getWorkPlace() {
		return workPlace;
	}

	public void setWorkPlace(AttFileAuthBase workPlace) {
		this.workPlace = workPlace;
	}

    public AttFileAuthBase getEmpPosOrgRel() {
        return empPosOrgRel;
    }

    public void setEmpPosOrgRel(AttFileAuthBase empPosOrgRel) {
        this.empPosOrgRel = empPosOrgRel;
    }
}
