/*
 * Keeps the grid state of a shift-mode table: row and column counts (seven columns unless
 * changed), start and end indexes, a mode string, the set of cells and the list of selected cell
 * indexes. Cells live in a LinkedHashSet, so iteration follows insertion order. addCells and
 * removeCellByIndex both do their removal through removeCells.
 */
package kd.wtc.wtbs.common.model.customcontrol.shiftmode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ShiftModeTable implements Serializable {

    private static final long serialVersionUID = 6631610476960035958L;

    // 行数
    private int rows;
    // 列数，默认一周7天
    private int cols = 7;
    // 开始索引
    private int startindex;
    // 结束索引
    private int endindex;
    // 模式
    private String mode = "w";
    // 单元格集合
    private java.util.Set<ShiftModeCell> cells = new LinkedHashSet<>();
    // 选择的目标格子
    private List<Integer> selectedCells = new ArrayList<>();

    public List<Integer> getSelectedCells() {
        return selectedCells;
    }

    public void setSelectedCells(List<Integer> selectedCells) {
        this.selectedCells = selectedCells;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getCols() {
        return cols;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    public int getStartindex() {
        return startindex;
    }

    public void setStartindex(int startindex) {
        this.startindex = startindex;
    }

    public int getEndindex() {
        return endindex;
    }

    public void setEndindex(int endindex) {
        this.endindex = endindex;
    }

    public Set<ShiftModeCell> getCells() {
        return cells;
    }

    public void setCells(Set<ShiftModeCell> cells) {
        this.cells = cells;
    }

    /**
     * 新增单元格到集合
     *
     * @param cells 数据支持 1->n
     */
    public void addCells(Set<ShiftModeCell> cells) {
        // 避免出现空指针
        if (this.cells == null) {
            // Covers a null set left by setCells. Removing before adding matters: addAll keeps an
            // equal cell already present and drops the new one, so removing first lets the
            // incoming cells replace equal ones and move to the end of the insertion order. A null
            // argument throws NullPointerException.
            this.cells = new LinkedHashSet<>();
        }
        // 去重
        this.removeCells(cells);
        // 增加
        this.cells.addAll(cells);
    }

    /**
     * 从集合删除单元格
     *
     * @param cells 数据支持 1->n
     */
    public void removeCells(Set<ShiftModeCell> cells) {
        // Does nothing when the set is null, so removing from a table with no set is silent.
        if (this.cells != null) {
            this.cells.removeAll(cells);
        }
    }

    /**
     * 根据索引删除
     *
     * @param selected 要删除的单元格索引
     */
    public void removeCellByIndex(List<Integer> selected) {
        // Builds throwaway cells carrying only an index; which stored cells match them depends on
        // ShiftModeCell's equality, and a null list throws here.
        Set<ShiftModeCell> removeCells = selected.stream().map(index -> {
            ShiftModeCell shiftModeCell = new ShiftModeCell();
            shiftModeCell.setIndex(index);
            return shiftModeCell;
        }).collect(Collectors.toSet());
        this.removeCells(removeCells);
    }


    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }


    @Override
    public String toString() {
        // selectedCells is left out of this text.
        return "ShiftModeTable{" +
                "rows=" + rows +
                ", cols=" + cols +
                ", startindex=" + startindex +
                ", endindex=" + endindex +
                ", mode='" + mode + '\'' +
                ", cells=" + cells +
                '}';
    }
}
