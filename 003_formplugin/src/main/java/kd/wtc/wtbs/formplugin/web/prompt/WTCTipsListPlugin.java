/*
 * List plugin that, before data binding, passes its view and the bill form id taken from the list
 * view to WTCFormUtils.setTips.
 */
package kd.wtc.wtbs.formplugin.web.prompt;

import java.util.EventObject;

import kd.bos.list.IListView;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.wtc.wtbs.formplugin.util.WTCFormUtils;

public class WTCTipsListPlugin extends AbstractListPlugin {
    @Override
    public void beforeBindData(EventObject obj) {
        super.beforeBindData(obj);
        WTCFormUtils.setTips(this.getView() , ((IListView) this.getView()).getBillFormId());
    }
}
