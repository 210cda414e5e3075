/*
 * Serializable query criteria made of an attendance person id and a record date. The constructor
 * sets both, setters may replace either later, and neither is checked for null.
 */
package kd.wtc.wtbs.common.bill;

import java.io.Serializable;
import java.util.Date;

/**
 * 异常记录查询条件实体
 */
public class ExRecordQuery implements Serializable {

    private static final long serialVersionUID = 3044319355680032515L;

    /**
     * 考勤档案
     */
    private Long attPersonId;

    /**
     * 日期
     */
    private Date recordDate;

    /**
     * Stores the given Date reference as is, so later changes to that Date show through the query.
     */
    public ExRecordQuery(Long attPersonId, Date recordDate) {
        this.attPersonId = attPersonId;
        this.recordDate = recordDate;
    }

    public Long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(Long attPersonId) {
        this.attPersonId = attPersonId;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

}
