// Stand-in for the host platform (not part of the product): loads whole objects from the stand-in's in-memory
// store (kd.bos.stub.Store); the select list is not narrowed.
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Store;

public class BusinessDataServiceHelper {

    public static DynamicObject loadSingle(Object pk, String entityName, String selectProperties) {
        return Store.find(entityName, pk);
    }
}
