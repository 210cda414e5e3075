/*
 * Holds one page of records together with the page count, which is computed once in the
 * constructor.
 */
package kd.wtc.wtbs.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果：总页数由总数与每页条数算出
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = -3541836170125764421L;

    private List<T> listRecords;
    private int totalPage;

    public Page(List<T> listRecords, int pageSize, long total) {
        this.listRecords = listRecords;
        // Ceiling division: a total of 21 with pageSize 10 gives (21 + 9) / 10 = 3 pages, and a
        // total of 0 gives 0. A pageSize of 0 or less gives 0 instead of dividing by zero.
        this.totalPage = pageSize <= 0 ? 0 : (int) ((total + pageSize - 1) / pageSize);
    }

    public List<T> getListRecords() {
        return listRecords;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
