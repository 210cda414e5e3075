// Stand-in for the host platform (not part of the product): the metadata of an entry grid.
package kd.bos.metadata.form.control;

import kd.bos.metadata.form.ControlAp;

public class EntryAp extends ControlAp<Object> {
}
