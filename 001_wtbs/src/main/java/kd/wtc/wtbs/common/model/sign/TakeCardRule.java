/*
 * Carries one card-taking rule as a plain serializable bean: an id, a config id, four boolean
 * switches, an off-shift mode string, an integer off-shift start and end, and a list of TimeSeq
 * entries. Nothing is computed or checked here; each setter stores its argument as given and each
 * getter returns the stored value or reference.
 */
package kd.wtc.wtbs.common.model.sign;

import java.io.Serializable;
import java.util.List;

public class TakeCardRule implements Serializable {

    private static final long serialVersionUID = -3091129132014068611L;
    private long id;
    private long configId;
    private boolean isOffShift;
    private String offShiftTaskCardMode;
    private boolean isContinueCard;
    private boolean overtimeTakeCardMode;
    private boolean isCardShare;
    /**
     * Both off-shift bounds are primitive ints, so they read 0 until set, and their order is not
     * enforced by this class.
     */
    private int offShiftStart;
    private int offShiftEnd;
    /**
     * The list is held by reference: it is null until setTimeSeqList is called, and edits made
     * through the list returned by getTimeSeqList change this rule's contents.
     */
    private List<TimeSeq> timeSeqList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public boolean isOffShift() {
        return isOffShift;
    }

    public void setOffShift(boolean offShift) {
        isOffShift = offShift;
    }

    public String getOffShiftTaskCardMode() {
        return offShiftTaskCardMode;
    }

    public void setOffShiftTaskCardMode(String offShiftTaskCardMode) {
        this.offShiftTaskCardMode = offShiftTaskCardMode;
    }

    public boolean isContinueCard() {
        return isContinueCard;
    }

    public void setContinueCard(boolean continueCard) {
        isContinueCard = continueCard;
    }

    public boolean isOvertimeTakeCardMode() {
        return overtimeTakeCardMode;
    }

    public void setOvertimeTakeCardMode(boolean overtimeTakeCardMode) {
        this.overtimeTakeCardMode = overtimeTakeCardMode;
    }

    public boolean isCardShare() {
        return isCardShare;
    }

    public void setCardShare(boolean cardShare) {
        isCardShare = cardShare;
    }

    public int getOffShiftStart() {
        return offShiftStart;
    }

    public void setOffShiftStart(int offShiftStart) {
        this.offShiftStart = offShiftStart;
    }

    public int getOffShiftEnd() {
        return offShiftEnd;
    }

    public void setOffShiftEnd(int offShiftEnd) {
        this.offShiftEnd = offShiftEnd;
    }

    public List<TimeSeq> getTimeSeqList() {
        return timeSeqList;
    }

    public void setTimeSeqList(List<TimeSeq> timeSeqList) {
        this.timeSeqList = timeSeqList;
    }
}
