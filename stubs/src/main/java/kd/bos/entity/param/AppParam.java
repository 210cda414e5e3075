// Stand-in for the host platform (not part of the product): names one application's parameters at one org.
package kd.bos.entity.param;

import java.io.Serializable;

public class AppParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appId;
    private Long orgId;

    public AppParam() {
    }

    public AppParam(String appId, Long orgId) {
        this.appId = appId;
        this.orgId = orgId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Override
    public String toString() {
        return appId + "@" + orgId;
    }
}
