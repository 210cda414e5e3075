/*
 * Passes a date picked in the ruledate field to the target-condition control as yyyy-MM-dd text,
 * then empties the field. The field therefore only serves to enter the control's date.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.Date;

import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.ext.hr.ruleengine.controls.TargetCondition;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

public class PersonFilterEdit extends HRDataBaseEdit {

    private static final String RULE_DATE = "ruledate";

    private TargetCondition getTargetCondition() {
        return getControl("targetconditionap");
    }

    @Override
    public void propertyChanged(PropertyChangedArgs args) {
        String key = args.getProperty().getName();
        if (HRStringUtils.equals(RULE_DATE, key)) {
            Date newDate = (Date) args.getChangeSet()[0].getNewValue();
            // A null value, such as the one the clear below writes, is ignored, so the control
            // keeps its last date.
            if (null == newDate) {
                return;
            }
            String dateFormat = "yyyy-MM-dd";
            String dateText = HRDateTimeUtils.format(newDate, dateFormat);
            getTargetCondition().setDate(dateText);
            // 日期已传给条件控件，清空该字段
            getModel().setValue(RULE_DATE, null);
        }
    }
}
