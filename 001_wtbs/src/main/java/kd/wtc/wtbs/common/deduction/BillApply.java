/*
 * Holds one application bill: its person and file identifiers, type and apply time, plus a list of
 * BillApplyEntry lines. QTApplyReq carries these bills, and QTAtomApplyResponse can name one of
 * them as the failing bill. Most setters return this, so a bill can be built in one chained
 * expression. setLoggingProcess and setApplyTime return void and so must end a chain. The entry
 * list is created on first read, so callers can add lines without a null check, and
 * getNonZeroDeductRuleVidList reads through that same getter.
 */
package kd.wtc.wtbs.common.deduction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 申请单
 *
 */
public class BillApply implements Serializable {

    private static final long serialVersionUID = 5159222822236220097L;

    private long id;
    private String billNo;
    /**
     * 人员标识
     */
    private long personId;
    private long attFileBoId;
    /**
     * 档案版本标识
     */
    private long attFileVId;
    /**
     * 父单据标识
     */
    private long parentId;
    /**
     * 单据类型
     */
    private int billType;
    /**
     * 是否记录执行过程
     */
    private boolean isLoggingProcess;
    /**
     * 申请明细列表
     */
    private List<BillApplyEntry> entryEntities;
    /**
     * 申请时间
     */
    private Date applyTime = new Date();

    /**
     * 明细中非零的扣减规则标识列表
     *
     * @return 扣减规则标识列表
     */
    public List<Long> getNonZeroDeductRuleVidList() {
        // Reads entries through getEntryEntities, so an unset list gives an empty result rather
        // than an exception. Ids of zero or below are dropped, while order and duplicates are
        // kept: entry rule ids 5, 0, 7, 5 give [5, 7, 5].
        return this.getEntryEntities().stream().map(BillApplyEntry::getDeductionRuleId).filter(ele -> ele > 0).collect(Collectors.toList());
    }

    public long getId() {
        return id;
    }

    public BillApply setId(long id) {
        this.id = id;
        return this;
    }

    public String getBillNo() {
        return billNo;
    }

    public BillApply setBillNo(String billNo) {
        this.billNo = billNo;
        return this;
    }

    public long getPersonId() {
        return personId;
    }

    public BillApply setPersonId(long personId) {
        this.personId = personId;
        return this;
    }

    public long getAttFileBoId() {
        return attFileBoId;
    }

    public BillApply setAttFileBoId(long attFileBoId) {
        this.attFileBoId = attFileBoId;
        return this;
    }

    public long getAttFileVId() {
        return attFileVId;
    }

    public BillApply setAttFileVId(long attFileVId) {
        this.attFileVId = attFileVId;
        return this;
    }

    public long getParentId() {
        return parentId;
    }

    public BillApply setParentId(long parentId) {
        this.parentId = parentId;
        return this;
    }

    public int getBillType() {
        return billType;
    }

    public BillApply setBillType(int billType) {
        this.billType = billType;
        return this;
    }

    public boolean isLoggingProcess() {
        return isLoggingProcess;
    }

    public void setLoggingProcess(boolean loggingProcess) {
        isLoggingProcess = loggingProcess;
    }

    public List<BillApplyEntry> getEntryEntities() {
        // The new list is stored on the field, so setEntryEntities(null) clears the lines only
        // until the next read. That read returns a fresh empty list, and lines added to it stay
        // attached to this bill.
        if (this.entryEntities == null) {
            this.entryEntities = new ArrayList<>(10);
        }
        return entryEntities;
    }

    public BillApply setEntryEntities(List<BillApplyEntry> entryEntities) {
        this.entryEntities = entryEntities;
        return this;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    @Override
    public String toString() {
        // Entry lines print through their own toString, so each line's split list also appears in
        // the output.
        return "BillApply{" +
                "id=" + id +
                ", billNo='" + billNo + '\'' +
                ", personId=" + personId +
                ", attFileBoId=" + attFileBoId +
                ", attFileVId=" + attFileVId +
                ", parentId=" + parentId +
                ", billType=" + billType +
                ", applyTime=" + applyTime +
                ", entryEntities=" + entryEntities +
                '}';
    }
}
