/*
 * Describes a linked page as nine string fields behind plain accessors. Constructors set growing
 * subsets of those fields, setters fill the rest, and toString prints every field for logging. No
 * member validates or derives a value.
 */
package kd.wtc.wtbs.common.model.relate;

import java.io.Serializable;

/**
 * 关联页面信息
 */
public class RelatePageInfo implements Serializable {
    private static final long serialVersionUID = 4466653400140572668L;
    private String number;
    private String pageNumber;
    private String pageName;
    private String pageType;
    private String mainPropName;
    private String filterCondition;
    private String url;
    private String customerPara;
    private String id;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Being static, this is not treated as a bean or Jackson property; it only exposes the fixed
     * serialization id.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getPageType() {
        return pageType;
    }

    public String getMainPropName() {
        return mainPropName;
    }

    public void setMainPropName(String mainPropName) {
        this.mainPropName = mainPropName;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(String filterCondition) {
        this.filterCondition = filterCondition;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerPara() {
        return customerPara;
    }

    public void setCustomerPara(String customerPara) {
        this.customerPara = customerPara;
    }

    /**
     * Leaves every field null, so values come only from setters called afterwards.
     */
    public RelatePageInfo() {}

    /**
     * Leaves number, filterCondition, url, customerPara and id null.
     */
    public RelatePageInfo(String pageNumber, String pageName, String pageType, String mainPropName) {
        this.pageNumber = pageNumber;
        this.pageName = pageName;
        this.pageType = pageType;
        this.mainPropName = mainPropName;
    }

    /**
     * Sets the same fields as the four-argument form plus url, while number, filterCondition,
     * customerPara and id stay null.
     */
    public RelatePageInfo(String pageNumber, String pageName, String pageType, String mainPropName, String url) {
        this.pageNumber = pageNumber;
        this.pageName = pageName;
        this.pageType = pageType;
        this.mainPropName = mainPropName;
        this.url = url;
    }

    /**
     * Sets number and filterCondition but not url. Because number comes first, the argument order
     * shifts, so a six-argument call is not the five-argument call with one value appended.
     */
    public RelatePageInfo(String number, String pageNumber, String pageName, String pageType, String mainPropName, String filterCondition) {
        this.number = number;
        this.pageNumber = pageNumber;
        this.pageName = pageName;
        this.pageType = pageType;
        this.mainPropName = mainPropName;
        this.filterCondition = filterCondition;
    }

    /**
     * Even this fullest constructor leaves customerPara and id null; those two are set only
     * through setters.
     */
    public RelatePageInfo(String number,String pageNumber,String pageName,String pageType,String mainPropName,String filterCondition,String url){
        this.number=number;
        this.pageNumber=pageNumber;
        this.pageName=pageName;
        this.pageType=pageType;
        this.mainPropName=mainPropName;
        this.filterCondition=filterCondition;
        this.url=url;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RelatePageInfo{");
        sb.append("number='").append(number).append('\'');
        sb.append(", pageNumber='").append(pageNumber).append('\'');
        sb.append(", pageName='").append(pageName).append('\'');
        sb.append(", pageType='").append(pageType).append('\'');
        sb.append(", mainPropName='").append(mainPropName).append('\'');
        sb.append(", filterCondition='").append(filterCondition).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", customerPara='").append(customerPara).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
