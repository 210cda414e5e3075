/*
 * Holds the description, resource id and system type needed to look up a localized string through
 * ResManager, and can format the loaded text with MessageFormat. All three fields are final and
 * the class is Serializable, and every load call repeats the lookup instead of caching the result.
 */
package kd.wtc.wtbs.common.i18n;

import java.io.Serializable;
import java.text.MessageFormat;

import kd.bos.dataentity.resource.ResManager;

import org.apache.commons.lang3.StringUtils;

/**
 * 类的描述信息：这是一个可以进行格式化操作的字符串类
 *
 */
public class WTCKDString implements Serializable {
    private static final long serialVersionUID = 5896431287218805207L;
    private final String description;
    private final String resourceID;
    private final String systemType;

    public WTCKDString(String description, String resourceID, String systemType) {
        this.description = description;
        this.resourceID = resourceID;
        this.systemType = systemType;
    }

    /**
     * 加载资源
     * 
     * @return 加载好国际化资源的资源值
     */
    public String load() {
        return ResManager.loadKDString(getDescription(), getResourceID(), getSystemType());
    }

    /**
     * 加载资源并对加载结果进行格式化操作
     * 
     * @param args 支持{0},{1}...格式的字符串占位符替换
     * @return 根据args对加载好国际化资源的资源值进行格式化后的字符串
     */
    public String load(Object... args) {
        String msgPattern = ResManager.loadKDString(getDescription(), getResourceID(), getSystemType());
        // If the loaded text is null or empty, the method returns "" without formatting.
        if (StringUtils.isEmpty(msgPattern)) {
            return "";
        }
        // Without args, the pattern is returned unformatted, so quotes and braces stay as written.
        // With args, MessageFormat's quoting rules apply: "it''s {0}" with "x" gives "it's x".
        if (args == null || args.length == 0) {
            return msgPattern;
        }
        return MessageFormat.format(msgPattern, args);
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

    @Override
    public String toString() {
        return "WTCKDString{" + "description='" + description + '\'' + ", resourceID='"
                + resourceID + '\'' + ", systemType='" + systemType + '\'' + '}';
    }
}
