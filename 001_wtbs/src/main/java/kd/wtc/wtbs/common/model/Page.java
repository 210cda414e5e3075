package kd.wtc.wtbs.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果：页码从 0 开始，总页数由总数与每页条数算出
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = -3541836170125764421L;

    private List<T> listRecords;
    private int pageNum;
    private int pageSize;
    private long total;
    private int totalPage;

    public Page() {
    }

    public Page(List<T> listRecords, int pageNum, int pageSize, long total) {
        this.listRecords = listRecords;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.total = total;
        this.totalPage = pageSize <= 0 ? 0 : (int) ((total + pageSize - 1) / pageSize);
    }

    public List<T> getListRecords() {
        return listRecords;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
