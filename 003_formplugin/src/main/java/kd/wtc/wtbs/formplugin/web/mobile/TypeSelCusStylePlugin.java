/*
 * Drives a mobile pick-list popup: the caller passes a list of option maps in the "selcusstyle"
 * custom parameter, and this plugin turns each map into a card-entry row and sets a caption chosen
 * by the "pagetype" parameter. Tapping a row returns that row's map to the parent form and closes
 * the popup; for the supplementary-sign page type, a remote policy lookup first adds a
 * "supsignexpid" key. The close button instead returns a map whose id is "0". The help icon opens
 * a floating rich-text form describing the focused row, and closing that form re-applies the
 * caption.
 */
package kd.wtc.wtbs.formplugin.web.mobile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MobileFormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.cardentry.CardEntry;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.control.Vector;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractMobFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.util.StringUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.common.bill.SupplePolicy;
import kd.wtc.wtbs.common.components.TypeSelCusStyleConstants;
import kd.wtc.wtbs.common.components.TypeSelCusStyleEnum;

/**
 * 移动端行政人事自助组件-请选择
 */
public class TypeSelCusStylePlugin extends AbstractMobFormPlugin implements RowClickEventListener, TypeSelCusStyleConstants {

    /**
     * Static so both the instance handlers and the static date parser can log through it.
     */
    private static final Log logger = LogFactory.getLog(TypeSelCusStylePlugin.class);

    @Override
    public void registerListener(EventObject eventObject) {
        super.registerListener(eventObject);
        // The card entry rows, the "help" vector icon and the "close" control are all wired to
        // this plugin, so row taps reach entryRowClick and icon taps reach click.
        CardEntry cardEntry = (CardEntry)this.getView( ).getControl( "entryentity" );
        cardEntry.addRowClickListener( this );

        Vector vector= (Vector) this.getControl("help");
        vector.addClickListener(this);
        this.addClickListeners("close");
    }

    /**
     * 关闭及帮助图标点击事件
     */
    @Override
    public void click(EventObject eventObject) {
        Control control= (Control) eventObject.getSource();
        String key= control.getKey();
        // The parent gets a map with id "0" in place of a real option, which is how a close
        // differs from a row choice.
        if("close".equals(key)){
            Map<String,String> typeMap=new HashMap<>(1);
            typeMap.put("id","0");
            getView().returnDataToParent(typeMap);
            getView().close();
        }else if ("help".equals(key)){
            openSystemPage();
        }
    }

    /**
     * 行点击事件
     */
    public void entryRowClick(RowClickEvent evt) {
        RowClickEventListener.super.entryRowDoubleClick(evt);
        int row=evt.getRow();
        FormShowParameter showParameter=this.getView().getFormShowParameter();
        // The tapped row index is used directly as a list index; this relies on setType having
        // created one row per map in the same order.
        List<Map<String,String>> returnTypeList = (List)showParameter.getCustomParam("selcusstyle");
        Map<String,String> returnTypeMap = returnTypeList.get(row);
        String pageType= (String) this.getView().getFormShowParameter().getCustomParam("pagetype");

        //补签组件选中带出值
        if (TypeSelCusStyleEnum.SUPSIGN.getEvent().equals(pageType)){
            // The attendance-file id and chosen date are always read from the first map, whatever
            // row was tapped, so the caller must put them on element 0. Long.parseLong throws
            // NumberFormatException if the id is missing or not numeric.
            String attFileBoId = returnTypeList.get(0).get("attFileBoId");
            String data = returnTypeList.get(0).get("chooseDate");
            Date chooseDate = transferString2Date(data);

            SupplePolicy supplePolicy = (SupplePolicy)DispatchServiceHelper.invokeBizService("wtc", "wtpm", "ISupSignService", "getSupplePolicyByReason", new Object[]{Long.parseLong(attFileBoId), Long.parseLong(returnTypeMap.get("id")), chooseDate});
            // If the service returns no policy id, the string "0" is stored so the parent always
            // finds the key.
            returnTypeMap.put("supsignexpid", supplePolicy.getPolicyId() != null ? supplePolicy.getPolicyId().toString() : "0");
        }
        //返回行对应内容
        this.getView().returnDataToParent(returnTypeMap);
        this.getView().close();
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The header label text and the option list both come from the caller's show parameters,
        // so they must be set before this form opens.
        FormShowParameter showParameter=this.getView().getFormShowParameter();
        Label label=(Label) this.getView().getControl("labtype");
        label.setText((String) showParameter.getCustomParam("headtext"));
        List<Map<String,String>> typeList = (List)showParameter.getCustomParam("selcusstyle");

        // Rows are built before the caption is set; setPageCaption only reads "pagetype" and does
        // not depend on the rows.
        setType(typeList);
        setPageCaption();
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent e) {
        // The help form opened for travel, leave and overtime rows registers this plugin as its
        // close callback, so the caption is set again whenever that form closes.
        super.closedCallBack(e);

        setPageCaption();
    }

    /**
     * Maps the "pagetype" value to a localized caption; a null or unrecognized value falls through
     * to the generic "please choose" text.
     */
    private void setPageCaption(){
        String pageType = (String) this.getView().getFormShowParameter().getCustomParam("pagetype");
        String title;
        if (TypeSelCusStyleEnum.BUSITRIP.getEvent().equals(pageType)) {
            title = ResManager.loadKDString( "出差类型", "TypeSelCusStylePlugin_4", "wtc-wtbs-formplugin", new Object[0] );
        } else if (TypeSelCusStyleEnum.VAAPPLY.getEvent().equals(pageType)) {
            title = ResManager.loadKDString( "休假类型", "TypeSelCusStylePlugin_5", "wtc-wtbs-formplugin", new Object[0] );
        } else if (TypeSelCusStyleEnum.SUPSIGN.getEvent().equals(pageType)) {
            title = ResManager.loadKDString( "补签原因", "TypeSelCusStylePlugin_6", "wtc-wtbs-formplugin", new Object[0] );
        } else if (TypeSelCusStyleEnum.OT.getEvent().equals(pageType)) {
            title = ResManager.loadKDString( "加班类型", "TypeSelCusStylePlugin_7", "wtc-wtbs-formplugin", new Object[0] );
        } else if (TypeSelCusStyleEnum.BUSITRAVEL.getEvent().equals( pageType )) {
            title = ResManager.loadKDString( "交通工具", "TypeSelCusStylePlugin_8", "wtc-wtbs-formplugin", new Object[0] );
        } else {
            title = ResManager.loadKDString( "请选择", "TypeSelCusStylePlugin_9", "wtc-wtbs-formplugin", new Object[0] );
        }
        // The caption is pushed to the mobile client as a command rather than set on a server-side
        // control.
        this.getView().executeClientCommand("setCaption",new Object[]{title});
    }

    /**
     * 选择类型
     */
    private void setType(List<Map<String,String>> typeList){
        IDataModel dataModel=this.getModel();
        // One entry row is created for each map before any values are set, so row i always exists
        // when map i is written. An empty list creates no rows.
        dataModel.batchCreateNewEntryRow("entryentity",typeList.size());
        for(int i=0; i<typeList.size(); i++){
            Map<String,String> typeMap=typeList.get(i);
            //勾选
            dataModel.setValue("select",typeMap.get("select"),i);
            //类型
            dataModel.setValue("type",typeMap.get("text"),i);
            //id
            dataModel.setValue("pkid",typeMap.get("id"),i);
            // formid is kept on the row so openSystemPage can later look up the attendance policy
            // the row refers to.
            dataModel.setValue("formid",typeMap.get("formid"),i);
        }
    }

    /**
     * 点击问号
     */
    public void openSystemPage(){
        CardEntry entryGrid= (CardEntry) this.getView().getControl("entryentity");
        // The focused row picks which option's help is shown, and its data-model row is read from
        // the same index.
        int focusRow=entryGrid.getEntryState().getFocusRow();
        IDataModel model=this.getView().getModel();
        DynamicObjectCollection typeCollection=model.getDataEntity(true).getDynamicObjectCollection("entryentity");
        DynamicObject type=typeCollection.get(focusRow);
        String pageType= (String) this.getView().getFormShowParameter().getCustomParam("pagetype");
        // 展示要显示的内容
        String content =null;
        logger.info("TypeSelCusStylePlugin.openSystemPage.formid:{}",type.get("formid"));
        // Any row with a non-empty formid takes this branch. For a page type other than travel,
        // leave or overtime, content and caption stay null, but the help form still opens.
        if(null!=type.get("formid") && StringUtils.isNotEmpty(type.get("formid").toString())){
            String lable=null;
            //出差类型
            if(TypeSelCusStyleEnum.BUSITRIP.getEvent().equals(pageType)){
                // Travel, leave and overtime all query the same "wtbd_attpolicy" entity by formid
                // and read its content and name fields.
                HRBaseServiceHelper typeHelper = new HRBaseServiceHelper("wtbd_attpolicy");
                DynamicObject attPolicyType = typeHelper.queryOne(type.get("formid"));
                // If no record matches the formid, content and caption stay null and the empty
                // help form still opens.
                if (attPolicyType != null){
                    content = attPolicyType.get("content")!=(null) ? attPolicyType.getString("content") : null;
                    lable = attPolicyType.get("name")!=(null) ? attPolicyType.getString("name") : null;
                    logger.info("TypeSelCusStylePlugin.openSystemPage.BUSITRIP.content:{}",content);

                }
            }
            //休假类型
            else if(TypeSelCusStyleEnum.VAAPPLY.getEvent().equals(pageType)){
                HRBaseServiceHelper typeHelper = new HRBaseServiceHelper("wtbd_attpolicy");
                DynamicObject attPolicyType = typeHelper.queryOne(type.get("formid"));
                if (attPolicyType != null){
                    content = attPolicyType.get("content")!=(null) ? attPolicyType.getString("content") : null;
                    lable = attPolicyType.get("name")!=(null) ? attPolicyType.getString("name") : null;
                    logger.info("TypeSelCusStylePlugin.openSystemPage.VAAPPLY.content:{}",content);

                }
            }
            //加班类型
            else if (TypeSelCusStyleEnum.OT.getEvent().equals(pageType)) {
                HRBaseServiceHelper typeHelper = new HRBaseServiceHelper("wtbd_attpolicy");
                DynamicObject attPolicyType = typeHelper.queryOne(type.get("formid"));
                if (attPolicyType != null){
                    content = attPolicyType.get("content")!=(null) ? attPolicyType.getString("content") : null;
                    lable = attPolicyType.get("name")!=(null) ? attPolicyType.getString("name") : null;
                    logger.info("TypeSelCusStylePlugin.openSystemPage.OT.content:{}",content);

                }
            }
            //移动端都用弹出框
            MobileFormShowParameter showParameter=new MobileFormShowParameter();
            // Help content is always shown as a floating popup on mobile.
            showParameter.getOpenStyle().setShowType(ShowType.Floating);
            showParameter.setCustomParam("content", content);
            showParameter.setCaption( lable );
            showParameter.setFormId( "wtbs_richtextdisplay" );
            showParameter.setClientParam( "requestBeforeClose", Boolean.TRUE );
            // The callback key is not checked in closedCallBack; any close of this form only
            // resets the caption.
            CloseCallBack callBack = new CloseCallBack(this, "selcusstyle");
            showParameter.setCloseCallBack(callBack);
            this.getView().showForm(showParameter);
        }
        //选择补签原因
        else if (TypeSelCusStyleEnum.SUPSIGN.getEvent().equals(pageType)) {
            List<Map<String,String>> typeList = (List)this.getView().getFormShowParameter().getCustomParam("selcusstyle");
            String attFileBoId = typeList.get(0).get("attFileBoId");
            String data = typeList.get(0).get("chooseDate");
            Date chooseDate = transferString2Date(data);
            logger.info("TypeSelCusStylePlugin.openSystemPage.attFileBoId:{}",attFileBoId);
            logger.info("TypeSelCusStylePlugin.openSystemPage.data:{}",data);
            logger.info("TypeSelCusStylePlugin.openSystemPage.pkid:{}",type.get("pkid"));
            String policyStr = (String)DispatchServiceHelper.invokeBizService("wtc", "wtpm", "ISupSignService", "getPolicyByReason", new Object[]{Long.parseLong(attFileBoId), Long.parseLong(type.get("pkid").toString()), chooseDate});
            // A null or empty policy string shows a "no related description" tip instead of an
            // empty popup.
            if(HRStringUtils.isNotEmpty(policyStr)){
                logger.info("TypeSelCusStylePlugin.openSystemPage.text:{}",policyStr);
                MobileFormShowParameter showParameter=new MobileFormShowParameter();
                showParameter.getOpenStyle().setShowType(ShowType.Floating);
                showParameter.setCustomParam("content",policyStr);
                // The caption is a localized pattern with the row's type text substituted for %s.
                showParameter.setCaption(ResManager.loadKDString("%s说明", "TypeSelCusStylePlugin_1", "wtc-wtbs-formplugin", new Object[]{type.get("type")}));
                showParameter.setFormId("wtbs_richtextdisplay");
                // Unlike the formid branch, this form is opened without a close callback, so
                // closing it does not reset the caption.
                this.getView().showForm(showParameter);
            }else{
                this.getView().showTipNotification(ResManager.loadKDString( "暂无关联说明", "TypeSelCusStylePlugin_2", "wtc-wtbs-formplugin", new Object[0] ));
            }
        }
        else{
            // Reached when the row has no formid and the page type is not supplementary sign.
            this.getView().showTipNotification(ResManager.loadKDString( "暂无关联制度", "TypeSelCusStylePlugin_3", "wtc-wtbs-formplugin", new Object[0] ));
        }

    }

    /**
     * 字符转日期
     */
    public static Date transferString2Date(String dateStr){
        // The date starts as the current time, so input that does not match yyyy-MM-dd, for
        // example "abc", makes the method return the current time after logging the parse error
        // instead of throwing.
        Date date = new Date();
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (ParseException e) {
            logger.error(e.getMessage());
        }
        return date;
    }

}
