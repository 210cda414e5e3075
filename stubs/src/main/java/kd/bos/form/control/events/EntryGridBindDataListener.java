// Stand-in for the host platform (not part of the product): listens for an entry grid binding its rows.
package kd.bos.form.control.events;

public interface EntryGridBindDataListener {
    default void entryGridBindData(EntryGridBindDataEvent event) {
    }
}
