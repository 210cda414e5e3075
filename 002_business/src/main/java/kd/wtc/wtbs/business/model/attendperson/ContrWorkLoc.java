/*
 * Version record of a person's contract work location, whose only own field is the agreed location
 * object, besides the inherited version data.
 */
package kd.wtc.wtbs.business.model.attendperson;

import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;
import kd.wtc.wtbs.common.model.attfileauth.AgreedLocation;

/** Contract work location of a person (hrpi_contrworkloc): the agreed location. */
public class ContrWorkLoc extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private AgreedLocation agreedLocation;

    public AgreedLocation getAgreedLocation() {
        return agreedLocation;
    }

    public void setAgreedLocation(AgreedLocation agreedLocation) {
        this.agreedLocation = agreedLocation;
    }
}
