/*
 * Holds an expected card point, a scope start and end time, a list of SignCard objects, two rule
 * strings and two int fields. All are exposed through plain accessors, with no checks between
 * them.
 */
package kd.wtc.wtbs.common.model.sign;

import java.util.Date;
import java.util.List;

public class PunchCardEntry {


    private Date cardPointSupposed;
    /**
     * Nothing enforces that cardScopeStart comes before cardScopeEnd, or that cardPointSupposed
     * lies between them.
     */
    private Date cardScopeStart;
    private Date cardScopeEnd;
    private List<SignCard> signCardList;
    private String takecardrule;
    /**
     * identify and timeSeq are primitive ints and read 0 until set.
     */
    private int identify;
    private Date checkDateTime;
    private String takeCardSameLenWay;
    private int timeSeq;

    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    public String getTakecardrule() {
        return takecardrule;
    }

    public void setTakecardrule(String takecardrule) {
        this.takecardrule = takecardrule;
    }

    public Date getCardPointSupposed() {
        return cardPointSupposed;
    }

    public void setCardPointSupposed(Date cardPointSupposed) {
        this.cardPointSupposed = cardPointSupposed;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so changes made through the
     * returned list are seen by this entry. The Date getters likewise return the same mutable
     * instances.
     */
    public List<SignCard> getSignCardList() {
        return signCardList;
    }

    public void setSignCardList(List<SignCard> signCardList) {
        this.signCardList = signCardList;
    }

    public Date getCheckDateTime() {
        return checkDateTime;
    }

    public void setCheckDateTime(Date checkDateTime) {
        this.checkDateTime = checkDateTime;
    }

    public Date getCardScopeStart() {
        return cardScopeStart;
    }

    public void setCardScopeStart(Date cardScopeStart) {
        this.cardScopeStart = cardScopeStart;
    }

    public Date getCardScopeEnd() {
        return cardScopeEnd;
    }

    public void setCardScopeEnd(Date cardScopeEnd) {
        this.cardScopeEnd = cardScopeEnd;
    }

    public String getTakeCardSameLenWay() {
        return takeCardSameLenWay;
    }

    public void setTakeCardSameLenWay(String takeCardSameLenWay) {
        this.takeCardSameLenWay = takeCardSameLenWay;
    }

    public int getTimeSeq() {
        return timeSeq;
    }

    public void setTimeSeq(int timeSeq) {
        this.timeSeq = timeSeq;
    }
}
