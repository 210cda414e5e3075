// Stand-in for the host platform (not part of the product): a card-style entry.
package kd.bos.form.cardentry;

import kd.bos.form.control.EntryGrid;

public class CardEntry extends EntryGrid {
}
