// Stand-in for the host platform (not part of the product): vertical legend alignment.
package kd.bos.form.chart;

public enum YAlign {
    top
}
