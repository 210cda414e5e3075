/*
 * Extends the shared bill entry model with a special type string, a method id and a list of
 * sub-entry records. Each setter returns this, so calls can be chained.
 */
package kd.wtc.wtbs.common.model.bill.va;

import java.io.Serializable;
import java.util.List;

import kd.wtc.wtbs.common.model.bill.BillEntryEntityVo;

public class VaBillEntryEntityVo extends BillEntryEntityVo implements Serializable {
    private String specialVaType;

    private long spVaMethodId;

    //子单据明细
    private List<VaBillSubEntryVo> vaSubEntryVoList;

    public String getSpecialVaType() {
        return specialVaType;
    }

    public VaBillEntryEntityVo setSpecialVaType(String specialVaType) {
        this.specialVaType = specialVaType;
        return this;
    }

    public long getSpVaMethodId() {
        return spVaMethodId;
    }

    /**
     * spVaMethodId is a primitive long, so it reads 0 until set.
     */
    public VaBillEntryEntityVo setSpVaMethodId(long spVaMethodId) {
        this.spVaMethodId = spVaMethodId;
        return this;
    }

    /**
     * Null until set, so callers must check before iterating over the sub-entries.
     */
    public List<VaBillSubEntryVo> getVaSubEntryVoList() {
        return vaSubEntryVoList;
    }

    public VaBillEntryEntityVo setVaSubEntryVoList(List<VaBillSubEntryVo> vaSubEntryVoList) {
        this.vaSubEntryVoList = vaSubEntryVoList;
        return this;
    }
}
