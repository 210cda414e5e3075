/*
 * Reads the related pages configured for the panel's app number and entity type from the view's
 * custom params, turns each page into a label entry for custom control metadata, and opens a
 * chosen page. The configuration lookup in pages backs both the label builder and the callers that
 * look up the clicked page. open chooses a list, bill or plain form show parameter by page type,
 * then copies the parent's current object id and person onto it, along with the page's own number
 * and customer param, before showing it.
 */
package kd.wtc.wtbs.business.relate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.bill.BillShowParameter;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.bos.list.ListShowParameter;
import kd.wtc.wtbs.common.constants.relate.WTCRelatePageContants;
import kd.wtc.wtbs.common.model.relate.RelatePageInfo;

/**
 * 左右关联面板共用：读取面板的关联页面，为每个页面生成label，按配置打开页面
 */
final class WTCRelatePageShow {

    private WTCRelatePageShow() {
    }

    /**
     * Reads both params from the view's FormShowParameter on every call, so the configuration is
     * queried again each time; a blank entity type id gives an empty list.
     */
    static List<RelatePageInfo> pages(IFormView view) {
        FormShowParameter p = view.getFormShowParameter();
        return WTCRelatePanelSetFactory.getRelatePageInfoList((String) p.getCustomParam(WTCRelatePageContants.APP_NUMBER),
                (String) p.getCustomParam(WTCRelatePageContants.WTBS_ENTITYTYPE_ID));
    }

    /** One label per related page, keyed by the page number. */
    static void buildLabels(LoadCustomControlMetasArgs args) {
        // Only a form view carries the show parameter the page lookup reads, so any other source
        // adds no labels.
        if (!(args.getSource() instanceof IFormView)) {
            return;
        }
        for (RelatePageInfo info : pages((IFormView) args.getSource())) {
            Map<String, Object> label = new HashMap<>();
            // Using the page number as the label id lets a click be mapped back to its page, as
            // showRelatedPage does by matching on page number.
            label.put("id", info.getPageNumber());
            label.put("type", "label");
            label.put("text", info.getPageName());
            args.getItems().add(label);
        }
    }

    /** Opens the related page: a bill, a list or a form, carrying the panel's current object. */
    static void open(IFormView view, RelatePageInfo info, ShowType showType, String targetKey) {
        FormShowParameter parent = view.getFormShowParameter();
        FormShowParameter p;
        // A list type opens the page number as the bill form inside the HR_LIST form, and an edit
        // type opens the page number as a bill whose primary key is the current object id. Any
        // other type, null included, opens the page number as a plain form.
        if (WTCRelatePageContants.PAGE_LIST.equals(info.getPageType())) {
            ListShowParameter lp = new ListShowParameter();
            lp.setBillFormId(info.getPageNumber());
            lp.setFormId(WTCRelatePageContants.HR_LIST);
            p = lp;
        } else if (WTCRelatePageContants.PAGE_EDIT.equals(info.getPageType())) {
            BillShowParameter bp = new BillShowParameter();
            bp.setFormId(info.getPageNumber());
            bp.setPkId(parent.getCustomParam(WTCRelatePageContants.CURRENT_OBJECT_ID));
            p = bp;
        } else {
            p = new FormShowParameter();
            p.setFormId(info.getPageNumber());
        }
        p.setCaption(info.getPageName());
        p.getOpenStyle().setShowType(showType);
        p.getOpenStyle().setTargetKey(targetKey);
        // These params are set for every page type, so an edit page gets the current object id
        // both as its primary key and as a custom param.
        p.setCustomParam(WTCRelatePageContants.CURRENT_OBJECT_ID, parent.getCustomParam(WTCRelatePageContants.CURRENT_OBJECT_ID));
        p.setCustomParam(WTCRelatePageContants.PERSON, parent.getCustomParam(WTCRelatePageContants.PERSON));
        p.setCustomParam(WTCRelatePageContants.RELATION_PAGE, info.getPageNumber());
        p.setCustomParam(WTCRelatePageContants.CURRENT_RELATE_PAGE_CUSTOMER_PARA, info.getCustomerPara());
        view.showForm(p);
    }
}
