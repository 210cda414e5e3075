package kd.wtc.wtbs.business.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.function.Supplier;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.FormMetadataCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.common.lang.WTCException;

/**
 * 业务通用工具
 */
public class WtbsBusinessUtils {

    private WtbsBusinessUtils() {
    }

    /**
     * Copies every non-null bean property of source onto target under the property name in lower
     * case (startDate -> startdate). The ids (id, bid) are left to the caller.
     */
    public static void propertyCopyToDynamicObject(Object source, DynamicObject target) {
        if (source == null || target == null) {
            return;
        }
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(source.getClass(), Object.class);
            for (PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
                String name = descriptor.getName().toLowerCase(Locale.ROOT);
                if (descriptor.getReadMethod() == null || "id".equals(name) || "bid".equals(name)) {
                    continue;
                }
                Object value = descriptor.getReadMethod().invoke(source);
                if (value != null) {
                    target.set(name, value);
                }
            }
        } catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
            throw new WTCException(e);
        }
    }

    /**
     * The form's caption.
     */
    public static String getMainEntityDisplayName(String formId) {
        return FormMetadataCache.getFormConfig(formId).getCaption().toString();
    }

    /**
     * Caption of a form showing a record: "<caption> - 新增" for a new one, else "<caption> - <name>".
     */
    public static String getFormCaption(String formId, OperationStatus status, Supplier<String> nameSupplier) {
        String caption = getMainEntityDisplayName(formId);
        String suffix = status == OperationStatus.ADDNEW
                ? ResManager.loadKDString("新增", "WtbsBusinessUtils_0", "wtc-wtbs-business")
                : nameSupplier.get();
        return HRStringUtils.isEmpty(suffix) ? caption : caption + " - " + suffix;
    }

    /**
     * Opens the form from openView under the app.
     */
    public static void openTargetFormView(IFormView openView, FormShowParameter parameter, String appName) {
        if (HRStringUtils.isEmpty(parameter.getAppId())) {
            parameter.setAppId(appName);
        }
        openView.showForm(parameter);
    }
}
