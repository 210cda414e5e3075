// Stand-in for the host platform (not part of the product): the button a user pressed in a confirm box.
package kd.bos.form;

public enum MessageBoxResult {
    Yes, Cancel;

    public int getValue() {
        return ordinal();
    }
}
