// Stand-in for the host platform (not part of the product): one transaction scope. The handle that
// started the transaction commits it on close, or rolls it back when any joined handle marked it.
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;

public class TXHandle implements AutoCloseable {

    private final TXHandle outer;
    private final TXHandle owner;
    private Connection connection;
    private boolean rollback;

    TXHandle(TXHandle outer, TXHandle owner) {
        this.outer = outer;
        this.owner = owner;
    }

    Connection connection() {
        if (owner != null) {
            return owner.connection();
        }
        if (connection == null) {
            try {
                connection = TX.openConnection();
                connection.setAutoCommit(false);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
        return connection;
    }

    public void markRollback() {
        if (owner != null) {
            owner.markRollback();
        } else {
            rollback = true;
        }
    }

    /** Commits the work done so far; a joined handle leaves it to the handle that started the transaction. */
    public void commit() {
        if (owner != null || connection == null) {
            return;
        }
        try {
            connection.commit();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        if (owner != null) {
            return;
        }
        TX.CURRENT.set(outer);
        if (connection == null) {
            return;
        }
        try {
            if (rollback) {
                connection.rollback();
            } else {
                connection.commit();
            }
            connection.close();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
