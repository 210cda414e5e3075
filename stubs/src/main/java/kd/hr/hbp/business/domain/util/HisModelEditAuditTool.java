// Stand-in for the host platform (not part of the product): whether edits of a history-model form go through audit (from the form's registered metadata).
package kd.hr.hbp.business.domain.util;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.list.IListView;
import kd.bos.mvc.FormService;

public class HisModelEditAuditTool {
    public static boolean getNeedAuditForBillEdit(IDataModel model, IFormView view) {
        String entity = view instanceof IListView ? ((IListView) view).getBillFormId() : view.getEntityId();
        return FormService.getConfig(entity).isNeedAudit();
    }
}
