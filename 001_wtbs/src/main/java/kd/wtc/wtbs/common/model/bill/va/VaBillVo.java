/*
 * Binds the generic bill model to VaBillEntryEntityVo entries and fixes its serialized version.
 */
package kd.wtc.wtbs.common.model.bill.va;

import java.io.Serializable;

import kd.wtc.wtbs.common.model.bill.BillVo;

public class VaBillVo extends BillVo<VaBillEntryEntityVo> implements Serializable {
    /**
     * Keeping this value unchanged lets objects serialized earlier still deserialize after the
     * class is recompiled.
     */
    private static final long serialVersionUID = -5419617058245111737L;
}
