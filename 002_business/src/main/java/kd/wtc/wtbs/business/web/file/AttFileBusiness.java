/*
 * Opens the attendance file detail page in view mode in a new main tab, for one record given by
 * its pk.
 */
package kd.wtc.wtbs.business.web.file;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.wtc.wtbs.common.constants.EntityNumberWtpConst;

/**
 * 考勤档案页面
 */
public class AttFileBusiness {

    private AttFileBusiness() {
    }

    /**
     * 在新页签中查看考勤档案版本明细；给出actionId时关闭后回调plugin
     */
    public static BillShowParameter showAttFileDetailForm(IFormView view, AbstractFormPlugin plugin, String actionId, Object pkId) {
        BillShowParameter parameter = new BillShowParameter();
        parameter.setFormId(EntityNumberWtpConst.PAGE_ATT_FILE_DETAIL);
        parameter.setPkId(pkId);
        parameter.setStatus(OperationStatus.VIEW);
        parameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        // The pk is also put in the custom params under pkid, in addition to being the page pk.
        parameter.setCustomParam("pkid", pkId);
        // The close callback is set only when both a plugin and an action id are given, because
        // the callback needs both.
        if (plugin != null && actionId != null) {
            parameter.setCloseCallBack(new CloseCallBack(plugin, actionId));
        }
        view.showForm(parameter);
        return parameter;
    }
}
