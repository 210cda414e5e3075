/*
 * Extends AttFileQueryParam with a form id, app id, permission field, user id, file type and an
 * organization-permission switch. The defaults come from the parent's initialization, plus
 * orgAuthCheck, which starts as true.
 */
package kd.wtc.wtbs.common.model.attfile;

import kd.wtc.wtbs.common.enums.file.FileTypeEnum;

public class AttFileF7QueryParam extends AttFileQueryParam{

    private static final long serialVersionUID = 5315870865206385605L;
    /**
     * 表单id
     */
    private String formId;
    /**
     * appid
     */
    private String appId;
    /**
     * 权限
     */
    private String permField;
    /**
     * 组织权限过滤
     */
    private boolean orgAuthCheck = true;
    /**
     * This is a primitive, so it reads 0 until setUserId is called.
     */
    private long userId;
    /**
     * 档案类型
     */
    private FileTypeEnum fileType;

    /**
     * Passes true, so the parent sets beCurrent to false, authCheck to true and attStatus to
     * ATT_NORMAL.
     */
    public AttFileF7QueryParam(){
        super(true);
    }

    /**
     * With false, the parent leaves those three fields null, but orgAuthCheck is still true
     * because its initializer always runs.
     */
    public AttFileF7QueryParam(boolean initProperties) {
        super(initProperties);
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPermField() {
        return permField;
    }

    public void setPermField(String permField) {
        this.permField = permField;
    }

    public FileTypeEnum getFileType() {
        return fileType;
    }

    public void setFileType(FileTypeEnum fileType) {
        this.fileType = fileType;
    }

    public boolean isOrgAuthCheck() {
        return orgAuthCheck;
    }

    public void setOrgAuthCheck(boolean orgAuthCheck) {
        this.orgAuthCheck = orgAuthCheck;
    }
}
