/*
 * Base class for versioned records: it holds an id, a version id, a number, and the first, current
 * and end effective dates, and AttFile inherits all of them. Setters store Date references as
 * given, so changing a Date after passing it in also changes the stored value.
 */
package kd.wtc.wtbs.common.model.attfileauth;

import java.io.Serializable;
import java.util.Date;

/**
 * 有历史档案基类
 */
public class AttFileHistoryBase implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 主键ID
	 */
	private Long boid;
	/**
	 * 版本ID
	 */
	private Long vid;
	/**
	 * 编号
	 */
	private String number;
	/**
	 * 最初生效时间
	 */
	private Date firstBsed;
    /**
     * 生效时间
     */
	private Date bsed;
    /**
     * 失效时间
     */
	private Date bsled;

	public Date getFirstBsed() {
		return firstBsed;
	}

	public void setFirstBsed(Date firstBsed) {
		this.firstBsed = firstBsed;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * Boxed Long, so null means the id was never set and stays distinct from 0.
	 */
	public Long getBoid() {
		return boid;
	}

	public void setBoid(Long boid) {
		this.boid = boid;
	}

	public Long getVid() {
		return vid;
	}

	public void setVid(Long vid) {
		this.vid = vid;
	}

	/**
	 * No relation between bsed, bsled and firstBsed is enforced; any of them may be null or out of
	 * order.
	 */
	public Date getBsed() {
		return bsed;
	}

	public void setBsed(Date bsed) {
		this.bsed = bsed;
	}

	public Date getBsled() {
		return bsled;
	}

	public void setBsled(Date bsled) {
		this.bsled = bsled;
	}
}
