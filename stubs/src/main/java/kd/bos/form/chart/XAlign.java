// Stand-in for the host platform (not part of the product): horizontal legend alignment.
package kd.bos.form.chart;

public enum XAlign {
    center
}
