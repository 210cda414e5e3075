// Stand-in for the host platform (not part of the product): an image control; its url is what it shows.
package kd.bos.form.control;

public class Image extends Control {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
