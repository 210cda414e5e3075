/*
 * Holds one application's config as read from JSON: a profile name, a bean map from key prefix to
 * class name, and a params map. merge lays another instance over this one in place, so the default
 * config absorbs a profile-specific one. It is serializable, and the subclass adds fields used
 * only by the base application.
 */
package kd.wtc.wtbs.common.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kd.wtc.wtbs.common.util.WTCMaps;

class WTCAppConfigData implements Serializable {

    private static final long serialVersionUID = -1684039838457220798L;
    /**
     * 服务应用配置的ActiveProfile
     */
    private String activeProfile;

    /**
     * 服务KeyPrefix-> 服务类名
     */
    private Map<String, String> beans = new HashMap<>(100);

    /**
     * 系统参数
     */
    private Map<String, Object> params;

    /**
     * Changes this object and leaves the argument untouched. Incoming entries win on key clashes.
     * activeProfile is never copied, so the caller sets it separately. Null or empty incoming maps
     * leave the existing ones as they are.
     */
    public void merge(WTCAppConfigData appConfigData) {
        if (appConfigData == null) {
            return;
        }
        if (WTCMaps.isNotEmpty(appConfigData.getBeans())) {
            // A null map on this side gets a new HashMap holding the incoming entries, so the
            // caller's map is never shared.
            if (this.beans == null) {
                this.beans = new HashMap<>(appConfigData.getBeans());
            }
            this.beans.putAll(appConfigData.getBeans());
        }
        if (WTCMaps.isNotEmpty(appConfigData.getParams())) {
            if (this.params == null) {
                this.params = new HashMap<>(appConfigData.getParams());
            }
            this.params.putAll(appConfigData.getParams());
        }
    }

    public String getActiveProfile() {
        return activeProfile;
    }

    public void setActiveProfile(String activeProfile) {
        this.activeProfile = activeProfile;
    }

    public Map<String, String> getBeans() {
        return beans;
    }

    public void setBeans(Map<String, String> beans) {
        this.beans = beans;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "WTCAppConfigTemplate{" +
            "profile='" + activeProfile + '\'' +
            ", beans=" + beans +
            ", params=" + params +
            '}';
    }
}
