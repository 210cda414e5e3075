/*
 * Adds person-level data on top of AttFileAuthBase: gender as a Long id plus a separate name
 * string, two labor-relation references, a head image string and an AgreedLocation. AttFileAuth
 * and AttFileInfo reach it through their attPerson field.
 */
package kd.wtc.wtbs.common.model.attfileauth;

import java.io.Serializable;

/**
 * 人员基本信息
 */
public class AttPerson extends AttFileAuthBase implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * 性别
     */
    private Long gender;
    /**
     * 性别名称
     */
	private String genderName;
	/**
	 * 用工关系
	 */
    private AttFileAuthBase laborRelType;
	/**
	 * 劳动关系
	 */
	private AttFileAuthBase laborRelStatus;
	/**
	 * 人员头像
	 */
	private String headsculpture;
	/**
	 * 关联的约定工作地点信息
	 */
	private AgreedLocation agreedLocation;

	/**
	 * gender and genderName have separate setters, and nothing keeps the id and the name
	 * consistent with each other.
	 */
	public Long getGender() {
		return gender;
	}

	public void setGender(Long gender) {
		this.gender = gender;
	}

	public AttFileAuthBase getLaborRelType() {
		return laborRelType;
	}

	public void setLaborRelType(AttFileAuthBase laborRelType) {
		this.laborRelType = laborRelType;
	}

	public AttFileAuthBase getLaborRelStatus() {
		return laborRelStatus;
	}

	public void setLaborRelStatus(AttFileAuthBase laborRelStatus) {
		this.laborRelStatus = laborRelStatus;
	}

	/**
	 * Stored as a plain string, with no check of its format or content here.
	 */
	public String getHeadsculpture() {
		return headsculpture;
	}

	public void setHeadsculpture(String headsculpture) {
		this.headsculpture = headsculpture;
	}

	public AgreedLocation getAgreedLocation() {
		return agreedLocation;
	}

	public void setAgreedLocation(AgreedLocation agreedLocation) {
		this.agreedLocation = agreedLocation;
	}

	public String getGenderName() {
		return genderName;
	}

	public void setGenderName(String genderName) {
		this.genderName = genderName;
	}
}
