/*
 * Bean form of the person-search request exchanged as JSON with the mobile control. It carries the
 * search mode and text, paging numbers, app and permission names, and whether the current user is
 * included. All String fields are null until set.
 */
package kd.wtc.wtbs.common.model;

import java.io.Serializable;

/**
 * 移动端人员选择的查询参数（以 JSON 往返于自定义控件）
 */
public class UserCustomParam implements Serializable {

    private static final long serialVersionUID = 8316542019763284951L;

    /** 0：查自己；其他：查他人 */
    private String searchType;
    /**
     * userId is kept as a String, not a Long like the IDs in the attendance models.
     */
    private String userId;
    private String searchContent;
    /**
     * pageSize and pageNum are ints that default to 0 until set; a pageSize of 0 given to Page's
     * constructor yields totalPage 0.
     */
    private int pageSize;
    private int pageNum;
    private String appId;
    private String authField;
    private String authEntity;
    /**
     * Defaults to false; the getter uses the is- prefix, so the bean property name is
     * containCurrentUser.
     */
    private boolean containCurrentUser;

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAuthField() {
        return authField;
    }

    public void setAuthField(String authField) {
        this.authField = authField;
    }

    public String getAuthEntity() {
        return authEntity;
    }

    public void setAuthEntity(String authEntity) {
        this.authEntity = authEntity;
    }

    public boolean isContainCurrentUser() {
        return containCurrentUser;
    }

    public void setContainCurrentUser(boolean containCurrentUser) {
        this.containCurrentUser = containCurrentUser;
    }
}
