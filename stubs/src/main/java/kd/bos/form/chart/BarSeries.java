// Stand-in for the host platform (not part of the product): a bar series.
package kd.bos.form.chart;

public class BarSeries extends Series {
    private Number[] data;
    private String stack;
    private String barWidth;
    private String color;

    public BarSeries(String name) {
        super(name);
    }

    public Number[] getData() {
        return data;
    }

    public void setData(Number[] data) {
        this.data = data;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public void setBarWidth(String barWidth) {
        this.barWidth = barWidth;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
