// Stand-in for the host platform (not part of the product): saves objects into the stand-in's in-memory store.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Store;

public class SaveServiceHelper {
    public static Object[] save(DynamicObject[] objects) {
        return Store.put(objects);
    }

    public static void update(DynamicObject[] objects) {
        Store.put(objects);
    }
}
