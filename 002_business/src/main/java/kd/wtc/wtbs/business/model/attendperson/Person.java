/*
 * Version record of the person itself: its number, its name and a person index id, on top of the
 * version data from TimeSeqVersion; all three are null until set.
 */
package kd.wtc.wtbs.business.model.attendperson;


import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Person (hrpi_person): the number and name copied onto the attendance person. */
public class Person extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private String number;
    private String name;
    private Long personIndexId;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPersonIndexId() {
        return personIndexId;
    }

    public void setPersonIndexId(Long personIndexId) {
        this.personIndexId = personIndexId;
    }
}
