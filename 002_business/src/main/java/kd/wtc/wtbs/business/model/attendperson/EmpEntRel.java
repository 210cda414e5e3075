/*
 * Version record of a person's entry relation holding two dates, the entry date and the last work
 * date, on top of the version data inherited from TimeSeqVersion.
 */
package kd.wtc.wtbs.business.model.attendperson;

import java.util.Date;

import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Entry relation (hrpi_empentrel). */
public class EmpEntRel extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private Date entryDate;
    private Date lastWorkDate;

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public Date getLastWorkDate() {
        return lastWorkDate;
    }

    public void setLastWorkDate(Date lastWorkDate) {
        this.lastWorkDate = lastWorkDate;
    }
}
