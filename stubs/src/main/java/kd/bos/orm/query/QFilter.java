// Stand-in for the host platform (not part of the product): a filter "property operator value", joined with
// and/or (evaluated left to right); evaluated on rows of the stand-in store, the property being a path such as
// "id", "boid" or "attfile.id".
package kd.bos.orm.query;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Convert;
import kd.bos.stub.Store;

public class QFilter implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String property;
    private final String cp;
    private final Object value;
    private final List<Object[]> nests = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp == null ? "=" : cp.trim().toLowerCase(Locale.ROOT);
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public QFilter and(QFilter other) {
        if (other != null) {
            nests.add(new Object[]{"and", other});
        }
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter other) {
        if (other != null) {
            nests.add(new Object[]{"or", other});
        }
        return this;
    }

    public QFilter or(String property, String cp, Object value) {
        return or(new QFilter(property, cp, value));
    }

    public List<QFilter> getNests() {
        List<QFilter> list = new ArrayList<>();
        for (Object[] n : nests) {
            list.add((QFilter) n[1]);
        }
        return list;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** Tests the filter on a row of the stand-in store. */
    public boolean test(DynamicObject row) {
        return test(path -> Store.valueOf(row, path));
    }

    /** Tests the filter with the given way to read a property path's value. */
    public boolean test(Function<String, Object> valueOf) {
        boolean r = testSelf(valueOf);
        for (Object[] n : nests) {
            QFilter f = (QFilter) n[1];
            r = "and".equals(n[0]) ? r && f.test(valueOf) : r || f.test(valueOf);
        }
        return r;
    }

    private boolean testSelf(Function<String, Object> valueOf) {
        if ("1".equals(property) && value != null) {
            return Convert.same(1, value) == "=".equals(cp);
        }
        Object v = valueOf.apply(property);
        if (v == null && !cp.contains("null")) {
            v = columnDefault(value);
        }
        switch (cp) {
            case "=":
                return value != null && v != null && Convert.same(v, value);
            case "!=":
                return value != null && v != null && !Convert.same(v, value);
            case ">=":
                return v != null && Convert.compare(v, value) >= 0;
            case "<=":
                return v != null && Convert.compare(v, value) <= 0;
            case "in":
                return inValues(v);
            case "not in":
                return !inValues(v);
            case "like":
                return like(v);
            case "is not null":
                return !isNullValue(v);
            default:
                // Operators other than the eight cases above throw in this stub, for example ">",
                // "<" or "is null", whereas the platform's QFilter also accepts those operators
                // and passes them on to the database query.
                throw new UnsupportedOperationException("QFilter operator " + cp);
        }
    }

    /** A value never set reads as a database column's default: 0, false or "" after the kind of the value compared. */
    private static Object columnDefault(Object value) {
        List<Object> all = value == null ? new ArrayList<>() : values(value);
        Object sample = all.isEmpty() ? null : all.get(0);
        if (sample instanceof Number) {
            return 0L;
        }
        if (sample instanceof Boolean) {
            return Boolean.FALSE;
        }
        return sample instanceof String ? "" : null;
    }

    private static boolean isNullValue(Object v) {
        Object p = Convert.plain(v);
        return p == null || (p instanceof String && ((String) p).trim().isEmpty());
    }

    private boolean inValues(Object v) {
        if (v == null || value == null) {
            return false;
        }
        for (Object x : values(value)) {
            if (x != null && Convert.same(v, x)) {
                return true;
            }
        }
        return false;
    }

    private static List<Object> values(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof Collection) {
            list.addAll((Collection<?>) value);
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
        } else {
            list.add(value);
        }
        return list;
    }

    private boolean like(Object v) {
        String s = Convert.toStr(v);
        if (s == null || value == null) {
            return false;
        }
        StringBuilder re = new StringBuilder();
        for (char c : value.toString().toCharArray()) {
            re.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(re.toString(), Pattern.DOTALL).matcher(s).matches();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("(" + property + " " + cp + " " + value);
        for (Object[] n : nests) {
            sb.append(' ').append(n[0]).append(' ').append(n[1]);
        }
        return sb.append(')').toString();
    }
}
