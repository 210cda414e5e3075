// Stand-in for the host platform (not part of the product): THE STAND-IN'S IN-MEMORY STORE, one table per entity
// number (rows are DynamicObjects, keyed by id). Tests and the example put rows in with Store.put(...); the
// stand-in service helpers (HRBaseServiceHelper, QueryServiceHelper, BusinessDataServiceHelper,
// ORM) read and write it. Rows are copied in and out, as a database would.
package kd.bos.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.id.ID;
import kd.bos.mvc.FormService;
import kd.bos.orm.query.QFilter;

public final class Store {
    private static final Map<String, Map<Object, DynamicObject>> TABLES = new ConcurrentHashMap<>();

    /** A new row of the entity (its type is the one registered for the entity number), with the given
     *  field, value, field, value, ... set. */
    public static DynamicObject newRow(String entity, Object... keyValues) {
        DynamicObject row = new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
        for (int i = 0; i < keyValues.length; i += 2) {
            row.set((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** Puts rows into the table named by each row's entity name (see save). */
    public static DynamicObject[] put(DynamicObject... rows) {
        for (DynamicObject row : rows) {
            save(row.getDataEntityType().getName(), new DynamicObject[]{row});
        }
        return rows;
    }

    /** Inserts or updates rows of the entity: a row without id gets one (so do its entry rows); the values set on
     *  a row replace those stored under the same id, others stay. The given rows count as stored afterwards. */
    public static DynamicObject[] save(String entity, DynamicObject[] rows) {
        for (DynamicObject row : rows) {
            Object pk = row.getPkValue();
            if (Convert.isEmptyId(pk)) {
                row.set("id", ID.genLongId());
            }
            assignEntryIds(row);
            Map<Object, DynamicObject> table = table(entity);
            synchronized (table) {
                DynamicObject stored = table.get(key(row.getPkValue()));
                DynamicObject c = copy(row);
                if (stored != null) {
                    for (Map.Entry<String, Object> e : c.getValues().entrySet()) {
                        stored.set(e.getKey(), e.getValue());
                    }
                } else {
                    table.put(key(row.getPkValue()), c);
                }
            }
            row.getDataEntityState().setFromDatabase(true);
        }
        return rows;
    }

    /** Removes the rows passing the filters; gives back how many. */
    public static int delete(String entity, QFilter[] filters) {
        int n = 0;
        Map<Object, DynamicObject> table = table(entity);
        synchronized (table) {
            for (java.util.Iterator<DynamicObject> it = table.values().iterator(); it.hasNext(); ) {
                if (matches(it.next(), filters)) {
                    it.remove();
                    n++;
                }
            }
        }
        return n;
    }

    /** Removes the rows with these ids; gives back how many were there. */
    public static int remove(String entity, Object... ids) {
        int n = 0;
        for (Object id : ids) {
            if (table(entity).remove(key(id)) != null) {
                n++;
            }
        }
        return n;
    }

    /** Empties every table. */
    public static void clear() {
        TABLES.clear();
    }

    /** A copy of the row with this id, or null. */
    public static DynamicObject find(String entity, Object id) {
        Map<Object, DynamicObject> table = table(entity);
        DynamicObject found;
        synchronized (table) {
            DynamicObject row = table.get(key(id));
            found = row == null ? null : loaded(row);
        }
        return found == null ? null : withCurrentRefs(found);
    }

    /** Copies of the rows passing all filters (null filters are skipped; a filter on an entry field passes when one
     *  entry row passes), in the order given ("a desc, b"). */
    public static List<DynamicObject> load(String entity, QFilter[] filters, String orderBy) {
        List<DynamicObject> out = new ArrayList<>();
        List<String[]> none = new ArrayList<>();
        for (DynamicObject row : rows(entity)) {
            for (DynamicObject ctx : expand(row, none, filters)) {
                if (matches(ctx, filters)) {
                    out.add(row);
                    break;
                }
            }
        }
        sort(out, orderBy);
        return out;
    }

    /** Flat rows keyed by the selected paths ("id,name,org.id", "x as y"); entry fields give one row per entry row. */
    public static DynamicObjectCollection query(String entity, String select, QFilter[] filters, String orderBy, int top) {
        List<String[]> fields = fields(select);
        DynamicObjectType flatType = new DynamicObjectType(entity);
        List<DynamicObject> ctxs = new ArrayList<>();
        for (DynamicObject row : rows(entity)) {
            for (DynamicObject ctx : expand(row, fields, filters)) {
                if (matches(ctx, filters)) {
                    ctxs.add(ctx);
                }
            }
        }
        sort(ctxs, orderBy);
        DynamicObjectCollection result = new DynamicObjectCollection(flatType, null);
        for (DynamicObject ctx : ctxs) {
            if (top > 0 && result.size() >= top) {
                break;
            }
            DynamicObject flat = new DynamicObject(flatType);
            for (String[] f : fields) {
                Object v = valueOf(ctx, f[0]);
                flat.set(f[1], v instanceof DynamicObject ? Convert.plain(v) : v);
            }
            flat.getDataEntityState().setFromDatabase(true);
            result.add(flat);
        }
        return result;
    }

    public static boolean matches(DynamicObject row, QFilter[] filters) {
        if (filters != null) {
            for (QFilter f : filters) {
                if (f != null && !f.test(row)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The value at a path: "id", "name", "org.id", "org.name", "entryentity.qty" (first entry row). */
    public static Object valueOf(DynamicObject row, String path) {
        Object v = row.get(path.trim());
        return v instanceof ILocaleString ? ((ILocaleString) v).getLocaleValue() : v;
    }

    private static List<DynamicObject> rows(String entity) {
        Map<Object, DynamicObject> table = table(entity);
        List<DynamicObject> out = new ArrayList<>();
        synchronized (table) {
            for (DynamicObject row : table.values()) {
                out.add(loaded(row));
            }
        }
        for (DynamicObject row : out) {
            withCurrentRefs(row);
        }
        return out;
    }

    /** The table of the entity; a form whose metadata names another entity (FormService.register(form).entity(e))
     *  shares that entity's table. */
    public static Map<Object, DynamicObject> table(String entity) {
        return TABLES.computeIfAbsent(FormService.getConfig(entity).getEntityId(),
                k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** A deep copy (entries and referenced objects are copied too). */
    public static DynamicObject copy(DynamicObject src) {
        DynamicObject c = new DynamicObject(src.getDynamicObjectType());
        for (Map.Entry<String, Object> e : src.getValues().entrySet()) {
            c.set(e.getKey(), copyValue(e.getValue()));
        }
        c.getDataEntityState().setFromDatabase(src.getDataEntityState().getFromDatabase());
        return c;
    }

    private static Object copyValue(Object v) {
        if (v instanceof DynamicObject) {
            return copy((DynamicObject) v);
        }
        if (v instanceof DynamicObjectCollection) {
            DynamicObjectCollection src = (DynamicObjectCollection) v;
            DynamicObjectCollection c = new DynamicObjectCollection(src.getDynamicObjectType(), null);
            for (DynamicObject r : src) {
                c.add(copy(r));
            }
            return c;
        }
        if (v instanceof LocaleString) {
            return LocaleString.fromMap((LocaleString) v);
        }
        return v;
    }

    /** Referenced objects (also in entry rows) are replaced by the row stored now under their entity and id, if any. */
    private static DynamicObject withCurrentRefs(DynamicObject row) {
        for (Map.Entry<String, Object> e : row.getValues().entrySet()) {
            Object v = e.getValue();
            if (v instanceof DynamicObject) {
                DynamicObject ref = (DynamicObject) v;
                String entity = ref.getDataEntityType().getName();
                Map<Object, DynamicObject> table = entity == null ? null : TABLES.get(entity);
                if (table != null) {
                    synchronized (table) {
                        DynamicObject stored = table.get(key(ref.getPkValue()));
                        if (stored != null) {
                            e.setValue(loaded(stored));
                        }
                    }
                }
            } else if (v instanceof DynamicObjectCollection) {
                for (DynamicObject r : (DynamicObjectCollection) v) {
                    withCurrentRefs(r);
                }
            }
        }
        return row;
    }

    private static DynamicObject loaded(DynamicObject row) {
        DynamicObject c = copy(row);
        c.getDataEntityState().setFromDatabase(true);
        return c;
    }

    private static void assignEntryIds(DynamicObject row) {
        for (Object v : row.getValues().values()) {
            if (v instanceof DynamicObjectCollection) {
                for (DynamicObject r : (DynamicObjectCollection) v) {
                    if (Convert.toLong(r.getPkValue()) == 0L) {
                        r.set("id", ID.genLongId());
                    }
                    assignEntryIds(r);
                }
            }
        }
    }

    private static Object key(Object id) {
        Object p = Convert.plain(id);
        if (p instanceof Number) {
            return ((Number) p).longValue();
        }
        if (p instanceof String && ((String) p).matches("-?\\d{1,18}")) {
            return Long.parseLong((String) p);
        }
        return p;
    }

    /** [path, key] per selected field; "a as b" gives key b. */
    private static List<String[]> fields(String select) {
        List<String[]> out = new ArrayList<>();
        if (select == null) {
            return out;
        }
        for (String part : select.split(",")) {
            String s = part.trim();
            if (s.isEmpty()) {
                continue;
            }
            String[] asParts = s.split("(?i)\\s+as\\s+");
            out.add(new String[]{asParts[0].trim(), asParts.length > 1 ? asParts[1].trim() : asParts[0].trim()});
        }
        return out;
    }

    /** One row per entry row when a selected or filtered path goes into an entry (the entry row's values are
     *  then read under "entry.field"). */
    private static List<DynamicObject> expand(DynamicObject row, List<String[]> fields, QFilter[] filters) {
        String entry = null;
        List<String> paths = new ArrayList<>();
        for (String[] f : fields) {
            paths.add(f[0]);
        }
        if (filters != null) {
            for (QFilter f : filters) {
                if (f != null) {
                    collectPaths(f, paths);
                }
            }
        }
        for (String p : paths) {
            int dot = p.indexOf('.');
            if (dot > 0 && row.getValues().get(p.substring(0, dot)) instanceof DynamicObjectCollection) {
                entry = p.substring(0, dot);
                break;
            }
        }
        List<DynamicObject> out = new ArrayList<>();
        if (entry == null) {
            out.add(row);
            return out;
        }
        List<DynamicObject> entryRows = new ArrayList<>(row.getDynamicObjectCollection(entry));
        if (entryRows.isEmpty()) {
            entryRows.add(null);
        }
        for (DynamicObject entryRow : entryRows) {
            DynamicObject ctx = new DynamicObject(row.getDynamicObjectType());
            ctx.getValues().putAll(row.getValues());
            ctx.getValues().put(entry, entryRow);
            out.add(ctx);
        }
        return out;
    }

    private static void collectPaths(QFilter f, List<String> paths) {
        paths.add(f.getProperty());
        for (QFilter n : f.getNests()) {
            collectPaths(n, paths);
        }
    }

    private static void sort(List<DynamicObject> rows, String orderBy) {
        if (orderBy == null || orderBy.trim().isEmpty()) {
            return;
        }
        Comparator<DynamicObject> cmp = null;
        for (String part : orderBy.split(",")) {
            String[] w = part.trim().split("\\s+");
            if (w[0].isEmpty()) {
                continue;
            }
            final String path = w[0];
            Comparator<DynamicObject> c = (a, b) -> Convert.compare(valueOf(a, path), valueOf(b, path));
            if (w.length > 1 && "desc".equalsIgnoreCase(w[1])) {
                c = c.reversed();
            }
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        if (cmp != null) {
            rows.sort(cmp);
        }
    }
}
