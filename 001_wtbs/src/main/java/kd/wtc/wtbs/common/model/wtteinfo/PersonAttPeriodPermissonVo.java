/*
 * Describes one attendance period by its start and end dates, together with a flag saying whether
 * permission is held for it; PersonAttPeriodInfoVo keeps a list of these.
 */
package kd.wtc.wtbs.common.model.wtteinfo;

import java.util.Date;

public class PersonAttPeriodPermissonVo {


    private Date attPeriodStartTime;
    private Date attPeriodEndTime;
    /**
     * Primitive flag that stays false until setCurrentHasPermission is called.
     */
    private boolean currentHasPermission;

    public Date getAttPeriodStartTime() {
        return attPeriodStartTime;
    }

    public void setAttPeriodStartTime(Date attPeriodStartTime) {
        this.attPeriodStartTime = attPeriodStartTime;
    }

    public Date getAttPeriodEndTime() {
        return attPeriodEndTime;
    }

    public void setAttPeriodEndTime(Date attPeriodEndTime) {
        this.attPeriodEndTime = attPeriodEndTime;
    }

    public boolean isCurrentHasPermission() {
        return currentHasPermission;
    }

    public void setCurrentHasPermission(boolean currentHasPermission) {
        this.currentHasPermission = currentHasPermission;
    }

}
