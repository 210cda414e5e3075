/*
 * Drives the left relate-page tree of a form. Labels are built while control metadata loads, the
 * lower panel is folded and unfolded, the chosen page is opened in the relate-info container, and
 * the labels are restyled to mark it. The page list in each case comes from
 * WTCRelatePageShow.pages, with its first entry as the fallback page.
 */
package kd.wtc.wtbs.business.relate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.wtc.wtbs.common.cache.relate.WTCAppCache;
import kd.wtc.wtbs.common.constants.relate.WTCColorConstants;
import kd.wtc.wtbs.common.constants.relate.WTCRelatePageContants;
import kd.wtc.wtbs.common.model.relate.RelatePageInfo;

/**
 * 左侧关联页面树：页面label、上下两部分面板的展开收起、在容器中显示所选页面
 */
public class WTCLeftRelateService {

    private WTCLeftRelateService() {
    }

    public static void buildLeft(LoadCustomControlMetasArgs args) {
        WTCRelatePageShow.buildLabels(args);
    }

    public static void hidePartTwoPanel(IFormView view) {
        // Hiding the panel hides the up arrow and shows the down arrow; showPartTwoPanel is the
        // exact reverse, so one arrow is visible at a time.
        view.setVisible(Boolean.FALSE, WTCRelatePageContants.PANEL_PART_TWO, WTCRelatePageContants.IMG_UP);
        view.setVisible(Boolean.TRUE, WTCRelatePageContants.IMG_DOWN);
    }

    public static void showPartTwoPanel(IFormView view) {
        view.setVisible(Boolean.TRUE, WTCRelatePageContants.PANEL_PART_TWO, WTCRelatePageContants.IMG_UP);
        view.setVisible(Boolean.FALSE, WTCRelatePageContants.IMG_DOWN);
    }

    public static boolean isShowTopCommonSearch(IFormView view) {
        Object value = view.getFormShowParameter().getCustomParam(WTCRelatePageContants.IS_SHOW_TOP_COMMON_SEARCH);
        // Only a value whose text is "true", in any case, turns this on; a missing parameter gives
        // false.
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * 在关联信息容器中打开页面；页面为空时打开第一个关联页面。显示顶部公共搜索时记下当前页面。
     */
    public static void showRelatedPageInContainer(IFormView view, String pageNumber, boolean isShowTopCommonSearch) {
        List<RelatePageInfo> pages = WTCRelatePageShow.pages(view);
        if (pages.isEmpty()) {
            return;
        }
        RelatePageInfo show = pages.get(0);
        for (RelatePageInfo info : pages) {
            // A missing or unknown page number leaves the first page; if page numbers repeat, the
            // last match wins.
            if (info.getPageNumber().equals(pageNumber)) {
                show = info;
            }
        }
        WTCRelatePageShow.open(view, show, ShowType.InContainer, WTCRelatePageContants.PANEL_RELATE_INFO);
        if (isShowTopCommonSearch) {
            // The number stored is that of the page actually opened, which differs from the
            // argument after a fallback.
            WTCAppCache.get(WTCRelatePageContants.APP_CACHE_KEY_CURR_SHOW_PAGE_NUMBER)
                    .put(WTCRelatePageContants.CURR_SHOW_PAGE_NUMBER, show.getPageNumber());
        }
    }

    /**
     * 选中页面的label用主题色，其余用黑色；有图标配置时一并设置
     */
    public static void setSelectRelatePageLabelStyle(IFormView view, String pageNumber, Map<String, String> pageIconMap) {
        List<RelatePageInfo> pages = WTCRelatePageShow.pages(view);
        // A blank number selects the first page, matching what showRelatedPageInContainer opens;
        // with no pages, nothing is styled.
        String selected = StringUtils.isBlank(pageNumber) && !pages.isEmpty() ? pages.get(0).getPageNumber() : pageNumber;
        for (RelatePageInfo info : pages) {
            Map<String, Object> style = new HashMap<>();
            style.put("fc", info.getPageNumber().equals(selected) ? WTCColorConstants.COLOR_THEME : WTCColorConstants.COLOR_BLACK);
            if (pageIconMap != null && pageIconMap.get(info.getPageNumber()) != null) {
                style.put("icon", pageIconMap.get(info.getPageNumber()));
            }
            // The style goes to the control whose key is the page number.
            view.updateControlMetadata(info.getPageNumber(), style);
        }
    }
}
