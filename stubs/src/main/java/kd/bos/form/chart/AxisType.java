// Stand-in for the host platform (not part of the product): kinds of chart axis.
package kd.bos.form.chart;

public enum AxisType {
    category
}
