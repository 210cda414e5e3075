/*
 * Form plugin that applies tips when the form binds, and again for each entry grid as that grid's
 * rows bind. initialize registers this plugin as a bind listener on each control named by a key of
 * the entry-entity map, keeping only EntryGrid controls. entryGridBindData then passes
 * WTCFormUtils.setEntryTips a one-key map for the grid being bound, together with the prompt map.
 */
package kd.wtc.wtbs.formplugin.web.prompt;

import com.google.common.collect.Maps;

import java.util.EventObject;
import java.util.List;
import java.util.Map;

import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.EntryGridBindDataEvent;
import kd.bos.form.control.events.EntryGridBindDataListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.wtc.wtbs.common.util.WTCCollections;
import kd.wtc.wtbs.common.util.WTCMaps;
import kd.wtc.wtbs.formplugin.util.WTCFormUtils;

public class WTCTipsPlugin extends AbstractFormPlugin implements EntryGridBindDataListener {

    @Override
    public void beforeBindData(EventObject obj) {
        super.beforeBindData(obj);
        WTCFormUtils.setTips(this.getView());
    }

    @Override
    public void initialize() {
        super.initialize();
        Map<String, List<String>> entryEntityMap = WTCFormUtils.getEntryEntityMap(getView());
        // Keys whose control is not an EntryGrid are skipped by the instanceof filter, which is
        // also false for a null result.
        entryEntityMap.keySet().stream().map(this::getControl).filter(control -> control instanceof EntryGrid)
                .forEach(entity -> ((EntryGrid) entity).addDataBindListener(this));
    }

    @Override
    public void entryGridBindData(EntryGridBindDataEvent event) {
        EntryGridBindDataListener.super.entryGridBindData(event);
        IFormView view = this.getView();
        // 得到分录key
        String key = ((Control) event.getSource()).getKey();
        Map<String, List<String>> entryEntityMap = WTCFormUtils.getEntryEntityMap(view);
        // Skips grids whose key has no list or an empty list, so setEntryTips runs only for grids
        // that have listed entries.
        if (WTCMaps.isNotEmpty(entryEntityMap) && WTCCollections.isNotEmpty(entryEntityMap.get(key))) {
            // Narrows the map to the grid now binding, so the grid gets tips for its own entries
            // only.
            Map<String, List<String>> map = Maps.newHashMap();
            map.put(key, entryEntityMap.get(key));
            WTCFormUtils.setEntryTips(view, map, WTCFormUtils.getPromptMap(view));
        }
    }
}
