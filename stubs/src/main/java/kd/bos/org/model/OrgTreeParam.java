// Stand-in for the host platform (not part of the product): which org view a tree query reads.
package kd.bos.org.model;

import java.io.Serializable;

public class OrgTreeParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orgViewNumber;

    public String getOrgViewNumber() {
        return orgViewNumber;
    }

    public void setOrgViewNumber(String orgViewNumber) {
        this.orgViewNumber = orgViewNumber;
    }
}
