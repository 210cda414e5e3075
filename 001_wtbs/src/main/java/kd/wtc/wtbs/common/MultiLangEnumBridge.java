/*
 * Holds a fixed default text, resource key and system type, and resolves them through ResManager
 * into localized text. It can also fill the resolved text with arguments using one of two
 * placeholder styles.
 */
package kd.wtc.wtbs.common;

import java.text.MessageFormat;

import kd.bos.dataentity.resource.ResManager;
import kd.wtc.wtbs.common.util.WTCStringUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * @description 多语言桥接
 */
public class MultiLangEnumBridge {

    private final String description;

    private final String resourceID;

    private final String systemType;

    public MultiLangEnumBridge(String description, String resourceID, String systemType) {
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

    /**
     * load kdstring,可带参数
     */
    public String loadKDString(final Object... args) {
        final String msgPattern = loadKDString();
        // A blank or null pattern is returned unchanged, before the arguments are looked at.
        if (StringUtils.isBlank(msgPattern)) {
            return msgPattern;
        }
        if (args == null || args.length == 0) {
            return msgPattern;
        }
        // Patterns containing an indexed placeholder go through MessageFormat, so "Hello {0}" with
        // "Ann" gives "Hello Ann". Any other pattern is handed to WTCStringUtils.format, which
        // defines its own placeholder syntax.
        if (msgPattern.contains("{0}")) {
            return MessageFormat.format(msgPattern, args);
        } else {
            return WTCStringUtils.format(msgPattern, args);
        }
    }

    public String getDescription() {
        return description;
    }

    public String getResourceID() {
        return resourceID;
    }

    public String getSystemType() {
        return systemType;
    }
}
