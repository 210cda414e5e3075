// Stand-in for the host platform (not part of the product): the state of an entry grid (its focused row).
package kd.bos.form.control;

public class EntryState {
    private int focusRow = -1;

    public int getFocusRow() {
        return focusRow;
    }

    public void setFocusRow(int focusRow) {
        this.focusRow = focusRow;
    }
}
