/*
 * Entry points for the right-side panel: one label per related page, and on a click the page whose
 * number matches is opened in a new main tab with no target key.
 */
package kd.wtc.wtbs.business.relate;

import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.wtc.wtbs.common.model.relate.RelatePageInfo;

/**
 * 右侧关联页面：每个页面一个label，点击后在新页签打开
 */
public class WtcRightRelateService {

    private WtcRightRelateService() {
    }

    public static void buildRight(LoadCustomControlMetasArgs args) {
        WTCRelatePageShow.buildLabels(args);
    }

    public static void showRelatedPage(String pageNumber, IFormView view) {
        for (RelatePageInfo info : WTCRelatePageShow.pages(view)) {
            // The first page with a matching number is opened; if none matches, nothing is shown.
            if (info.getPageNumber().equals(pageNumber)) {
                WTCRelatePageShow.open(view, info, ShowType.MainNewTabPage, null);
                return;
            }
        }
    }
}
