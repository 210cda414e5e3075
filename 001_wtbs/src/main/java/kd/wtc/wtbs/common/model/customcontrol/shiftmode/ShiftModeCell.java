/*
 * Identifies one cell of a shift-mode table by its int index. equals, hashCode and toString all
 * use only that index, so they stay consistent with each other.
 */
package kd.wtc.wtbs.common.model.customcontrol.shiftmode;

import java.io.Serializable;

/**
 * 排班模式表格的单元格；两个单元格索引相同即相等
 */
public class ShiftModeCell implements Serializable {

    private static final long serialVersionUID = -1730623905214487791L;

    // 单元格索引
    private int index;

    public int getIndex() {
        return index;
    }

    /**
     * Changing index on a cell already held in a HashSet or used as a HashMap key changes its
     * hash, and the collection can no longer find it.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses and yields false for null, so equals(null) returns
        // false.
        if (!(o instanceof ShiftModeCell)) {
            return false;
        }
        return index == ((ShiftModeCell) o).index;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public String toString() {
        return "ShiftModeCell{index=" + index + '}';
    }
}
