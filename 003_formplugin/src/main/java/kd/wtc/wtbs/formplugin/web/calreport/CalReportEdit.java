/*
 * Edit form for a calculation report that talks to the custom control customrolap. After data
 * binding, and only when the public parameter showstacktrace reads "true", it sends the report's
 * stored JSON text under event init. A later click on that control sends back, under event
 * getMessage, whatever CalReportService.queryLabelOne returns for the clicked id.
 */
package kd.wtc.wtbs.formplugin.web.calreport;

import com.google.common.collect.Maps;

import java.util.EventObject;
import java.util.Map;

import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.events.CustomEventArgs;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.calreport.CalReportService;
import kd.wtc.wtbs.common.util.SystemParamQueryUtil;

/**
 * 考勤计算报告编辑界面
 */
public class CalReportEdit extends HRDataBaseEdit{

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // The parameter value is compared by its string form, so any value other than "true", or a
        // missing one, sends nothing.
        Object enablePermLog = SystemParamQueryUtil.getPublicParameter("showstacktrace");
        if (null != enablePermLog && Boolean.TRUE.toString().equals(enablePermLog.toString())){
            String jsonText = this.getModel().getDataEntity().getString("jsontext_tag");
            setCustomData("init", jsonText);
        }
    }

    private void setCustomData(String eventName,Object args) {
        Map<String, Object> data = Maps.newHashMapWithExpectedSize(2);
        data.put("event", eventName);
        data.put("args", args);
        data.put("width", "60%");
        data.put("height", "60%");
        // 当前时间戳
        data.put("data", System.currentTimeMillis());
        CustomControl customcontrol = this.getView().getControl("customrolap");
        customcontrol.setData(data);
    }

    @Override
    public void customEvent(CustomEventArgs args) {
        super.customEvent(args);
        if ("click".equals(args.getEventName()) && "customrolap".equals(args.getKey())) {
            // The click arguments must be a numeric id; Long.valueOf throws NumberFormatException
            // otherwise.
            setCustomData("getMessage", CalReportService.queryLabelOne(Long.valueOf(args.getEventArgs())));
        }
    }
}
