// Stand-in for the host platform (not part of the product): kinds of confirm box.
package kd.bos.form;

public enum ConfirmTypes {
    Default
}
