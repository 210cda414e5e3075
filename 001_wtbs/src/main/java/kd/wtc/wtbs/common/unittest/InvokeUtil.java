/*
 * Sends batched action JSON to a form page through the test plugin's form service, addressed by
 * page id, by view, or by the plugin's own view. Variants that take only params first call
 * updateCache on the plugin's model and then use the plugin's view. The invokeActionAssert family
 * asserts only that the response is not null, not that the actions succeeded; invokeAction returns
 * the response unchecked.
 */
package kd.wtc.wtbs.common.unittest;

import kd.bos.form.IFormView;
import kd.bos.unittest.AbstractJUnitTestPlugIn;
import kd.bos.unittest.framework.KDAssert;

public class InvokeUtil {

    /**
     *  动作执行，并通过invokeActionAssert验证动作执行结果
     * @param params    bos动作参数
     * @param junit     测试类JUnit
     */
    public static String invokeActionAssert(String params, AbstractJUnitTestPlugIn junit) {
        junit.getModel().updateCache();
        IFormView view = junit.getView();
        return invokeActionAssert(view, params, junit);
    }

    public static String invokeActionAssert(String currentPageId, String params, AbstractJUnitTestPlugIn junit) {
        String result = junit.getFormService().batchInvokeAction(currentPageId, params);
        KDAssert.assertNotNull(result);
        return result;
    }

    public static String invokeActionAssert(IFormView view, String params, AbstractJUnitTestPlugIn junit) {
        // A null view fails here as an assertion, before its page id is read.
        KDAssert.assertNotNull(view);
        String currentPageId = view.getPageId();
        return invokeActionAssert(currentPageId, params, junit);
    }

    public static String invokeAction(String currentPageId, String params, AbstractJUnitTestPlugIn junit) {
        String result = junit.getFormService().batchInvokeAction(currentPageId, params);
        return result;
    }

    public static String invokeAction(String params, AbstractJUnitTestPlugIn junit) {
        junit.getModel().updateCache();
        IFormView view = junit.getView();
        return invokeAction(view, params, junit);
    }

    public static String invokeAction(IFormView view, String params, AbstractJUnitTestPlugIn junit) {
        // No null check on the view in this variant, so a null view throws NullPointerException at
        // getPageId.
        String result = junit.getFormService().batchInvokeAction(view.getPageId(), params);
        return result;
    }

    /*直接调用后台Action：release*/
    public static void release(String currentPageId, AbstractJUnitTestPlugIn junit) {
        // The release action is sent with an empty key and an empty args object; only a null
        // response fails.
        String params="[{\"key\":\"\",\"methodName\":\"release\",\"args\":[{}],\"postData\":[]}]";
        invokeActionAssert(currentPageId, params, junit);
    }

    public static void release(IFormView view, AbstractJUnitTestPlugIn junit) {
        String params="[{\"key\":\"\",\"methodName\":\"release\",\"args\":[{}],\"postData\":[]}]";
        invokeActionAssert(view, params, junit);
    }


}
