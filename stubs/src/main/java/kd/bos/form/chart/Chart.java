// Stand-in for the host platform (not part of the product): a chart control: series, legend, tooltip and margin settings, and whether it was refreshed.
package kd.bos.form.chart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.form.control.Control;

public class Chart extends Control {
    protected final List<Series> series = new ArrayList<>();
    protected final Map<String, Object> legend = new HashMap<>();
    protected final Map<String, Object> tooltip = new HashMap<>();
    protected final Map<Position, String> margins = new HashMap<>();
    private boolean showTooltip;
    private int refreshCount;

    public List<Series> getSeries() {
        return series;
    }

    public void clearData() {
        series.clear();
    }

    public void setMargin(Position position, String value) {
        margins.put(position, value);
    }

    public void setShowTooltip(boolean showTooltip) {
        this.showTooltip = showTooltip;
    }

    public void setLegendPropValue(String key, Object value) {
        legend.put(key, value);
    }

    public void setLegendVertical(boolean vertical) {
        legend.put("orient", vertical ? "vertical" : "horizontal");
    }

    public void setLegendAlign(XAlign x, YAlign y) {
        legend.put("x", x.name());
        legend.put("y", y.name());
    }

    public void addTooltip(String key, Object value) {
        tooltip.put(key, value);
    }

    public void addFuncPath(List<Object> path) {
    }

    /**
     * This stub only counts calls, whereas the platform's refresh sends the chart's current series
     * and settings to the client.
     */
    public void refresh() {
        refreshCount++;
    }
}
