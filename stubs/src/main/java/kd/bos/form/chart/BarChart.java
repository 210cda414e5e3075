// Stand-in for the host platform (not part of the product): a bar chart.
package kd.bos.form.chart;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart {
    private final List<Axis> xAxes = new ArrayList<>();

    public Axis createXAxis(String name, AxisType type) {
        Axis a = new Axis(name, type);
        xAxes.add(a);
        return a;
    }

    public BarSeries createSeries(String name) {
        BarSeries s = new BarSeries(name);
        series.add(s);
        return s;
    }
}
