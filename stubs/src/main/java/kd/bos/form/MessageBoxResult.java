// Stand-in for the host platform (not part of the product): the button a user pressed in a confirm box.
package kd.bos.form;

public enum MessageBoxResult {
    Yes, No, OK, Cancel, None;

    public int getValue() {
        return ordinal();
    }
}
