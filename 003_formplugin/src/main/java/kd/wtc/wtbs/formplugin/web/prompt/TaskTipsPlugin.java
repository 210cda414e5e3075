/*
 * List plugin that, before data binding, passes its view and the fixed form id wtbs_task to
 * WTCFormUtils.setTips.
 */
package kd.wtc.wtbs.formplugin.web.prompt;

import java.util.EventObject;

import kd.bos.list.plugin.AbstractListPlugin;
import kd.wtc.wtbs.formplugin.util.WTCFormUtils;

public class TaskTipsPlugin extends AbstractListPlugin {
    @Override 
    public void beforeBindData(EventObject obj) {
        super.beforeBindData(obj);
        WTCFormUtils.setTips(this.getView(), "wtbs_task");
    }
}
