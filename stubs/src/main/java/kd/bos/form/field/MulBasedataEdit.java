// Stand-in for the host platform (not part of the product): the F7 edit of a multi-valued base-data field.
package kd.bos.form.field;

public class MulBasedataEdit extends BasedataEdit {
}
