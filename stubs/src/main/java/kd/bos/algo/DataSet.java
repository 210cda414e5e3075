// Stand-in for the host platform (not part of the product): an in-memory data set of rows, read once from start
// to end; joined with another data set through JoinDataSet.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;

public class DataSet implements Iterator<Row>, Iterable<Row>, AutoCloseable {
    private final List<Row> rows;
    private int next;

    public DataSet(List<Row> rows) {
        this.rows = rows;
    }

    /** A data set over flat rows (e.g. a query's result), one field per property. */
    public static DataSet of(List<DynamicObject> flatRows) {
        List<Row> rows = new ArrayList<>();
        for (DynamicObject o : flatRows) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (IDataEntityProperty p : o.getDataEntityType().getProperties()) {
                m.put(p.getName(), o.get(p.getName()));
            }
            rows.add(new Row(m));
        }
        return new DataSet(rows);
    }

    @Override
    public boolean hasNext() {
        return next < rows.size();
    }

    @Override
    public Row next() {
        return rows.get(next++);
    }

    @Override
    public Iterator<Row> iterator() {
        return this;
    }

    public JoinDataSet join(DataSet right) {
        return new JoinDataSet(this, right);
    }

    List<Row> remaining() {
        return rows.subList(next, rows.size());
    }

    @Override
    public void close() {
        next = rows.size();
    }
}
