// Stand-in for the host platform (not part of the product): builds SQL text with its parameters.
package kd.bos.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SqlBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> params = new ArrayList<>();

    public SqlBuilder append(String text) {
        sql.append(text);
        return this;
    }

    /** Appends "field in (?,...)" with one parameter per value. */
    public SqlBuilder appendIn(String field, Object... values) {
        return appendIn(field, Arrays.asList(values));
    }

    public SqlBuilder appendIn(String field, Collection<?> values) {
        sql.append(field).append(" in (");
        int i = 0;
        for (Object value : values) {
            sql.append(i++ == 0 ? "?" : ",?");
            params.add(value);
        }
        sql.append(')');
        return this;
    }

    public String getSql() {
        return sql.toString();
    }

    public Object[] getParams() {
        return params.toArray();
    }
}
