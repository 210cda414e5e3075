/*
 * Wraps the FormShowParameter of an apply page about to open. The final field holds the caller's
 * own object, so any change a listener makes through the getter reaches that same object.
 */
package kd.sdk.wtc.wtss.business.homepage;

import kd.bos.form.FormShowParameter;

/**
 * 展示申请页面前的事件：携带将要打开的表单参数
 */
public class BeforeShowApplyPageEvent {

    private final FormShowParameter formShowParameter;

    public BeforeShowApplyPageEvent(FormShowParameter formShowParameter) {
        this.formShowParameter = formShowParameter;
    }

    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }
}
