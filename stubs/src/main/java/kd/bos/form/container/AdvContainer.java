// Stand-in for the host platform (not part of the product): an advanced panel container.
package kd.bos.form.container;

import kd.bos.form.TipsSupport;
import kd.bos.form.control.Control;

public class AdvContainer extends Control implements TipsSupport {
}
