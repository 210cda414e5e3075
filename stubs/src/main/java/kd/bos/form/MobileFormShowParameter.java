// Stand-in for the host platform (not part of the product): what a mobile form opens with.
package kd.bos.form;

public class MobileFormShowParameter extends FormShowParameter {
}
