// Stand-in for the host platform (not part of the product): buttons of a confirm box.
package kd.bos.form;

public enum MessageBoxOptions {
    OK, OKCancel
}
