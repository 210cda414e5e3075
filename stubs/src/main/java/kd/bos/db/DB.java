// Stand-in for the host platform (not part of the product): runs SQL on the embedded H2 database
// (schema from host-db-schema.sql), inside the thread's current transaction when there is one.
package kd.bos.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import kd.bos.db.tx.TX;

public final class DB {

    public static boolean execute(DBRoute route, SqlBuilder sqlBuilder) {
        return execute(route, sqlBuilder.getSql(), sqlBuilder.getParams());
    }

    public static boolean execute(DBRoute route, String sql, Object[] params) {
        return run(sql, ps -> {
            bind(ps, params);
            ps.execute();
            return Boolean.TRUE;
        });
    }

    public static <T> T query(DBRoute route, String sql, Object[] params, ResultSetHandler<T> handler) {
        return run(sql, ps -> {
            bind(ps, params);
            try (ResultSet rs = ps.executeQuery()) {
                return handler.handle(rs);
            }
        });
    }

    public static int[] executeBatch(DBRoute route, String sql, List<Object[]> paramsList) {
        return run(sql, ps -> {
            for (Object[] params : paramsList) {
                bind(ps, params);
                ps.addBatch();
            }
            return ps.executeBatch();
        });
    }

    private interface StatementWork<T> {
        T apply(PreparedStatement ps) throws Exception;
    }

    /**
     * The route given to each public method is never passed here, so in this stub every statement
     * goes to the one embedded H2 database, while the platform's DB picks the database by its
     * route.
     */
    private static <T> T run(String sql, StatementWork<T> work) {
        Connection txConnection = TX.currentConnection();
        try {
            if (txConnection != null) {
                try (PreparedStatement ps = txConnection.prepareStatement(sql)) {
                    return work.apply(ps);
                }
            }
            try (Connection conn = TX.openConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
                return work.apply(ps);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("SQL failed: " + sql, e);
        }
    }

    private static void bind(PreparedStatement ps, Object[] params) throws SQLException {
        if (params == null) {
            return;
        }
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
    }
}
