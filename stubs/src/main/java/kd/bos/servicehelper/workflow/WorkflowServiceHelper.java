// Stand-in for the host platform (not part of the product): workflow screens; a flowchart shown is recorded
// (page, entity, bill) so a caller can see what was opened.
package kd.bos.servicehelper.workflow;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WorkflowServiceHelper {

    private static final List<Object[]> SHOWN_FLOWCHARTS = new CopyOnWriteArrayList<>();

    public static void viewFlowchartWithEntityNumber(String pageId, String entityNumber, Object billId) {
        SHOWN_FLOWCHARTS.add(new Object[]{pageId, entityNumber, billId});
    }
}
