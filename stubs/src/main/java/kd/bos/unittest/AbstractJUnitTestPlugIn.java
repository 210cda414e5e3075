// Stand-in for the host platform (not part of the product): base of a screen test on one opened form: its view and model, child views by page id and the form service.
package kd.bos.unittest;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;

public abstract class AbstractJUnitTestPlugIn extends AbstractBaseUnitTestPlugIn {
    private IFormView view;

    /** Opens the form under test with its registered plug-ins. */
    public IFormView openForm(FormShowParameter parameter, AbstractFormPlugin... plugins) {
        view = FormService.open(parameter, plugins);
        return view;
    }

    public IFormView getView() {
        return view;
    }

    public IDataModel getModel() {
        return view.getModel();
    }

    public IFormView getView(String pageId) {
        return FormService.getView(pageId);
    }

    /** Loads the page's data again (the host's loadData action). */
    public void loadData(String pageId) {
        FormView v = FormService.getView(pageId);
        if (v != null) {
            v.reload();
        }
    }

    public FormServiceAccess getFormService() {
        return new FormServiceAccess();
    }

    /** The form service as a test reaches it. */
    public static class FormServiceAccess {
        public String batchInvokeAction(String pageId, String params) {
            return FormService.batchInvokeAction(pageId, params);
        }
    }
}
