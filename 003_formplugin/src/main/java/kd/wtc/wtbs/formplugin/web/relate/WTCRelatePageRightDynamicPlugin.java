/*
 * Drives the right-hand related pages. loadCustomControlMetas delegates to
 * WtcRightRelateService.buildRight. onGetControl turns a key matching a configured page number
 * into a Label with this plugin as click listener. click passes the label key to
 * WtcRightRelateService.showRelatedPage. Pages are looked up by the appName and wtbs_entitytype_id
 * show parameters.
 */
package kd.wtc.wtbs.formplugin.web.relate;

import java.util.EventObject;
import java.util.List;

import kd.bos.form.control.Label;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.form.FormView;
import kd.wtc.wtbs.business.relate.WTCRelatePanelSetFactory;
import kd.wtc.wtbs.business.relate.WtcRightRelateService;
import kd.wtc.wtbs.common.model.relate.RelatePageInfo;

import org.apache.commons.lang3.StringUtils;

public class WTCRelatePageRightDynamicPlugin extends AbstractFormPlugin {
    @Override
    public void registerListener(EventObject eventObject) {
        super.registerListener(eventObject);
    }

    /**
     * 动态加载右侧关联页面
     * @param args 动态加载参数
     */
    @Override
    public void loadCustomControlMetas(LoadCustomControlMetasArgs args) {
        super.loadCustomControlMetas(args);
        // 加载关联页面
        WtcRightRelateService.buildRight(args);
    }

    @Override
    public void onGetControl(OnGetControlArgs args) {
        // 绑定每个label的点击事件
        this.bindClickEventEveryRows(args);
    }

    /**
     * label点击事件
     * @param evt 点击label
     */
    @Override
    public void click(EventObject evt) {
        // Only Label sources are handled, and their key is the page number set in
        // bindClickEventEveryRows; other click sources are ignored.
        if (evt.getSource() instanceof Label) {
            Label curClickLabel = (Label) evt.getSource();
            String labelName = curClickLabel.getKey();
           WtcRightRelateService.showRelatedPage(labelName, this.getView());
        }
    }

    private void bindClickEventEveryRows(OnGetControlArgs args) {
        // Casts the event source to FormView so the show parameters can be read from it.
        FormView baseView = (FormView) args.getSource();
        //业务实体类型
        String relateEntityTypeId = (String) baseView.getFormShowParameter().getCustomParam("wtbs_entitytype_id");
        String appNumber = (String) baseView.getFormShowParameter().getCustomParam("appName");
        // Without an entity type id no lookup runs and no control is set for the key.
        if (StringUtils.isNotBlank(relateEntityTypeId)) {
            // 获得右侧关联页面配置集
            List<RelatePageInfo> pageInfoList =  WTCRelatePanelSetFactory.getRelatePageInfoList(appNumber, relateEntityTypeId);
            // The configured page list is fetched for each requested key, and a null key never
            // matches a page number.
            for(RelatePageInfo pageInfo : pageInfoList){
                String pageId =  pageInfo.getPageNumber();
                String key = args.getKey();
                // 后续生成label
                if(pageId.equals(key)){
                    // The Label uses the page number as its key, so click can pass that key
                    // straight to showRelatedPage. If several pages match, the last one set is
                    // kept.
                    Label relatePagelabel = new Label();
                    relatePagelabel.setKey(pageInfo.getPageNumber());
                    relatePagelabel.setView(this.getView());
                    relatePagelabel.addClickListener(this);
                    args.setControl(relatePagelabel);
                }
            }
        }
    }
}
