// Stand-in for the host platform (not part of the product): positions in a chart.
package kd.bos.form.chart;

public enum Position {
    top, right
}
