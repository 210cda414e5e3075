// Stand-in for the host platform (not part of the product): how a form is shown.
package kd.bos.form;

public enum ShowType {
    Modal, MainNewTabPage, InContainer, Floating, NewWindow
}
