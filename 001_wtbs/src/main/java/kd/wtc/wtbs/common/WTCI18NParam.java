/*
 * Mutable holder of a default text, resource key and system type that ResManager turns into
 * localized text. Unlike MultiLangEnumBridge, it offers no argument formatting, and only the
 * description can be replaced after construction.
 */
package kd.wtc.wtbs.common;

import kd.bos.dataentity.resource.ResManager;

/**
 * @description 多语参数
 */
public class WTCI18NParam {

    private String description;

    private String resourceID;

    private String systemType;
    /**
     * Leaves all three fields null; resource ID and system type have no setter, so with this
     * constructor they stay null.
     */
    public WTCI18NParam(){

    }
    public WTCI18NParam(String description, String resourceID, String systemType) {
        this.description = description;
        this.resourceID = resourceID;
        this.systemType = systemType;
    }

    /**
     * load kdstring
     */
    public String loadKDString() {
        return ResManager.loadKDString(getDescription(), getResourceID(), getSystemType());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getResourceID() {
        return resourceID;
    }

    public String getSystemType() {
        return systemType;
    }
}
