// Stand-in for the host platform (not part of the product): transactions on the embedded H2
// database. required() joins the thread's open transaction or starts one; requiresNew() starts its
// own and suspends the outer one until it closes.
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public final class TX {

    private static final String URL = "jdbc:h2:mem:kdhost;DB_CLOSE_DELAY=-1;"
            + "INIT=RUNSCRIPT FROM 'classpath:host-db-schema.sql'";
    static final ThreadLocal<TXHandle> CURRENT = new ThreadLocal<>();

    public static TXHandle required() {
        TXHandle current = CURRENT.get();
        return current == null ? begin() : new TXHandle(current, current);
    }

    public static TXHandle requiresNew() {
        return begin();
    }

    private static TXHandle begin() {
        TXHandle handle = new TXHandle(CURRENT.get(), null);
        CURRENT.set(handle);
        return handle;
    }

    /** The connection of the thread's open transaction, or null outside one (stand-in only). */
    public static Connection currentConnection() {
        TXHandle current = CURRENT.get();
        return current == null ? null : current.connection();
    }

    /** A new auto-commit connection to the embedded database (stand-in only). */
    public static Connection openConnection() throws SQLException {
        return DriverManager.getConnection(URL);
    }
}
