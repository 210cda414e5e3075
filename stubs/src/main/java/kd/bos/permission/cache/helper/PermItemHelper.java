// Stand-in for the host platform (not part of the product): names of permission items, read from the
// stand-in store entity perm_permitem (id = item id, name).
package kd.bos.permission.cache.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class PermItemHelper {

    /**
     * The item's name; the id itself when the item is unknown.
     */
    public static String getPermItemNameById(String permItemId) {
        DynamicObject row = QueryServiceHelper.queryOne("perm_permitem", "id,name", new QFilter[]{new QFilter("id", "=", permItemId)});
        return row == null ? permItemId : row.getString("name");
    }
}
