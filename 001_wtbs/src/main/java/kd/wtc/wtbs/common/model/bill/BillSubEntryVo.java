/*
 * Serializable holder for a single detail id; its setter returns this so it can be chained right
 * after construction.
 */
package kd.wtc.wtbs.common.model.bill;

import java.io.Serializable;

public class BillSubEntryVo implements Serializable {

    private static final long serialVersionUID = 0L;

    // 明细ID
    private long detailId;


    public long getDetailId() {
        return detailId;
    }

    public BillSubEntryVo setDetailId(long detailId) {
        this.detailId = detailId;
        return this;
    }
}
