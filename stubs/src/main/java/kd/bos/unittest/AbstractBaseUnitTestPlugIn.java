// Stand-in for the host platform (not part of the product): base of a screen test: sends action batches to an open page through the form stand-in.
package kd.bos.unittest;

import kd.bos.form.IFormView;
import kd.bos.mvc.FormService;

public abstract class AbstractBaseUnitTestPlugIn {
    public String batchInvokeAction(IFormView view, String params) {
        return FormService.batchInvokeAction(view.getPageId(), params);
    }

    /** Runs the batch with the given app as the current form's app. */
    public String batchInvokeAction(String appId, IFormView view, String params) {
        String old = view.getFormShowParameter().getAppId();
        view.getFormShowParameter().setAppId(appId);
        try {
            return batchInvokeAction(view, params);
        } finally {
            view.getFormShowParameter().setAppId(old);
        }
    }
}
