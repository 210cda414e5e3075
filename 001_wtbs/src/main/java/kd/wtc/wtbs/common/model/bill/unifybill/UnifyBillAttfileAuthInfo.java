/*
 * Holds the result of checking the applicant's rights over attendance files: the files the
 * applicant has rights to, the files without such rights, a success flag and a map of dates
 * lacking rights. Each list and the map stay null until set, and success reads false by default.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 档案权限信息
 */
public class UnifyBillAttfileAuthInfo {

    /**
     * 申请人有所档案的权限的所有档案
     */
    private List<DynamicObject> hasAuth;

    /**
     * 申请人没有所档案的权限的所有档案
     */
    private List<DynamicObject> nonAuth;

    private boolean success;

    /**
     * 申请人对这些档案没有权限的日期
     */
    private Map<Date, Date> nonAuthDate;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DynamicObject> getHasAuth() {
        return hasAuth;
    }

    public void setHasAuth(List<DynamicObject> hasAuth) {
        this.hasAuth = hasAuth;
    }

    public List<DynamicObject> getNonAuth() {
        return nonAuth;
    }

    public void setNonAuth(List<DynamicObject> nonAuth) {
        this.nonAuth = nonAuth;
    }

    /**
     * Both keys and values are Date. The map is returned by reference, so a caller that modifies
     * it changes this object.
     */
    public Map<Date, Date> getNonAuthDate() {
        return nonAuthDate;
    }

    public void setNonAuthDate(Map<Date, Date> nonAuthDate) {
        this.nonAuthDate = nonAuthDate;
    }
}
