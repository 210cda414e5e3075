// Stand-in for the host platform (not part of the product): the value label of a chart series.
package kd.bos.form.chart;

public class Label {
    private boolean show;
    private String fontSize;
    private Position position;

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
