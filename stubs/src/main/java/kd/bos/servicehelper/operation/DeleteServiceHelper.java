// Stand-in for the host platform (not part of the product): deletes rows of the stand-in's in-memory store.
package kd.bos.servicehelper.operation;

import kd.bos.orm.query.QFilter;
import kd.bos.stub.Store;

public class DeleteServiceHelper {
    public static int delete(String entityName, QFilter[] filters) {
        return Store.delete(entityName, filters);
    }

    public static int delete(String entityName, Object[] pks) {
        return Store.remove(entityName, pks);
    }
}
