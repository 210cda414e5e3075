/*
 * Fills a new attendance application bill from the custom parameters its opener sets, and keeps
 * its attendance-file picker limited to one person. afterCreateNewData takes one of three paths.
 * With no person it uses the current user. With optype "from_ex" it uses the given person, and
 * those two paths both go through setDirectOpenFormParams, which asks BillUnifyService for a file
 * version. Otherwise, when an idList was passed, it copies the passed values into the model.
 * afterLoadData and afterCreateNewData both show lab_changeperson only when the person has more
 * than one attendance file. registerListener must attach beforeF7Select so that the attfilebasef7
 * picker is filtered by person.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.List;
import java.util.Objects;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.bill.BillUnifyService;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * @Description: 申请单单据插件
 */
public class WTCApplyTypeEdit extends HRDataBaseEdit implements  BeforeF7SelectListener {
    private static final Log LOG = LogFactory.getLog(WTCApplyTypeEdit.class);

    @Override
    public void afterCreateNewData(EventObject e) {
        FormShowParameter formShowParameter = this.getView().getFormShowParameter();
        // Each cast assumes the opener stored exactly that type under the key; a value of another
        // type throws ClassCastException before any model value is set.
        String applytyperadio = (String) formShowParameter.getCustomParam("applytyperadio");
        Long attfile = (Long) formShowParameter.getCustomParam("attfilebasef7");
        Long attfileBo = (Long) formShowParameter.getCustomParam("attfile");
        Long attperson = (Long) formShowParameter.getCustomParam("personid");
        List<Long> idList = (List<Long>) formShowParameter.getCustomParam("idList");
        String opType = (String) formShowParameter.getCustomParam("optype");
        // A null or zero personid falls back to the current user; WTCApplyTypeList's newother
        // path, for example, passes personid as null.
        if(attperson == null || attperson == 0){
            // 按钮首次创建的情况
            setDirectOpenFormParams();
            return;
        }
        // The "from_ex" opener supplies the person explicitly, so the idList branch is bypassed
        // and the file version is looked up instead of being passed in.
        if("from_ex".equals(opType)){
            setDirectOpenFormParams(attperson);
        }else {
            //单据联查创建的情况
            if (idList != null) {
                getModel().setValue("applytyperadio", applytyperadio);
                if (HRStringUtils.equals(applytyperadio, "0")) {
                    getModel().setValue("personid", attperson);
                    // The change-person label appears only when the person has several files: an
                    // idList of two ids shows it, one id hides it.
                    this.getView().setVisible(idList.size() > 1, "lab_changeperson");
                    getModel().setValue("attfile", attfileBo);
                    // attfilebasef7 is set only when the opener passed it; WTCApplyTypeList sends
                    // only attfile, so on that path this field stays empty.
                    if (attfile != null) {
                        getModel().setValue("attfilebasef7", attfile);
                    }
                }
            }
        }
    }

    /**
     * 根据当前人员初始化考勤档案的相关信息
     **/
    private void setDirectOpenFormParams() {
        //获取userId
        Long attPerson = BillUnifyService.getUserId();
        //无人员数据时默认查询当前人员的附件版本数据
        setDirectOpenFormParams(attPerson);
    }

    /**
     * 根据人员初始化考勤档案的相关信息
     **/
    private void setDirectOpenFormParams(Long attPerson) {
        // Without a usable person id the method shows the onboarding tip and returns before
        // applytyperadio is set, so the model stays untouched.
        if(Objects.isNull(attPerson) || attPerson == 0){
            getView().showTipNotification(ResManager.loadKDString("您未完成入职，请先完成入职。", "WTCApplyTypeList_1", "wtc-wtbs-formplugin"));
            return;
        }
        // Self mode is set before the file lookup, so the lookup always runs on a bill marked as
        // the user's own.
        getModel().setValue("applytyperadio","0");
        FormShowParameter formShowParameter = getView().getFormShowParameter();
        String appNumber = formShowParameter.getAppId();
        String formId = formShowParameter.getFormId();
        String propKey = "attfilebasef7";
        // With no recorddate the top file version is used; otherwise the date picks the version
        // valid at that moment.
        Object recordDateStr = formShowParameter.getCustomParam("recorddate");
        if (recordDateStr == null) {
            BillUnifyService.initAttFileTopVersion(getView(), attPerson, appNumber, formId, propKey);
        } else {
            try {
                // The parameter must be a String in yyyy-MM-dd HH:mm:ss form; a wrong type or
                // format is caught below.
                Date recordDate = WTCDateUtils.parseDate((String) recordDateStr, "yyyy-MM-dd HH:mm:ss");
                BillUnifyService.initAttFileByDate(getView(), attPerson, appNumber, formId, propKey, recordDate);
            } catch (Exception ex) {
                LOG.warn("WTCApplyTypeEdit.setDirectOpenFormParams initAttFileByDate error:{}", ex.getMessage());
            }
        }
    }

    @Override
    public void afterLoadData(EventObject e) {
        super.afterLoadData(e);
        // The cast assumes the form was opened with a BillShowParameter; read-only statuses skip
        // the lookup below.
        BillOperationStatus billStatus = ((BillShowParameter) getView().getFormShowParameter()).getBillStatus();
        if (BillOperationStatus.EDIT == billStatus || BillOperationStatus.ADDNEW == billStatus) {
            Long userId = BillUnifyService.getUserId(getPageCache());
            // Without a user id the label keeps whatever visibility it already had.
            if (userId == null || 0 == userId) {
                return;
            }
            FormShowParameter formShowParameter = getView().getFormShowParameter();
            String appNumber = formShowParameter.getAppId();
            String formId = formShowParameter.getFormId();
            String propKey = "attfilebasef7";
            List<Long> idList = BillUnifyService.getAttFileBoIdByAttPersonId(userId, appNumber, formId, propKey);
            // Same rule as in afterCreateNewData, but the count comes from a fresh lookup for the
            // current user rather than from a passed idList.
            this.getView().setVisible(idList.size() > 1, "lab_changeperson");
        }
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Registering here is what makes beforeF7Select fire for the attfilebasef7 control.
        BasedataEdit personAddEdit = this.getView().getControl("attfilebasef7");
        personAddEdit.addBeforeF7SelectListener(this);
    }

    /**
     * F7选择前按考勤人员过滤考勤档案
     * @param beforeF7SelectEvent 公共基础资料F7事件
     */
    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        // Pickers for other fields pass through with no filter added.
        if (("attfilebasef7").equals(beforeF7SelectEvent.getProperty().getName())) {
            Object attPerson = this.getModel().getValue("personid");
            Long attPersonId;
            // personid may hold a loaded DynamicObject or a plain Long id, so both forms are
            // reduced to a Long.
            if(attPerson instanceof DynamicObject){
                attPersonId = ((DynamicObject)attPerson).getLong("id");
            }else {
                attPersonId = (Long)attPerson;
            }
            // With no person on the bill the current user is used; if that lookup also yields
            // null, personId stays 0 and the filter becomes attperson = 0.
            if(attPersonId == null){
                attPersonId = BillUnifyService.getUserId(getPageCache());
            }
            long personId = 0L;
            if (attPersonId != null) {
                personId = attPersonId;
            }
            List<QFilter> qFilters = new ArrayList<>(1);
            QFilter qFilter = new QFilter("attperson", "=", personId);
            qFilters.add(qFilter);
            beforeF7SelectEvent.setCustomQFilters(qFilters);
            beforeF7SelectEvent.getFormShowParameter().setCustomParam("ignoreorgcontrol", Boolean.TRUE);
        }
    }

    @Override
    public void beforeClosed(BeforeClosedEvent evt) {
        super.beforeClosed(evt);
        BillUnifyService.handleBeforeClose(this.getView());
    }
}
