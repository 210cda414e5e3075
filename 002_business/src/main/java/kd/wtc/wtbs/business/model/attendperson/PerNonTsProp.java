/*
 * Person properties held as ids: gender, nationality and marriage status, on top of the version
 * data from TimeSeqVersion. Each is a Long and stays null until set.
 */
package kd.wtc.wtbs.business.model.attendperson;

import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Non-time-sequenced person properties (hrpi_pernontsprop). */
public class PerNonTsProp extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private Long gender;
    private Long nationality;
    private Long marriageStatus;

    public Long getGender() {
        return gender;
    }

    public void setGender(Long gender) {
        this.gender = gender;
    }

    public Long getNationality() {
        return nationality;
    }

    public void setNationality(Long nationality) {
        this.nationality = nationality;
    }

    public Long getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(Long marriageStatus) {
        this.marriageStatus = marriageStatus;
    }
}
