/*
 * Version record of a person's trial period with one own field, the regular date, besides the
 * inherited version data.
 */
package kd.wtc.wtbs.business.model.attendperson;

import java.util.Date;

import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Trial period (hrpi_trialperiod). */
public class TrialPeriod extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private Date regularDate;

    public Date getRegularDate() {
        return regularDate;
    }

    public void setRegularDate(Date regularDate) {
        this.regularDate = regularDate;
    }
}
