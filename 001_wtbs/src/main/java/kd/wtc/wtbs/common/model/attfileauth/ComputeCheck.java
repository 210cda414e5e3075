/*
 * Adds three nullable dates to AttFileAuthBase; no order between storageto, accountTo and lockTo
 * is enforced.
 */
package kd.wtc.wtbs.common.model.attfileauth;

import java.io.Serializable;
import java.util.Date;

/**
 * 计算校验
 */
public class ComputeCheck extends AttFileAuthBase implements Serializable {

	private static final long serialVersionUID = 9038455379140077475L;
	/**
	 * The accessors are named getStorageto and setStorageto, following this field's lower-case
	 * "to".
	 */
	private Date storageto;
	/**
	 * 核算至
	 */
	private Date accountTo;
	/**
	 * 锁定至
	 */
	private Date lockTo;

	public Date getStorageto() {
		return storageto;
	}

	public void setStorageto(Date storageto) {
		this.storageto = storageto;
	}

	public Date getAccountTo() {
		return accountTo;
	}

	public void setAccountTo(Date accountTo) {
		this.accountTo = accountTo;
	}

	public Date getLockTo() {
		return lockTo;
	}

	public void setLockTo(Date lockTo) {
		this.lockTo = lockTo;
	}

}
