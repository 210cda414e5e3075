/*
 * Prepares an application bill raised for another person. On creation, and only when optype is
 * "from_ex", it fills attfilebasef7 for the passed personid. BillUnifyService picks the version
 * valid at recorddate when one is given, or the top version otherwise. The change-person label is
 * hidden on every path. The attendance-file picker excludes the current user's own files, and
 * closing is delegated to BillUnifyService after the base handling.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.Date;
import java.util.EventObject;

import kd.bos.form.FormShowParameter;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.bill.BillUnifyService;
import kd.wtc.wtbs.common.util.WTCDateUtils;

public class WTCApplyTypeOtherEdit extends HRDataBaseEdit implements BeforeF7SelectListener{
    private static final Log LOG = LogFactory.getLog(WTCApplyTypeOtherEdit.class);

    @Override
    public void  registerListener(EventObject e){
        super.registerListener(e);
        BasedataEdit personAddEdit = this.getView().getControl("attfilebasef7");
        personAddEdit.addBeforeF7SelectListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject evt) {
        super.afterCreateNewData(evt);
        FormShowParameter formShowParameter = this.getView().getFormShowParameter();
        String opType = (String) formShowParameter.getCustomParam("optype");
        // personid is passed on as is, even when null or zero, unlike WTCApplyTypeEdit, which
        // stops with a tip in that case.
        Long attPerson = (Long) formShowParameter.getCustomParam("personid");
        if("from_ex".equals(opType)){
            String appNumber = formShowParameter.getAppId();
            String formId = formShowParameter.getFormId();
            String propKey = "attfilebasef7";
            Object recordDateStr = formShowParameter.getCustomParam("recorddate");
            // recorddate must be a String in yyyy-MM-dd HH:mm:ss form; a wrong type or format is
            // caught and only logged, leaving the field unset.
            if (recordDateStr != null) {
                try {
                    Date recordDate = WTCDateUtils.parseDate((String) recordDateStr, "yyyy-MM-dd HH:mm:ss");
                    BillUnifyService.initAttFileByDate(getView(), attPerson, appNumber, formId, propKey, recordDate);
                } catch (Exception ex) {
                    LOG.warn("WTCApplyTypeEdit.setDirectOpenFormParams initAttFileByDate error:{}", ex.getMessage());
                }
            }else{
                BillUnifyService.initAttFileTopVersion(getView(), attPerson, appNumber, formId, propKey);
            }
        }
        // This runs whatever the optype, so the label stays hidden even after a from_ex lookup.
        this.getView().setVisible(Boolean.FALSE,"lab_changeperson");
    }


    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        if (("attfilebasef7").equals(beforeF7SelectEvent.getProperty().getName())) {
            // Files whose attperson.id equals the current user are removed from the picker; when
            // no user id is found no filter is added and all files remain selectable.
            Long attPerson = BillUnifyService.getUserId(getPageCache());
            if (attPerson != null) {
                QFilter qFilter = new QFilter("attperson.id", "!=", attPerson);
                beforeF7SelectEvent.addCustomQFilter(qFilter);
            }
        }
    }

    @Override
    public void beforeClosed(BeforeClosedEvent evt) {
        super.beforeClosed(evt);
        BillUnifyService.handleBeforeClose(this.getView());
    }
}
