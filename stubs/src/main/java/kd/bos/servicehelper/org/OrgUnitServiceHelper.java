// Stand-in for the host platform (not part of the product): the org tree of an org view, read from the
// store rows of entity "bos_org_structure" (fields: view = view number, org = org id, parent = parent org
// id, 0 or empty at the view's root).
package kd.bos.servicehelper.org;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.org.model.OrgTreeParam;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class OrgUnitServiceHelper {
    private static final String STRUCTURE = "bos_org_structure";

    private static DynamicObject[] rowsOfView(String viewNumber) {
        return new HRBaseServiceHelper(STRUCTURE).query("org,parent",
            new QFilter[] {new QFilter("view", "=", viewNumber)});
    }

    /** The root node of the view as a map with its "id" and "parentid"; empty when the view has no root. */
    public static Map<String, Object> getTreeRootNodeMapById(OrgTreeParam param) {
        Map<String, Object> root = new HashMap<>();
        for (DynamicObject row : rowsOfView(param.getOrgViewNumber())) {
            if (row.getLong("parent") == 0L) {
                root.put("id", row.getLong("org"));
                root.put("parentid", 0L);
                break;
            }
        }
        return root;
    }

    /** Ids of every org in the view. */
    public static List<Long> getAllOrg(String viewNumber) {
        List<Long> orgIds = new ArrayList<>();
        for (DynamicObject row : rowsOfView(viewNumber)) {
            orgIds.add(row.getLong("org"));
        }
        return orgIds;
    }
}
