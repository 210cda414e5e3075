/*
 * List plugin that, while custom control metadata loads, appends one entry for control
 * filtercontainerap with vi set to 0. That entry has a single child item, fastsearchgridview, also
 * with vi 0.
 */
package kd.wtc.wtbs.formplugin.web.relate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.bos.list.plugin.AbstractListPlugin;

public class WTCRelatePageHideFilterList extends AbstractListPlugin {
    @Override
    public void loadCustomControlMetas(LoadCustomControlMetasArgs e){
        super.loadCustomControlMetas(e);
        Map<String, Object> ctl = new HashMap<>();
        ctl.put("id", "filtercontainerap");
        ctl.put("vi", 0);
        List<Map<String, Object>> listItems = new ArrayList<>();
        Map<String, Object> ctlItem = new HashMap<>();
        ctlItem.put("id", "fastsearchgridview");
        ctlItem.put("vi", 0);
        listItems.add(ctlItem);
        ctl.put("items", listItems);
        List<Map<String, Object>> list = e.getItems();
        // With no item list in the args, nothing is added and the metadata stays unchanged.
        if(list != null){
            list.add(ctl);
        }
    }
}
