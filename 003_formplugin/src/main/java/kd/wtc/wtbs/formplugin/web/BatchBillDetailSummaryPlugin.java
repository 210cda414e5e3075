/*
 * Edit plugin for a summary form opened from a parent bill page. It takes the organization passed
 * by the opener and lets the user switch it through the switchorg label or the org field. The
 * chosen organization is written back to the parent's model. A click on the label is routed to the
 * org field's selector, whose list is narrowed to the organizations the user may access for the
 * app and entity passed in the show parameters.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.EventObject;
import java.util.List;
import java.util.Map;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.field.OrgEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.util.WTCPermUtils;

/**
 * @description: 单据明细汇总
 */
public class BatchBillDetailSummaryPlugin extends HRDataBaseEdit implements BeforeF7SelectListener {
    private static final String SWITCH_ORG = "switchorg";

    @Override
    public void beforeBindData(EventObject evt) {
        super.beforeBindData(evt);
        // The org custom param is applied only when the form's entity has an org property, so
        // forms without one skip this step.
        DynamicObject dataEntity = getModel().getDataEntity();
        if (dataEntity.containsProperty("org")) {
            FormShowParameter formShowParameter = this.getView().getFormShowParameter();
            Object customParam = formShowParameter.getCustomParam("org");
            if (customParam != null) {
                this.getModel().setValue("org", customParam);
            }
        }
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        FormShowParameter formShowParameter = this.getView().getFormShowParameter();
        OperationStatus status = formShowParameter.getStatus();
        // In view status, the label visibility is left as configured. Otherwise showMap must be
        // present, and a missing billstatus counts as A. The switchorg label is shown only for A
        // and G, so B, for example, hides it.
        if (!OperationStatus.VIEW.equals(status)) {
            Map<String, Object> customParam = (Map<String, Object>) this.getView().getFormShowParameter().getCustomParam("showMap");
            String billStatus = (String)customParam.getOrDefault("billstatus", "A");
            if (!"A".equals(billStatus) && !"G".equals(billStatus)) {
                this.getView().setVisible(Boolean.FALSE, new String[]{"switchorg"});
            } else {
                this.getView().setVisible(Boolean.TRUE, new String[]{"switchorg"});
            }
        }
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Either control may be absent, and listeners are added only for the controls that are
        // found.
        Label label = this.getControl(SWITCH_ORG);
        if (label != null) {
            label.addClickListener(this);
        }
        OrgEdit orgEdit = this.getControl("org");
        if (orgEdit != null) {
            orgEdit.addBeforeF7SelectListener(this);
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control) evt.getSource();
        String key = control.getKey();
        if (SWITCH_ORG.equals(key)) {
            OrgEdit orgEdit = this.getControl("org");
            // Clicking the label opens the org field's selector, as a click on the field itself
            // would.
            orgEdit.click();
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs args) {
        super.propertyChanged(args);
        String name = args.getProperty().getName();
        if ("org".equals(name)) {
            Object newValue = args.getChangeSet()[0].getNewValue();
            Object parentPageId = this.getView().getFormShowParameter().getCustomParam("parentPageId");
            IFormView parentView;
            // The parent is found by parentPageId when one is given, and otherwise as the direct
            // parent view. If it cannot be found, nothing is written or sent. Only the first entry
            // in the change set is propagated.
            if (parentPageId != null) {
                parentView =  this.getView().getViewNoPlugin((String) parentPageId);
                if (parentView == null) {
                    return;
                }
                //设置管离单据的切换组织
                parentView.getModel().setValue("org", newValue);
            }else{
                parentView =  this.getView().getParentView();
                if (parentView == null) {
                    return;
                }
                //设置管离单据的切换组织
                parentView.getModel().setValue("org", newValue);
            }
            // Sending the form action for the parent view lets the org change made on its model
            // reach the parent page.
            this.getView().sendFormAction(parentView);
        }
    }

    @Override
    public void beforeF7Select(final BeforeF7SelectEvent beforeF7SelectEvent) {
            String name = beforeF7SelectEvent.getProperty().getName();
            if ("org".equals(name)){
                FormShowParameter formShowParameter = this.getView().getFormShowParameter();
                String parentEntityId = (String)formShowParameter.getCustomParam("parentEntityId");
                String checkRightAppId = (String)formShowParameter.getCustomParam("checkRightAppId");
                HasPermOrgResult allPermOrgs = WTCPermUtils.getAllPermOrgs( checkRightAppId,parentEntityId);
                // Users with rights on all organizations get no filter. For everyone else, the
                // selector lists only the ids in hasPermOrgs.
                if (!allPermOrgs.hasAllOrgPerm()) {
                    List<Long> hasPermOrgs = allPermOrgs.getHasPermOrgs();
                    QFilter qFilter = new QFilter("id", "in", hasPermOrgs);
                    beforeF7SelectEvent.addCustomQFilter(qFilter);
                }
            }
    }
}
