// Stand-in for the host platform (not part of the product): the F7 edit of an org field.
package kd.bos.form.field;

public class OrgEdit extends BasedataEdit {
}
