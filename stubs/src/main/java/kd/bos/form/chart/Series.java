// Stand-in for the host platform (not part of the product): a chart series with its properties.
package kd.bos.form.chart;

import java.util.HashMap;
import java.util.Map;

public class Series {
    private String name;
    private Label label;
    private final Map<String, Object> props = new HashMap<>();

    public Series(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public void setPropValue(String key, Object value) {
        props.put(key, value);
    }
}
