/*
 * Returns the usable quota of one person, possibly across several deduction rule details: the
 * queried detail id, the person and attendance file ids, and one UsableQuotaQueryResult per
 * deduction rule. Unlike the request, the attendance file ids are primitive longs, so an unset
 * value reads as 0 rather than null. The result list is package-private and has no default, so it
 * is null until setResult is called.
 */
package kd.wtc.wtbs.common.deduction.usable;

import java.io.Serializable;
import java.util.List;

/**
 * 单个人员的可用额度（可以包括多个扣减规则明细的）
 *
 */
public class UsableQuotaQueryResp implements Serializable {


    private static final long serialVersionUID = 1940087962617719220L;

    /**
     * 扣减规则明细ID
     */
    private long id;

    /**
     * 人员ID
     */
    private long personId;

    /**
     * 考勤人员档案BOID
     */
    private long attFileBoId;

    /**
     * 考勤人员档案VID
     */
    private long attFileVId;

    /**
     * 每个扣减规则的额度详情
     */
    List<UsableQuotaQueryResult> result;

    public long getId() {
        return id;
    }

    public UsableQuotaQueryResp setId(long id) {
        this.id = id;
        return this;
    }

    public long getPersonId() {
        return personId;
    }

    public UsableQuotaQueryResp setPersonId(long personId) {
        this.personId = personId;
        return this;
    }

    public long getAttFileBoId() {
        return attFileBoId;
    }

    public UsableQuotaQueryResp setAttFileBoId(long attFileBoId) {
        this.attFileBoId = attFileBoId;
        return this;
    }

    public long getAttFileVId() {
        return attFileVId;
    }

    public UsableQuotaQueryResp setAttFileVId(long attFileVId) {
        this.attFileVId = attFileVId;
        return this;
    }

    public List<UsableQuotaQueryResult> getResult() {
        return result;
    }

    /**
     * Keeps the given list reference rather than copying it; returning this lets a response be
     * built in one chain.
     */
    public UsableQuotaQueryResp setResult(List<UsableQuotaQueryResult> result) {
        this.result = result;
        return this;
    }

    @Override
    public String toString() {
        return "UsableQuotaQueryResp{" +
                "id=" + id +
                ", personId=" + personId +
                ", attFileBoId=" + attFileBoId +
                ", attFileVId=" + attFileVId +
                ", result=" + result +
                '}';
    }
}
