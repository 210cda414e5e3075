// Stand-in for the host platform (not part of the product): an operation run from a form: its key, option and the rows it acts on.
package kd.bos.form.operate;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.IFormView;

public abstract class AbstractOperate {
    private final String operateKey;
    private final IFormView view;
    private OperateOption option = OperateOption.create();
    private ListSelectedRowCollection listSelectedData = new ListSelectedRowCollection();
    private kd.bos.dataentity.entity.LocaleString operateName;
    private String entityId;
    private String permissionItemId;

    protected AbstractOperate(String operateKey, IFormView view) {
        this.operateKey = operateKey;
        this.view = view;
    }

    public String getOperateKey() {
        return operateKey;
    }

    public kd.bos.dataentity.entity.LocaleString getOperateName() {
        return operateName == null ? new kd.bos.dataentity.entity.LocaleString(operateKey) : operateName;
    }

    public void setOperateName(kd.bos.dataentity.entity.LocaleString operateName) {
        this.operateName = operateName;
    }

    public String getPermissionItemId() {
        return permissionItemId;
    }

    public void setPermissionItemId(String permissionItemId) {
        this.permissionItemId = permissionItemId;
    }

    public String getEntityId() {
        return entityId != null ? entityId : view == null ? null : view.getEntityId();
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public OperateOption getOption() {
        return option;
    }

    public ListSelectedRowCollection getListSelectedData() {
        return listSelectedData;
    }

    public void setListSelectedData(ListSelectedRowCollection listSelectedData) {
        this.listSelectedData = listSelectedData;
    }
}
