/*
 * Describes each configurable bill kind (leave, business trip, overtime, supplementary sign, shift
 * change and original card application bills) plus a message-record entry. Each one has a short
 * key, a localized type name and the names of three related fields. The getters only read values
 * set in the constructor. The three field names are always the key with a suffix added.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum BillSystemParamConfigEnum {
    /**
     * Field names follow the pattern key + flex, key + range and key + unit, so the key abs gives
     * absflex, absrange and absunit.
     */
    ABS("abs",new MultiLangEnumBridge( "休假单", "BillSystemParamConfigEnum_0", "wtc-wtbs-common"),"absflex","absrange","absunit"),
    BUSITRIP("busitrip",new MultiLangEnumBridge( "出差单", "BillSystemParamConfigEnum_1", "wtc-wtbs-common"),"busitripflex","busitriprange","busitripunit"),
    OT("ot",new MultiLangEnumBridge( "加班单", "BillSystemParamConfigEnum_2", "wtc-wtbs-common"),"otflex","otrange","otunit"),
    SUPPLE("supple",new MultiLangEnumBridge( "补签单", "BillSystemParamConfigEnum_3", "wtc-wtbs-common"),"suppleflex","supplerange","suppleunit"),
    SHIFT("shift",new MultiLangEnumBridge( "调班单", "BillSystemParamConfigEnum_4", "wtc-wtbs-common"),"shiftflex","shiftrange","shiftunit"),
    SIGNCARD("signcard",new MultiLangEnumBridge( "原始卡申请单", "BillSystemParamConfigEnum_5", "wtc-wtbs-common"),"signcardflex","signcardrange","signcardunit"),
    COUNTMSG("countmsg",new MultiLangEnumBridge( "核算消息记录", "BillSystemParamConfigEnum_6", "wtc-wtbs-common"),"countmsgflex","countmsgrange","countmsgunit");
    private final String key;
    private final MultiLangEnumBridge typeName;
    private final String flexName;
    private final String rangeFieldName;
    private final String unitFieldName;
    public String getKey(){
        return key;
    }
    public String getTypeName(){
        // Loads the localized label through the bridge on every call instead of keeping the text.
        return typeName.loadKDString();
    }
    public String getFlexName(){
        return flexName;
    }
    public String getRangeFieldName(){
        return rangeFieldName;
    }
    public String getUnitFieldName(){
        return unitFieldName;
    }
    BillSystemParamConfigEnum(String key, MultiLangEnumBridge typeName, String flexName, String rangeFieldName, String unitFieldName){
        this.key=key;
        this.typeName=typeName;
        this.flexName=flexName;
        this.rangeFieldName=rangeFieldName;
        this.unitFieldName=unitFieldName;
    }
}
