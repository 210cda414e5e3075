/*
 * Holds the display fields of one staff entry in a user list, all as strings: head image path,
 * person id, name and number, BO id, primary key, adminorg name and position name. It is a plain
 * mutable bean, filled either through a constructor or through its setters.
 */
package kd.wtc.wtbs.common.model;

//工作人员 “用户列表” 对应的模型
public class UserListEntry {
    /*
    头像相对路径
     */
    private String headImg;
    /*
    关联人员id
     */
    private String personId;
    /*
    姓名
     */
    private String personName;
    /*
    工号
     */
    private String personNumber;
    /*
    BO ID
     */
    private String boid;
    /*
    主键
     */
    private String id;

    /**
     * Set by both constructors that take arguments.
     */
    private String adminorgName;

    public String getAdminorgName() {
        return adminorgName;
    }

    public void setAdminorgName(String adminorgName) {
        this.adminorgName = adminorgName;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public UserListEntry() {
    }

    /**
     * Leaves positionName null; the eight-argument constructor or setPositionName supplies it.
     */
    public UserListEntry(String headImg, String personId, String personName, String personNumber, String boid, String id, String adminorgName) {
        this.headImg = headImg;
        this.personId = personId;
        this.personName = personName;
        this.personNumber = personNumber;
        this.boid = boid;
        this.id = id;
        this.adminorgName = adminorgName;
    }

    /**
     * Same as the seven-argument constructor plus positionName.
     */
    public UserListEntry(String headImg, String personId, String personName, String personNumber, String boid, String id, String adminorgName,String positionName) {
        // These assignments repeat those of the seven-argument constructor rather than delegating
        // to it, so a field added to the class must be set in both.
        this.headImg = headImg;
        this.personId = personId;
        this.personName = personName;
        this.personNumber = personNumber;
        this.boid = boid;
        this.id = id;
        this.adminorgName = adminorgName;
        this.positionName = positionName;
    }




    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public String getBoid() {
        return boid;
    }

    public void setBoid(String boid) {
        this.boid = boid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Declared after the accessors but initialized like any other field; only the eight-argument
     * constructor or its setter sets it.
     */
    private String positionName ;

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
