/*
 * Holds a single shift time point as a reference-day code and a seconds offset, together with a
 * check date, a card-point flag and a work type. getAbsoluteTime turns a date, a code and an
 * offset into a Calendar but reads none of the fields. absoluteShiftDate is only stored, so
 * callers that need it must compute it and set it themselves.
 */
package kd.wtc.wtbs.common.model.evaluation;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class ShiftInfoVo implements Serializable {
    private static final long serialVersionUID = 1456640337223357915L;
    private static Log logger = LogFactory.getLog(ShiftInfoVo.class);

    private String refDay;
    private int shiftDate;
    private Date checkDate;
    private boolean isCardPoint;
    /**
     * <pre>
     *    出勤类型， 工作[W]
     * </pre>
     */
    private String outWorkType;

    private Date absoluteShiftDate;



    /**
     * Sets only the time point. checkDate, outWorkType and absoluteShiftDate stay null, and
     * isCardPoint stays false, until they are set.
     */
    public ShiftInfoVo(String refDay,int shiftDate) {

        this.refDay = refDay;
        this.shiftDate = shiftDate;
    }
    public ShiftInfoVo() {


    }

    public void setAbsoluteShiftDate(Date absoluteShiftDate) {
        this.absoluteShiftDate = absoluteShiftDate;
    }

    public Date getAbsoluteShiftDate() {
        return absoluteShiftDate;
    }



    /**
     * Follows the same rule as ShiftDetail: midnight of rankDate, one day added for "C" or removed
     * for "Q", then startDate seconds added. For example, "Q" with 82800 gives 23:00 on the day
     * before rankDate. There is no null check here, so a null rankDate or refstart throws
     * NullPointerException.
     */
    public Calendar getAbsoluteTime(Date rankDate,String refstart,int startDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateFormat=simpleDateFormat.format(rankDate);
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(simpleDateFormat.parse(dateFormat));
            if(refstart.equals("C")){
                calendar.add(Calendar.DATE, 1);
            }else if(refstart.equals("Q")){
                calendar.add(Calendar.DATE, -1);
            }

        } catch (ParseException e) {
            logger.error(e);
        }
        calendar.add(Calendar.SECOND,startDate);
        return calendar;
    }


    /**
     * @Description 参照日期，昨天、今天、明天
     * @return 昨天[Q]， 今天[T]， 明天[C]
     */
    public String getRefDay() {
        return refDay;
    }

    public void setRefDay(String refDay) {
        this.refDay = refDay;
    }

    public int getShiftDate() {
        return shiftDate;
    }

    public void setShiftDate(int shiftDate) {
        this.shiftDate = shiftDate;
    }

    public Date getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }

    public boolean getIsCardPoint() {
        return this.isCardPoint;
    }

    public void setIsCardPoint(boolean isCardPoint) {
        this.isCardPoint = isCardPoint;
    }

    public String getOutWorkType() {
        return outWorkType;
    }

    public void setOutWorkType(String outWorkType) {
        this.outWorkType = outWorkType;
    }
}
