// Stand-in for the host platform (not part of the product): a pie series.
package kd.bos.form.chart;

public class PieSeries extends Series {
    private ItemValue[] data;
    private String[] radius;

    public PieSeries(String name) {
        super(name);
    }

    public ItemValue[] getData() {
        return data;
    }

    public void setData(ItemValue[] data) {
        this.data = data;
    }

    public void setRadius(String inner, String outer) {
        this.radius = new String[] {inner, outer};
    }
}
