/*
 * Generic serializable header of a bill. It holds an id, bill number, attPersonId, attFileBoId,
 * attFileVid, a parent id and a list of entries whose type is bounded by BillEntryEntityVo, so
 * subclasses such as VaInfoBo can be carried. The setters return the raw type BillVo for chaining,
 * so a chained expression no longer carries the type argument. NotNull and NotEmpty on billNo and
 * entryEntities take effect only when a Bean Validation validator checks the object. The setters
 * themselves accept null and empty values.
 */
package kd.wtc.wtbs.common.model.bill;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 单据值对象
 *
 */
public class BillVo<T extends BillEntryEntityVo> implements Serializable {

    private static final long serialVersionUID = 8448423964546799088L;
    /**
     * id
     */
    private long id;
    /**
     * 单据编号
     */
    @NotNull
    private String billNo;
    /**
     * 人员ID
     */
    private long attPersonId;
    /**
     * 考勤档案ID
     */
    private long attFileBoId;
    /**
     * 考勤档案VID
     */
    private long attFileVid;
    /**
     * 父级ID
     */
    private long parentId;
    /**
     * 分录列表
     */
    @NotEmpty
    private List<T> entryEntities;

    /**
     * All ids are primitive longs, so an unset id reads as 0.
     */
    public long getId() {
        return id;
    }

    public BillVo setId(long id) {
        this.id = id;
        return this;
    }

    public String getBillNo() {
        return billNo;
    }

    public BillVo setBillNo(String billNo) {
        this.billNo = billNo;
        return this;
    }

    public long getAttPersonId() {
        return attPersonId;
    }

    public BillVo setAttPersonId(long attPersonId) {
        this.attPersonId = attPersonId;
        return this;
    }

    public long getAttFileBoId() {
        return attFileBoId;
    }

    public BillVo setAttFileBoId(long attFileBoId) {
        this.attFileBoId = attFileBoId;
        return this;
    }

    public long getAttFileVid() {
        return attFileVid;
    }

    public BillVo setAttFileVid(long attFileVid) {
        this.attFileVid = attFileVid;
        return this;
    }

    public long getParentId() {
        return parentId;
    }

    public BillVo setParentId(long parentId) {
        this.parentId = parentId;
        return this;
    }

    /**
     * Returns the stored list itself, so adding or removing elements changes this bill's entries
     * directly.
     */
    public List<T> getEntryEntities() {
        return entryEntities;
    }

    public BillVo setEntryEntities(List<T> entryEntities) {
        this.entryEntities = entryEntities;
        return this;
    }
}
