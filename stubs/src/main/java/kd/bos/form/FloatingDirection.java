// Stand-in for the host platform (not part of the product): side a floating form opens on.
package kd.bos.form;

public enum FloatingDirection {
    RightCenter
}
