// Stand-in for the host platform (not part of the product): a vector icon that can be clicked.
package kd.bos.form.control;

public class Vector extends Control {
}
