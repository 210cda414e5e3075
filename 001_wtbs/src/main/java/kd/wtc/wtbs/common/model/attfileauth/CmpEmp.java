/*
 * Holds a boxed id and a manage-scope reference; unlike the other models in this package, it does
 * not implement Serializable.
 */
package kd.wtc.wtbs.common.model.attfileauth;

/**
 * 任职经历信息
 */
public class CmpEmp {
	/**
     * 主键ID
     */
    private Long boId;
    /**
     * 管理范围
     */
	private AttFileAuthBase manageScope;

	/**
	 * Leaves both boId and manageScope null.
	 */
	public CmpEmp() {
    }

    /**
     * Sets only manageScope; boId stays null until setBoId is called.
     */
    public CmpEmp(AttFileAuthBase manageScope) {
        this.manageScope=manageScope;
    }

    public AttFileAuthBase getManageScope() {
        return manageScope;
    }

    public Long getBoId() {
        return boId;
    }

    public void setBoId(Long boId) {
        this.boId = boId;
    }

    public void setManageScope(AttFileAuthBase manageScope) {
        this.manageScope = manageScope;
    }
}
