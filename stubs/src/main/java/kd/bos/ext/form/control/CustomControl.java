// Stand-in for the host platform (not part of the product): a custom control; the data set on it is what it shows.
package kd.bos.ext.form.control;

import kd.bos.form.control.Control;

public class CustomControl extends Control {
}
