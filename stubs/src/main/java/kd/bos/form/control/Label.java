// Stand-in for the host platform (not part of the product): a label; its text is what the screen shows.
package kd.bos.form.control;

public class Label extends Control implements kd.bos.form.TipsSupport {
}
