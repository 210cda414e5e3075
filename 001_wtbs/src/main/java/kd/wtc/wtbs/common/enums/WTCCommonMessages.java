/*
 * Provides common validation messages. Each constant stores a bridge plus a resource id and module
 * that repeat the bridge's own key.
 */
package kd.wtc.wtbs.common.enums;

import kd.bos.dataentity.resource.ResManager;
import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 通用消息
 */
public enum WTCCommonMessages {

    /*非空校验*/
    NON_NULL(new MultiLangEnumBridge("值不能为空", "WTCCommonMessages_0", "wtc-wtbs-common"), "WTCCommonMessages_0", "wtc-wtbs-common"),
    BSED_EMPTY(new MultiLangEnumBridge("请先选择生效日期。", "WTCCommonMessages_1", "wtc-wtbs-common"), "WTCCommonMessages_1", "wtc-wtbs-common");

    private MultiLangEnumBridge description;

    private String resourceId;

    private String systemType;

    WTCCommonMessages(MultiLangEnumBridge description,  String resourceId, String systemType) {
        this.description = description;
        this.resourceId = resourceId;
        this.systemType = systemType;
    }

    /**
     * First loads the bridge text, then passes it as the default to ResManager.loadKDString with
     * the same id and module and no format arguments. In every constant, resourceId equals the
     * bridge key, for example "WTCCommonMessages_1" for BSED_EMPTY.
     */
    public String load() {
        return ResManager.loadKDString(description.loadKDString(), resourceId, systemType, new Object[0]);
    }

}
