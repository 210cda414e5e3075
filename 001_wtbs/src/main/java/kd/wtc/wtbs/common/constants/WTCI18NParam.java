/*
 * Holds a description, a resource ID and a system type fixed at construction and passes them to
 * ResManager, either to load a plain string with an empty format-argument array or to get an
 * ILocaleString.
 */
package kd.wtc.wtbs.common.constants;

import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.resource.ResManager;

public class WTCI18NParam {
    private String description;
    private String resourceID;
    private String systemType;

    public WTCI18NParam(String description, String resourceID, String systemType) {
        this.description = description;
        this.resourceID = resourceID;
        this.systemType = systemType;
    }

    public String loadKDString() {
        return ResManager.loadKDString(this.description, this.resourceID, this.systemType, new Object[0]);
    }

    public ILocaleString getLocaleString() {
        return ResManager.getLocaleString(this.description, this.resourceID, this.systemType);
    }
}
