package kd.wtc.wtbs.business.history.service;

import java.util.Date;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;

/**
 * 历史模型编辑页：版本摘要、当前版本的单据状态与是否锁定。
 */
public class WTCHisService {

    private static final String SUMMARY = "hissummary";
    private static final String REAL_STATUS = "realbillstatus";

    private WTCHisService() {
    }

    /**
     * Locked (read-only) when the page shows the data in view status or the data is not the current
     * version.
     */
    public static boolean isLock(IFormView view) {
        if (view.getFormShowParameter().getStatus() == OperationStatus.VIEW) {
            return true;
        }
        DynamicObject data = view.getModel().getDataEntity();
        return data.containsProperty("iscurrentversion") && data.get("iscurrentversion") != null
                && !data.getBoolean("iscurrentversion");
    }

    /**
     * Shows in the summary label the range the version is in force and the number of versions of
     * its business object.
     */
    public static void showSummary(IFormView view) {
        DynamicObject data = view.getModel().getDataEntity();
        if (!data.containsProperty("boid") || !data.containsProperty("bsed")) {
            return;
        }
        long versions = new HRBaseServiceHelper(data.getDataEntityType().getName())
                .queryOriginalArray("id", new QFilter[]{new QFilter("boid", "=", data.getLong("boid"))}).length;
        String text = ResManager.loadKDString("生效日期：{0} 至 {1}，共{2}个版本。", "WTCHisService_0", "wtc-wtbs-business",
                format(data.getDate("bsed")), format(data.getDate("bsled")), versions);
        setLabel(view, SUMMARY, text);
    }

    /**
     * Keeps in the page cache the bill status of the current version of the business
     * object the page shows.
     */
    public static void setRealBillStatus(IFormView view) {
        DynamicObject data = view.getModel().getDataEntity();
        if (!data.containsProperty("boid") || !data.containsProperty("status")) {
            return;
        }
        DynamicObject[] current = new HRBaseServiceHelper(data.getDataEntityType().getName()).queryOriginalArray("status",
                new QFilter[]{new QFilter("boid", "=", data.getLong("boid")).and(new QFilter("iscurrentversion", "=", Boolean.TRUE))});
        String status = current.length == 0 ? data.getString("status") : current[0].getString("status");
        view.getPageCache().put(REAL_STATUS, status);
    }

    /**
     * After an operation: the status may have changed, so it is read again.
     */
    public static void updateRealBillStatus(IFormView view) {
        setRealBillStatus(view);
    }

    private static String format(Date date) {
        return date == null ? "" : HRDateTimeUtils.format(date, "yyyy-MM-dd");
    }

    private static void setLabel(IFormView view, String key, String text) {
        Control control = view.getControl(key);
        if (control instanceof Label) {
            ((Label) control).setText(text);
        }
    }
}
