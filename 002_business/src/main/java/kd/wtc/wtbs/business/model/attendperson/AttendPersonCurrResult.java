package kd.wtc.wtbs.business.model.attendperson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The current person data found for the persons asked about, one model per person. */
public class AttendPersonCurrResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private final List<AttendPersonCurrModel> attendPersonCurrModels = new ArrayList<>();

    public List<AttendPersonCurrModel> getAttendPersonCurrModels() {
        return attendPersonCurrModels;
    }
}
