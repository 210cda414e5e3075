// Stand-in for the host platform (not part of the product): a QR code control; its url is what it encodes.
package kd.bos.form.control;

public class QRCode extends Control {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
