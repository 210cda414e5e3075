// Stand-in for the host platform (not part of the product): the metadata of a list's filter panel.
package kd.bos.metadata.filter;

import kd.bos.metadata.form.ControlAp;

public class FilterContainerAp extends ControlAp<Object> {
}
