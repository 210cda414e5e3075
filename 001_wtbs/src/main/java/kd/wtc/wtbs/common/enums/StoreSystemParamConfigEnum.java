/*
 * Pairs two configuration keys, "countmsg" and "exrecordhis", with multilingual type names. getKey
 * returns the raw key, and getTypeName loads the localized name on each call.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum StoreSystemParamConfigEnum {

    COUNT_MSG("countmsg",new MultiLangEnumBridge( "核算消息历史", "StoreSystemParamConfigEnum_0", "wtc-wtbs-common")),
    EX("exrecordhis",new MultiLangEnumBridge( "异常记录历史", "StoreSystemParamConfigEnum_1", "wtc-wtbs-common"));

    private final String key;
    private final MultiLangEnumBridge typeName;

    public String getKey() {
        return key;
    }

    public String getTypeName() {
        return typeName.loadKDString();
    }

    StoreSystemParamConfigEnum(String key,MultiLangEnumBridge typeName){
        this.key=key;
        this.typeName=typeName;
    }
}
