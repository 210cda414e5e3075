// Stand-in for the host platform (not part of the product): an inner join of two data sets on equal fields.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.stub.Convert;

public class JoinDataSet {
    private final DataSet left;
    private final DataSet right;
    private final List<String[]> on = new ArrayList<>();
    private String[] leftFields;
    private String[] rightFields;

    JoinDataSet(DataSet left, DataSet right) {
        this.left = left;
        this.right = right;
    }

    public JoinDataSet on(String leftField, String rightField) {
        on.add(new String[]{leftField, rightField});
        return this;
    }

    public JoinDataSet select(String[] leftFields, String[] rightFields) {
        this.leftFields = leftFields;
        this.rightFields = rightFields;
        return this;
    }

    public DataSet finish() {
        List<Row> out = new ArrayList<>();
        List<Row> rightRows = new ArrayList<>(right.remaining());
        for (Row l : left.remaining()) {
            for (Row r : rightRows) {
                boolean match = true;
                for (String[] c : on) {
                    Object a = l.get(c[0]);
                    Object b = r.get(c[1]);
                    match &= a != null && b != null && Convert.same(a, b);
                }
                if (match) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    pick(l, leftFields, m);
                    pick(r, rightFields, m);
                    out.add(new Row(m));
                }
            }
        }
        left.close();
        right.close();
        return new DataSet(out);
    }

    private static void pick(Row row, String[] fields, Map<String, Object> into) {
        if (fields == null) {
            into.putAll(row.values());
            return;
        }
        for (String f : fields) {
            into.put(f, row.get(f));
        }
    }
}
