/*
 * Holds the id, boid, number and name shared by attendance-file base data; AgreedLocation and
 * AttTagBase extend it without adding fields. The business-ID property is spelled boid here but
 * boId in AttFileVersion, so name-based bean or JSON mapping treats the two as different
 * properties.
 */
package kd.wtc.wtbs.common.model.attfileauth;

import java.io.Serializable;

/**
 * 档案相关基础资料的公共信息
 */
public class AttFileAuthBase implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 主键ID
	 */
	private Long id;
	/**
	 * 业务ID
	 */
	private Long boid;
	/**
	 * 编码
	 */
	private String number;
	/**
	 * 名称
	 */
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getBoid() {
		return boid;
	}

	public void setBoid(Long boid) {
		this.boid = boid;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
