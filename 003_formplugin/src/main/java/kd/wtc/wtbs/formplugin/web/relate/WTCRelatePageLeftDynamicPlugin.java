/*
 * Drives the left-hand list of related pages. loadCustomControlMetas has WTCLeftRelateService
 * build the labels. onGetControl creates a clickable Label for each requested key that matches a
 * configured page. click switches the shown page or toggles the lower panel. After binding, the
 * start page is the currentRelatePage show parameter, or the app-cache value currShowPageNumber
 * when the top common search is shown and that value differs.
 */
package kd.wtc.wtbs.formplugin.web.relate;

import java.util.EventObject;
import java.util.List;
import java.util.Map;

import kd.bos.form.IFormView;
import kd.bos.form.control.Label;
import kd.bos.form.control.Vector;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.form.FormView;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.relate.WTCLeftRelateService;
import kd.wtc.wtbs.business.relate.WTCRelatePanelSetFactory;
import kd.wtc.wtbs.common.cache.IWTCAppCache;
import kd.wtc.wtbs.common.cache.relate.WTCAppCache;
import kd.wtc.wtbs.common.enums.AttFileRelateEnum;
import kd.wtc.wtbs.common.model.relate.RelatePageInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：构造各关联页面列表树
 */
public class WTCRelatePageLeftDynamicPlugin extends AbstractFormPlugin {
    private static final Log logger = LogFactory.getLog(WTCRelatePageLeftDynamicPlugin.class);

    @Override
    public void registerListener(EventObject e) {
        // Only the two arrow vectors are registered here; page labels get their listener when they
        // are created in bindClickEventEveryRows.
        addClickListeners("imgdown","imgup");
    }

    @Override
    public void initialize() {
        super.initialize();
        // 默认关闭下半部分
        WTCLeftRelateService.hidePartTwoPanel(this.getView());
    }

    @Override
    public void loadCustomControlMetas(LoadCustomControlMetasArgs args) {
        super.loadCustomControlMetas(args);
        logger.info("loadCustomControlMetas0");
        // 为了关联页面列表树，动态生成label
        WTCLeftRelateService.buildLeft(args);
    }

    /**
     * Called for each control key the view asks for; returns a Label only for keys that pass the
     * checks in bindClickEventEveryRows.
     */
    public void onGetControl(OnGetControlArgs args) {
        // 为每一行label加上点击事件
        bindClickEventEveryRows(args);
    }

    @Override
    public void afterBindData(EventObject eventObject) {
        super.afterBindData(eventObject);
        String configPageNumber = (String) this.getView().getFormShowParameter()
                .getCustomParam("currentRelatePage");
        // Computed once, so picking the start page and showing it use the same setting.
        boolean isShowTopCommonSearch = WTCLeftRelateService.isShowTopCommonSearch(this.getView());
        String currShowPage = getCurrShowPage(configPageNumber, isShowTopCommonSearch);
        // The pageIcons show parameter is passed as-is when styling the selected label.
        Map<String, String> pageIconMap = (Map<String, String>) this.getView().getFormShowParameter()
                .getCustomParam("pageIcons");
        // The page is shown before its label is styled, and both calls get the same page id.
        WTCLeftRelateService.showRelatedPageInContainer(this.getView(), currShowPage, isShowTopCommonSearch);
        WTCLeftRelateService.setSelectRelatePageLabelStyle(this.getView(), currShowPage, pageIconMap);
    }

    /**
     * 获取当前显示的页面
     * @param configPageNumber 配置页面
     * @param isShowTopCommonSearch 是否显示顶部公共搜索
     */
    private String getCurrShowPage(String configPageNumber, boolean isShowTopCommonSearch) {
        String currShowPage = configPageNumber;
        // The app cache can override the configured page only when the top common search is shown.
        // For example, configured A with cached B returns B, while a blank cached value or A
        // itself returns A.
        if (isShowTopCommonSearch) {
            // The cache is fetched under the name currShowPageNumber and read under the same key
            // as a String.
            IWTCAppCache iwtcAppCache = WTCAppCache.get("currShowPageNumber");
            currShowPage = iwtcAppCache.get("currShowPageNumber", String.class);
            if (StringUtils.isNotBlank(currShowPage) && !currShowPage.equals(configPageNumber)) {
                return currShowPage;
            }
        }
        return configPageNumber;
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        IFormView view = this.getView();
        if (evt.getSource() instanceof Label) {
            Label curClickLabel = (Label) evt.getSource();
            // Label keys are page numbers set in bindClickEventEveryRows, so the key doubles as
            // the page id to show.
            String labelPageId = curClickLabel.getKey();
            // 默认关闭下半部分
            WTCLeftRelateService.hidePartTwoPanel(view);

            Map<String, String> pageIconMap = (Map<String, String>) this.getView().getFormShowParameter()
                    .getCustomParam("pageIcons");
            // The selected label is styled before the page is shown, the reverse of the order used
            // in afterBindData.
            boolean isShowTopCommonSearch = WTCLeftRelateService.isShowTopCommonSearch(this.getView());
            WTCLeftRelateService.setSelectRelatePageLabelStyle(this.getView(), curClickLabel.getKey(), pageIconMap);
            WTCLeftRelateService.showRelatedPageInContainer(this.getView(), labelPageId, isShowTopCommonSearch);

            // The clicked page id goes into the page cache under currentRelatePage; afterBindData
            // reads the show parameter with that name instead.
            getPageCache().put("currentRelatePage", labelPageId);
        } else if (evt.getSource() instanceof Vector) {
            Vector clickImg = (Vector) evt.getSource();
            // The up arrow hides the lower panel and the down arrow shows it; any other Vector key
            // does nothing.
            if (clickImg.getKey().equals("imgup")) {
                //上箭头
                WTCLeftRelateService.hidePartTwoPanel(view);
            } else if (clickImg.getKey().equals("imgdown")) {
                //下箭头
                WTCLeftRelateService.showPartTwoPanel(view);
            }
        }
    }

    /**
     * 为左侧关联页面树的label绑定点击事件
     * @param args 插件参数
     */
    public void bindClickEventEveryRows(OnGetControlArgs args) {
        // Casts the event source to FormView, so it needs a FormView to read the show parameters
        // from.
        FormView formView = (FormView)args.getSource();
        String key = args.getKey();
        //业务实体类型
        String relateEntityTypeId = (String) formView.getFormShowParameter().getCustomParam("wtbs_entitytype_id");
        // 生成左侧关联页面树的click事件
        if (HRStringUtils.isEmpty(key)) {
            // A blank key ends the method before any configuration lookup, leaving no control set.
            return;
        }
        java.util.Set<String> tmpParamsList =  AttFileRelateEnum.getAllShellPageIdList();
        // Only keys in AttFileRelateEnum.getAllShellPageIdList, or keys containing schedule, go on
        // to the page lookup.
        if (!(tmpParamsList.contains(key) || key.contains("schedule"))) {
            return;
        }
        String appNumber = (String) formView.getFormShowParameter().getCustomParam("appName");
        // The configured pages for this app and entity type are fetched again on each matching key
        // request.
        List<RelatePageInfo> pageInfoList = WTCRelatePanelSetFactory.getRelatePageInfoList(appNumber,relateEntityTypeId);
        for (RelatePageInfo pageInfo : pageInfoList) {
            String pageId = pageInfo.getPageNumber();
            // Each configured page whose number equals the key yields a new Label with this plugin
            // as click listener. If several pages match, the last Label set is the one left in
            // args.
            if (key.equals(pageId)) {
                Label relatePageLabel = new Label();
                relatePageLabel.setKey(pageId);
                relatePageLabel.setView(getView());
                relatePageLabel.addClickListener(this);
                args.setControl(relatePageLabel);
            }
        }
    }
}
