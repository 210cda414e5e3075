/*
 * Collects error messages for bills, keyed by the detail id described in the field comment.
 * getErrorInfos creates the map on first use, so callers always receive a non-null, writable map.
 * merge folds one instance into another.
 */
package kd.wtc.wtbs.common.model.bill;

import org.apache.commons.collections4.MapUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public class BillFailInfo implements Serializable {

    private static final long serialVersionUID = 8065192048389340507L;

    /**
     * 错误信息
     * key:单据详情ID
     * value: 错误信息
     */
    private Map<Long,String> errorInfos;

    @Nonnull
    public Map<Long, String> getErrorInfos() {
        if (errorInfos == null) {
            errorInfos = new HashMap<>(16);
        }
        return errorInfos;
    }

    public BillFailInfo(Map<Long, String> errorInfos) {
        this.errorInfos = errorInfos;
    }

    /**
     * If base is null, target is returned, so the result is null when both are null. Otherwise
     * target's entries are copied into base, where a duplicate key takes target's message, and
     * base is returned.
     */
    public static BillFailInfo merge(BillFailInfo base,BillFailInfo target){
        if (base == null){
            return target;
        }
        if (target != null && MapUtils.isNotEmpty(target.errorInfos)) {
            base.getErrorInfos().putAll(target.errorInfos);
        }
        return base;
    }

    @Override
    public String toString() {
        return "BillFailInfo{" +
                ", errorInfos=" + errorInfos +
                '}';
    }
}
