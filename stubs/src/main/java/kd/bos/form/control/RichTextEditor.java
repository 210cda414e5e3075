// Stand-in for the host platform (not part of the product): a rich-text editor; its text is the edited content.
package kd.bos.form.control;

public class RichTextEditor extends Control {
}
