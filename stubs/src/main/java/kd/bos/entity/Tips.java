// Stand-in for the host platform (not part of the product): a help tip of a control.
package kd.bos.entity;

import kd.bos.dataentity.entity.LocaleString;

/**
 * Holds a help tip; only type and content have setters, so triggerType stays hover and showIcon
 * stays true.
 */
public class Tips {
    private String type;
    private LocaleString content;
    private String iconClassName;
    private String triggerType = "hover";
    private String place;
    private boolean showIcon = true;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LocaleString getContent() {
        return content;
    }

    public void setContent(LocaleString content) {
        this.content = content;
    }

    public String getIconClassName() {
        return iconClassName;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public String getPlace() {
        return place;
    }

    public boolean isShowIcon() {
        return showIcon;
    }
}
