// Stand-in for the host platform (not part of the product): a form's configuration (caption registered with the
// form stand-in) and its operations (name and permission item registered on the entity's metadata).
package kd.bos.form;

import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.operate.FormOperate;
import kd.bos.mvc.FormService;

public class FormMetadataCache {
    public static FormConfig getFormConfig(String formId) {
        return new FormConfig(new LocaleString(FormService.getConfig(formId).getCaption()));
    }

    @SuppressWarnings("unchecked")
    public static Object getFormOperation(String entityNumber, String operationKey) {
        FormOperate op = new FormOperate(operationKey, null);
        op.setEntityId(entityNumber);
        Map<String, Object> meta = EntityMetadataCache.getDataEntityOperate(entityNumber, operationKey);
        if (meta != null) {
            op.setOperateName(LocaleString.fromMap((Map<String, ?>) meta.get("name")));
            op.setPermissionItemId((String) meta.get("permission"));
        }
        return op;
    }
}
