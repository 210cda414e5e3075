/*
 * Small mobile helpers shared through one stateless instance: the current user's person id and the
 * app that a bill form belongs to.
 */
package kd.wtc.wtbs.business.mobile;

import org.apache.commons.lang3.StringUtils;

import kd.bos.form.IFormView;
import kd.wtc.wtbs.business.bill.BillUnifyService;

/**
 * 移动端公共服务
 */
public class MobileCommonServiceHelper {

    private static final MobileCommonServiceHelper INSTANCE = new MobileCommonServiceHelper();

    public static MobileCommonServiceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 当前用户对应的人员id，没有时为null
     */
    public Long getUserId() {
        return BillUnifyService.getUserId();
    }

    /**
     * 单据所属应用：表单标识的应用前缀（如 wtam_xxx -> wtam），没有前缀时取当前页面的应用
     */
    public String getBillAppId(String formId, IFormView view) {
        // Only the text before the first underscore is kept, so "wtam_a_b" gives "wtam"; a null
        // formId falls through to the page's app.
        if (StringUtils.contains(formId, "_")) {
            return StringUtils.substringBefore(formId, "_");
        }
        return view.getFormShowParameter().getAppId();
    }
}
