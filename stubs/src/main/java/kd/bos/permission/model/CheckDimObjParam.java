// Stand-in for the host platform (not part of the product): one object (id and its org) to check a permission on.
package kd.bos.permission.model;

import java.io.Serializable;

public class CheckDimObjParam implements Serializable {
    private static final long serialVersionUID = 1L;
    private Object id;
    private long dimensionOrg;

    public void setId(Object id) {
        this.id = id;
    }

    public long getDimensionOrg() {
        return dimensionOrg;
    }

    public void setDimensionOrg(long dimensionOrg) {
        this.dimensionOrg = dimensionOrg;
    }
}
