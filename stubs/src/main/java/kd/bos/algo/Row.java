// Stand-in for the host platform (not part of the product): one row of a DataSet (field names case-insensitive).
package kd.bos.algo;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import kd.bos.stub.Convert;

public class Row {
    private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Row(Map<String, Object> values) {
        this.values.putAll(values);
    }

    public Object get(String field) {
        return values.get(field);
    }

    public String getString(String field) {
        return Convert.toStr(get(field));
    }

    public Long getLong(String field) {
        Object v = get(field);
        return v == null ? null : Convert.toLong(v);
    }

    public Date getDate(String field) {
        return Convert.toDate(get(field));
    }

    Map<String, Object> values() {
        return values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
