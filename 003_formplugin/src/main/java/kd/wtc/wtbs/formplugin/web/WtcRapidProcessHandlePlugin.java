/*
 * Works as a short-lived launcher page. After binding, it reads routing values from its custom
 * parameters and opens an external URL, a single record, or a list or plain form on the root page
 * view, then closes itself. afterBindData picks the route. handleForm and handleListOrDyForm both
 * use getFormShowByEntityNumber to turn the entity's model type into a matching show parameter.
 * openView is set before any route runs and is the shared target for each open call and for the
 * final sendFormAction.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.EventObject;
import java.util.Map;

import kd.bos.base.BaseShowParameter;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportShowParameter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDynamicFormBasePlugin;
import kd.wtc.wtbs.business.util.WtbsBusinessUtils;

import org.apache.commons.lang3.StringUtils;

public class WtcRapidProcessHandlePlugin extends HRDynamicFormBasePlugin {

    /**
     * 开始处理页面
     */
    private IFormView openView;

    private static final Log LOG = LogFactory.getLog(WtcRapidProcessHandlePlugin.class);

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // Each value is cast to String, so callers must store strings in the custom parameters;
        // any other type fails the cast here.
        Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
        String outSysUrl = (String) customParams.get("outSysUrl");
        String pkId = (String) customParams.get("pkId");
        String appName = (String) customParams.get("appName");
        String entityNumber = (String) customParams.get("entityNumber");
        String operationStatus = (String) customParams.get("operationStatus");

        String rootPageId = this.getView().getFormShowParameter().getRootPageId();
        // getViewNoPlugin gets the root page's view without running its plugins; it must be
        // assigned before the handlers below, which all open their target through it.
        openView = this.getView().getViewNoPlugin(rootPageId);
        LOG.info("WtcRapidProcessHandlePlugin_afterBindData outSysUrl ={}，pkId={},appName={},entityNumber={},operationStatus={}", outSysUrl, pkId, appName, entityNumber, operationStatus);
        //优先进行外部系统的跳转
        if (HRStringUtils.isNotEmpty(outSysUrl)) {
            //外部系统跳转时
            handleOutSysUrl(outSysUrl);
        } else if (HRStringUtils.isNotEmpty(pkId)) {
            //打开表单的情况
            handleForm(customParams);
        } else {
            //打开列表或者动态表单的情况
            handleListOrDyForm(customParams);
        }
        // Sends the actions queued on the root view by the branch above, then closes this launcher
        // page; both steps run even when a handler returned early without opening anything.
        this.getView().sendFormAction(openView);
        this.getView().close();
    }

    /**
     * 处理外部系统的情况
     *
     * @param outSysUrl
     */
    private void handleOutSysUrl(String outSysUrl) {
        // The outSysUrl value is opened as a URL in the browser rather than as a form tab.
        openView.openUrl(outSysUrl);
    }

    /**
     * 处理表单的情况
     *
     * @param customParams
     */
    private void handleForm(Map<String, Object> customParams) {
        String appName = (String) customParams.get("appName");
        String pkId = (String) customParams.get("pkId");
        String entityNumber = (String) customParams.get("entityNumber");
        String operationStatus = (String) customParams.get("operationStatus");

        FormShowParameter formShowParameter = getFormShowByEntityNumber(entityNumber, true);
        // Nothing is opened when the model type is unknown or appName is missing, yet
        // afterBindData still closes the page.
        if (formShowParameter == null || appName == null || entityNumber == null) {
            return;
        }
        if (pkId != null) {
            this.setPkId(formShowParameter, pkId, entityNumber);
        }
        if (HRStringUtils.isNotEmpty(operationStatus)) {
            // operationStatus holds the numeric value of an OperationStatus constant, e.g. "2"
            // selects whichever constant returns 2 from getValue(). Non-numeric text makes
            // parseInt throw NumberFormatException, and a number that matches no constant leaves
            // the status unchanged.
            int status = Integer.parseInt(operationStatus);
            for (OperationStatus value : OperationStatus.values()) {
                if (status == value.getValue()) {
                    formShowParameter.setStatus(value);
                    break;
                }
            }
        }
        WtbsBusinessUtils.openTargetFormView(openView, formShowParameter, appName);
    }

    private void setPkId(FormShowParameter formShowParameter, String pkId, String entityNumber) {
        // The Java type of the entity's primary key, taken from metadata, decides how the string
        // pkId is converted.
        Class<?> propertyType = EntityMetadataCache.getDataEntityType(entityNumber).getPrimaryKey().getPropertyType();
        String className = propertyType.getName();
        // Stays null when the key type is neither long/Long nor String, and that null is what gets
        // set as the pkId.
        Object pkIdAfterTran = null;

        // 转换主键
        if (StringUtils.equalsAny(className, Long.class.getName(), "long")) {
            // Both the boxed Long name and the primitive name "long" match; a non-numeric pkId
            // throws NumberFormatException here.
            pkIdAfterTran = Long.parseLong(pkId);
        } else if (HRStringUtils.equals(className, String.class.getName())) {
            pkIdAfterTran = pkId;
        }

        // 设置id
        if (formShowParameter instanceof BaseShowParameter) {
            ((BaseShowParameter)formShowParameter).setPkId(pkIdAfterTran);
        } else if ( formShowParameter instanceof BillShowParameter) {
            ((BillShowParameter) formShowParameter).setPkId(pkIdAfterTran);
        }
    }

    /**
     * 处理列表和动态表单的情况
     *
     * @param customParams
     */
    private void handleListOrDyForm(Map<String, Object> customParams) {
        String appName = (String) customParams.get("appName");
        String entityNumber = (String) customParams.get("entityNumber");
        // With isForm false, bill and base entities become a list of that entity, while the other
        // model types get the same parameter class as in handleForm.
        FormShowParameter formShowParameter = getFormShowByEntityNumber(entityNumber, false);
        if (formShowParameter == null || appName == null || entityNumber == null) {
            return;
        }
        WtbsBusinessUtils.openTargetFormView(openView, formShowParameter, appName);
    }


    private FormShowParameter getFormShowByEntityNumber(String entityNumber, boolean isForm) {
        if (HRStringUtils.isEmpty(entityNumber)) {
            return null;
        }
        FormShowParameter formShowParameter = null;
        LOG.info("WtcRapidProcessHandlePlugin_getFormShowByEntityNumber isForm = {}", isForm);
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("bos_entityobject");
        // Looks up the entity's row in bos_entityobject by its number, loading only the modeltype
        // field.
        DynamicObject dynamicObject = serviceHelper.queryOne("modeltype", new QFilter("number", "=", entityNumber).toArray());
        if (dynamicObject != null) {
            String modelType = dynamicObject.getString("modeltype");
            LOG.info("WtcRapidProcessHandlePlugin_getFormShowByEntityNumber modelType = {}", modelType);
            switch (modelType) {
                case "BillFormModel":
                    if (isForm) {
                        formShowParameter = new BillShowParameter();
                    } else {
                        formShowParameter = new ListShowParameter();
                    }
                    break;
                case "QueryListModel":
                case "DynamicFormModel":
                    formShowParameter = new FormShowParameter();
                    break;
                case "BaseFormModel":
                    if (isForm) {
                        formShowParameter = new BaseShowParameter();
                    } else {
                        formShowParameter = new ListShowParameter();
                    }
                    break;
                case "ReportFormModel":
                    formShowParameter = new ReportShowParameter();
                    break;
                default:
                    break;
            }
        }
        if (formShowParameter != null) {
            // Every parameter built here opens in a new main tab.
            formShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            // A list is tied to its entity through the bill form id, while other parameters use
            // the entity number as their own form id.
            if (formShowParameter instanceof ListShowParameter) {
                ((ListShowParameter) formShowParameter).setBillFormId(entityNumber);
            } else {
                formShowParameter.setFormId(entityNumber);
            }
        }
        LOG.info("WtcRapidProcessHandlePlugin_getFormShowByEntityNumber formShowParameter == null:{}", formShowParameter == null);
        return formShowParameter;
    }

}
