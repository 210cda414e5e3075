/*
 * Holds settings for an application bill: which app, entity and field govern permission on the
 * attendance-file F7 lookup, plus an attachment cache string. The three-argument constructor fills
 * a blank app id and a blank field key with defaults. The two-argument constructor always uses the
 * default field key, and the no-argument one leaves everything null. Setters return this for
 * chaining and apply no defaults, so a blank value set through them stays blank.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import kd.bos.dataentity.utils.StringUtils;

/**
 * 统一申请基础信息设置
 */
public class UnifyBillApplyAttr {

    /**
     * 考勤档案F7字段权限id
     */
    private String attFileF7AuthAppId;

    /**
     * 考勤档案F7字段权限实体
     */
    private String attFileF7AuthEntity;

    /**
     * 考勤档案字段权限实体的基础属性字段Key
     */
    private String attFileAuthField;

    /**
     * 申请单附件缓存
     */
    private String attachmentCache;

    /**
     * Leaves all four fields null; callers must then fill them through the chaining setters.
     */
    public UnifyBillApplyAttr() {
    }

    /**
     * 考勤档案相关传参
     *
     * @param attFileF7AuthAppId  考勤档案字段权限appid，空则给默认的wtam
     * @param attFileF7AuthEntity 考勤档案字段权限entityid
     * @param attFileAuthField    考勤档案字段权限控制字段的key，空则给默认的attfilebasef7
     */
    public UnifyBillApplyAttr(String attFileF7AuthAppId, String attFileF7AuthEntity, String attFileAuthField) {
        // For example, new UnifyBillApplyAttr(" ", "x", null) ends with app id "wtam", entity "x"
        // and field "attfilebasef7". The entity itself is never defaulted.
        if (StringUtils.isBlank(attFileF7AuthAppId)) {
            attFileF7AuthAppId = "wtam";
        }
        if (StringUtils.isBlank(attFileAuthField)) {
            attFileAuthField = "attfilebasef7";
        }
        this.attFileF7AuthAppId = attFileF7AuthAppId;
        this.attFileF7AuthEntity = attFileF7AuthEntity;
        this.attFileAuthField = attFileAuthField;
    }

    public UnifyBillApplyAttr(String attFileF7AuthAppId, String attFileF7AuthEntity) {
        if (StringUtils.isBlank(attFileF7AuthAppId)) {
            attFileF7AuthAppId = "wtam";
        }
        this.attFileF7AuthAppId = attFileF7AuthAppId;
        this.attFileF7AuthEntity = attFileF7AuthEntity;
        // Unlike the three-argument form, the field key is fixed here and can only be changed
        // afterwards by setAttFileAuthField.
        this.attFileAuthField = "attfilebasef7";
    }

    public String getAttFileF7AuthAppId() {
        return attFileF7AuthAppId;
    }

    public UnifyBillApplyAttr setAttFileF7AuthAppId(String attFileF7AuthAppId) {
        this.attFileF7AuthAppId = attFileF7AuthAppId;
        return this;
    }

    public String getAttFileF7AuthEntity() {
        return attFileF7AuthEntity;
    }

    public UnifyBillApplyAttr setAttFileF7AuthEntity(String attFileF7AuthEntity) {
        this.attFileF7AuthEntity = attFileF7AuthEntity;
        return this;
    }

    public String getAttFileAuthField() {
        return attFileAuthField;
    }

    public UnifyBillApplyAttr setAttFileAuthField(String attFileAuthField) {
        this.attFileAuthField = attFileAuthField;
        return this;
    }

    public String getAttachmentCache() {
        return attachmentCache;
    }

    public UnifyBillApplyAttr setAttachmentCache(String attachmentCache) {
        this.attachmentCache = attachmentCache;
        return this;
    }

    /**
     * Includes the attachment cache, so its full content appears wherever this object is printed.
     */
    @Override
    public String toString() {
        return "UnifyBillApplyAttr{" +
                "attFileF7AuthAppId='" + attFileF7AuthAppId + '\'' +
                ", attFileF7AuthEntity='" + attFileF7AuthEntity + '\'' +
                ", attFileAuthField='" + attFileAuthField + '\'' +
                ", attachmentCache='" + attachmentCache + '\'' +
                '}';
    }
}
