/*
 * Holds lactation data: five start times and five end times as ints, the number of fetuses, a
 * birth date and a lactation end date as strings, and an extra off time per day. Each setter
 * returns this, so callers can fill the object in a chain. Until its setter is called, a getter
 * returns the field's initial value: -1 for each time, 0 fetuses, "~" for both dates and zero off
 * time.
 */
package kd.wtc.wtbs.wtabm.common.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class VaLactationTimeStorage implements Serializable {

    private static final long serialVersionUID = -4339626100474708060L;

    /** first开始时间 **/
    private int timeStartOne = -1;
    /** second开始时间 **/
    private int timeStartTwo = -1;
    /** third开始时间 **/
    private int timeStartThree = -1;
    /** fourth开始时间 **/
    private int timeStartFour = -1;
    /** fifth开始时间 **/
    private int timeStartFive = -1;
    /** first结束时间 **/
    private int timeEndOne = -1;
    /** second结束时间 **/
    private int timeEndTwo = -1;
    /** third结束时间 **/
    private int timeEndThree = -1;
    /** fourth结束时间 **/
    private int timeEndFour = -1;
    /** fifth结束时间 **/
    private int timeEndFive = -1;
    /** 胎数 **/
    private int fetuses = 0;
    /** 出生日期 **/
    private String bornDate = "~";
    /** 哺乳期结束日期 **/
    private String lactationEndDate = "~";
    /** 每日多假时间 **/
    private BigDecimal offTimePerDay = BigDecimal.ZERO;

    /**
     * Starts at 0 and accepts any int; nothing here checks that the value is positive.
     */
    public int getFetuses() {
        return fetuses;
    }

    public VaLactationTimeStorage setFetuses(int fetuses) {
        this.fetuses = fetuses;
        return this;
    }

    /**
     * A null stored by setBornDate is read back as an empty string, while a value that was never
     * set is read back as "~", so callers can tell the two cases apart.
     */
    public String getBornDate() {
        return bornDate == null ? "" : bornDate;
    }

    /**
     * Stores the string as given, with no format check; a null is kept and turned into "" only
     * when read.
     */
    public VaLactationTimeStorage setBornDate(String bornDate) {
        this.bornDate = bornDate;
        return this;
    }

    /**
     * Follows the same null rule as getBornDate: a stored null reads as "", and an unset value
     * reads as "~".
     */
    public String getLactationEndDate() {
        return lactationEndDate == null ? "" : lactationEndDate;
    }

    public VaLactationTimeStorage setLactationEndDate(String lactationEndDate) {
        this.lactationEndDate = lactationEndDate;
        return this;
    }

    /**
     * Unlike the date getters, this applies no null substitute, so a null passed to
     * setOffTimePerDay is returned as null.
     */
    public BigDecimal getOffTimePerDay() {
        return offTimePerDay;
    }

    public VaLactationTimeStorage setOffTimePerDay(BigDecimal offTimePerDay) {
        this.offTimePerDay = offTimePerDay;
        return this;
    }

    /**
     * Reads -1 until the first slot is set. The getters for the other four start and end slots
     * follow the same rule, and nothing in this class ties a start time to its end time.
     */
    public int getTimeStartOne() {
        return timeStartOne;
    }

    public VaLactationTimeStorage setTimeStartOne(int timeStartOne) {
        this.timeStartOne = timeStartOne;
        return this;
    }

    public int getTimeStartTwo() {
        return timeStartTwo;
    }

    public VaLactationTimeStorage setTimeStartTwo(int timeStartTwo) {
        this.timeStartTwo = timeStartTwo;
        return this;
    }

    public int getTimeStartThree() {
        return timeStartThree;
    }

    public VaLactationTimeStorage setTimeStartThree(int timeStartThree) {
        this.timeStartThree = timeStartThree;
        return this;
    }

    public int getTimeStartFour() {
        return timeStartFour;
    }

    public VaLactationTimeStorage setTimeStartFour(int timeStartFour) {
        this.timeStartFour = timeStartFour;
        return this;
    }

    public int getTimeStartFive() {
        return timeStartFive;
    }

    public VaLactationTimeStorage setTimeStartFive(int timeStartFive) {
        this.timeStartFive = timeStartFive;
        return this;
    }

    public int getTimeEndOne() {
        return timeEndOne;
    }

    public VaLactationTimeStorage setTimeEndOne(int timeEndOne) {
        this.timeEndOne = timeEndOne;
        return this;
    }

    public int getTimeEndTwo() {
        return timeEndTwo;
    }

    public VaLactationTimeStorage setTimeEndTwo(int timeEndTwo) {
        this.timeEndTwo = timeEndTwo;
        return this;
    }

    public int getTimeEndThree() {
        return timeEndThree;
    }

    public VaLactationTimeStorage setTimeEndThree(int timeEndThree) {
        this.timeEndThree = timeEndThree;
        return this;
    }

    public int getTimeEndFour() {
        return timeEndFour;
    }

    public VaLactationTimeStorage setTimeEndFour(int timeEndFour) {
        this.timeEndFour = timeEndFour;
        return this;
    }

    public int getTimeEndFive() {
        return timeEndFive;
    }

    public VaLactationTimeStorage setTimeEndFive(int timeEndFive) {
        this.timeEndFive = timeEndFive;
        return this;
    }
}
