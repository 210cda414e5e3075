// Stand-in for the host platform (not part of the product): an entry grid: its column controls, column properties, row-click and bind-data listeners.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.form.control.events.EntryGridBindDataEvent;
import kd.bos.form.control.events.EntryGridBindDataListener;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;

public class EntryGrid extends Control {
    private final List<Control> columns = new ArrayList<>();
    private final Map<String, Map<String, Object>> columnProps = new HashMap<>();
    private final List<RowClickEventListener> rowClickListeners = new ArrayList<>();
    private final List<EntryGridBindDataListener> bindListeners = new ArrayList<>();
    private final EntryState entryState = new EntryState();

    public List<Control> getControls() {
        return columns;
    }

    public void setColumnProperty(String field, String name, Object value) {
        columnProps.computeIfAbsent(field, k -> new HashMap<>()).put(name, value);
    }

    public EntryState getEntryState() {
        return entryState;
    }

    public void addRowClickListener(RowClickEventListener l) {
        rowClickListeners.add(l);
    }

    public void addDataBindListener(EntryGridBindDataListener l) {
        bindListeners.add(l);
    }

    /** The user clicks a row. */
    public void rowClick(int row) {
        // The focus row is set before any listener runs, so getEntryState().getFocusRow() inside
        // entryRowClick already gives the clicked row. On the platform, the client reports the row
        // click.
        entryState.setFocusRow(row);
        for (RowClickEventListener l : new ArrayList<>(rowClickListeners)) {
            l.entryRowClick(new RowClickEvent(this, row));
        }
    }

    /** The grid binds its rows. */
    public void bindData() {
        for (EntryGridBindDataListener l : new ArrayList<>(bindListeners)) {
            l.entryGridBindData(new EntryGridBindDataEvent(this));
        }
    }
}
