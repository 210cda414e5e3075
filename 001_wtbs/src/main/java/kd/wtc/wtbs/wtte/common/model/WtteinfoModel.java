/*
 * Mutable data holder for one person's record: ids and name, a row of cut-off dates for frozen,
 * account, lock, storage and confirm, error and reaccount times, a stop-evaluate flag, and who
 * froze, locked or stored the record and when. Every field is a wrapper type or Date, so any value
 * never set reads as null. Setters store exactly what they receive, and getters return the stored
 * references.
 */
package kd.wtc.wtbs.wtte.common.model;

import java.util.Date;

public class WtteinfoModel {

    /**
     * Kept apart from personid; both are boxed Long and may be null.
     */
    private Long id;
    private String personnumber;
    private String personname;
    private Date frozento;
    private Date accountto;
    private Date lockto;
    private Date storageto;
    private Date confirmto;
    private Date backtracktime;
    private Date accounterrortime;
    private Date allowreaccounttime;
    /**
     * Boxed Boolean with three states, true, false and null when never set; unboxing a null in a
     * condition throws NullPointerException.
     */
    private Boolean isstopevaluate;
    private Long personid;
    /**
     * Nothing ties frozenstartdate to frozenenddate, so a start later than the end is stored as
     * given.
     */
    private Date frozenstartdate;
    private Date frozenenddate;
    /**
     * The frozenerid, lockerid and storageerid fields pair with frozentime, locktime and
     * storagetime, but each is set separately, so one can be filled while its partner stays null.
     */
    private Long frozenerid;
    private Date frozentime;
    private Long lockerid;
    private Date locktime;
    private Long storageerid;
    private Date storagetime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPersonid() {
        return personid;
    }

    public void setPersonid(Long personid) {
        this.personid = personid;
    }

    public String getPersonnumber() {
        return personnumber;
    }

    public void setPersonnumber(String personnumber) {
        this.personnumber = personnumber;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    /**
     * Returns the stored Date itself, so changing it through the caller's reference changes this
     * model's state too.
     */
    public Date getFrozento() {
        return frozento;
    }

    /**
     * Accepts null and keeps the caller's Date reference without copying.
     */
    public void setFrozento(Date frozento) {
        this.frozento = frozento;
    }

    public Date getAccountto() {
        return accountto;
    }

    public void setAccountto(Date accountto) {
        this.accountto = accountto;
    }

    public Date getLockto() {
        return lockto;
    }

    public void setLockto(Date lockto) {
        this.lockto = lockto;
    }

    public Date getStorageto() {
        return storageto;
    }

    public void setStorageto(Date storageto) {
        this.storageto = storageto;
    }

    public Date getBacktracktime() {
        return backtracktime;
    }

    public void setBacktracktime(Date backtracktime) {
        this.backtracktime = backtracktime;
    }

    public Date getAccounterrortime() {
        return accounterrortime;
    }

    public void setAccounterrortime(Date accounterrortime) {
        this.accounterrortime = accounterrortime;
    }

    public Date getAllowreaccounttime() {
        return allowreaccounttime;
    }

    public void setAllowreaccounttime(Date allowreaccounttime) {
        this.allowreaccounttime = allowreaccounttime;
    }

    /**
     * Returns the boxed value, which can be null; callers must check before unboxing.
     */
    public Boolean getIsstopevaluate() {
        return isstopevaluate;
    }

    public void setIsstopevaluate(Boolean isstopevaluate) {
        this.isstopevaluate = isstopevaluate;
    }

    public Date getConfirmto() {
        return confirmto;
    }

    public void setConfirmto(Date confirmto) {
        this.confirmto = confirmto;
    }

    public Date getFrozenstartdate() {
        return frozenstartdate;
    }

    public void setFrozenstartdate(Date frozenstartdate) {
        this.frozenstartdate = frozenstartdate;
    }

    public Date getFrozenenddate() {
        return frozenenddate;
    }

    public void setFrozenenddate(Date frozenenddate) {
        this.frozenenddate = frozenenddate;
    }

    public Long getFrozenerid() {
        return frozenerid;
    }

    public void setFrozenerid(Long frozenerid) {
        this.frozenerid = frozenerid;
    }

    public Date getFrozentime() {
        return frozentime;
    }

    public void setFrozentime(Date frozentime) {
        this.frozentime = frozentime;
    }

    public Long getLockerid() {
        return lockerid;
    }

    public void setLockerid(Long lockerid) {
        this.lockerid = lockerid;
    }

    public Date getLocktime() {
        return locktime;
    }

    public void setLocktime(Date locktime) {
        this.locktime = locktime;
    }


    /**
     * Returns the storage operator id, which stays null until setStorageerid is called.
     */
    public Long getStorageerid() {
        return storageerid;
    }

    public void setStorageerid(Long storageerid) {
        this.storageerid = storageerid;
    }

    public Date getStoragetime() {
        return storagetime;
    }

    /**
     * Like the other date setters, it stores the reference directly with no range or null check.
     */
    public void setStoragetime(Date storagetime) {
        this.storagetime = storagetime;
    }
}
