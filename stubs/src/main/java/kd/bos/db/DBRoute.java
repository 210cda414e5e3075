// Stand-in for the host platform (not part of the product): names the database a statement goes to.
package kd.bos.db;

import java.io.Serializable;

public class DBRoute implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String routeKey;

    public DBRoute(String routeKey) {
        this.routeKey = routeKey;
    }

    public static DBRoute of(String routeKey) {
        return new DBRoute(routeKey);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DBRoute && String.valueOf(routeKey).equals(String.valueOf(((DBRoute) o).routeKey));
    }

    @Override
    public int hashCode() {
        return String.valueOf(routeKey).hashCode();
    }

    @Override
    public String toString() {
        return routeKey;
    }
}
