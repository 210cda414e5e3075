// Stand-in for the host platform (not part of the product): a chart axis with its properties.
package kd.bos.form.chart;

import java.util.HashMap;
import java.util.Map;

public class Axis {
    private final String name;
    private final AxisType type;
    private final Map<String, Object> props = new HashMap<>();

    public Axis(String name, AxisType type) {
        this.name = name;
        this.type = type;
    }

    public void setPropValue(String key, Object value) {
        props.put(key, value);
    }
}
