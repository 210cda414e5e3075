/*
 * Report list that opens reports read-only and turns clicks on the task id columns into opening a
 * timing analysis. Only rows whose category is wtte_tie react. Clicking the main task id or the
 * subtask id looks for a wtbs_reportanalysis record keyed by that id and runs CalReportAnalyzer on
 * the first click. The analysis then opens in a new main tab, with the row's name passed as the
 * version id.
 */
package kd.wtc.wtbs.formplugin.web.calreport;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.ShowType;
import kd.bos.form.events.BillListHyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.list.events.BeforeShowBillFormEvent;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.formplugin.web.HRDataBaseList;
import kd.wtc.wtbs.business.web.DataBaseEditService;

/**
 * 考勤计算报告列表界面
 */
public class CalReportList extends HRDataBaseList {

    @Override
    public void beforeShowBill(BeforeShowBillFormEvent args) {
        // Every report opened from this list is view-only and shows a fixed localised caption.
        args.getParameter().setStatus(OperationStatus.VIEW);
        args.getParameter().setCaption(ResManager.loadKDString("考勤计算报告", "CalReportList_0",
                "wtc-wtte-formplugin", new Object[0]));
    }

    private DynamicObject getCurrentRowData(Object primaryKeyValue) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtbs_taskreport");
        QFilter qFilter = new QFilter("id","=",primaryKeyValue);
        String selectProperties = "totaltaskid,subtaskid,name,category";
        // Reads the row's task ids, its name and its category straight from the report table.
        return serviceHelper.queryOne(selectProperties,new QFilter[]{qFilter});
    }

    @Override
    public void billListHyperLinkClick(HyperLinkClickArgs hyperLinkClickArgs) {
        BillListHyperLinkClickEvent clickEvent = (BillListHyperLinkClickEvent) hyperLinkClickArgs.getHyperLinkClickEvent();
        Long pkId = (Long) clickEvent.getCurrentRow().getPrimaryKeyValue();
        String fieldName = clickEvent.getFieldName();

        DynamicObject currentRowData = getCurrentRowData(pkId);
        Object totalTaskId = currentRowData.get("totaltaskid");
        Object subtaskid = currentRowData.get("subtaskid");
        String category = currentRowData.getString("category");

        // Rows of any other category keep the default hyperlink behaviour.
        if (!"wtte_tie".equals(category)){
            return;
        }
        String versionId = currentRowData.getString("name");
        Object pk = null;

        if ("totaltaskid".equals(fieldName)){
            // The analysis record shares the main task's id, so a hit means it was analysed before
            // and is reused.
            Long analysedReportPkId = getAnalysedReportPkId((Long)totalTaskId);
            if (null == analysedReportPkId){
                Object object = CalReportAnalyzer.analyseMainTask((Long)totalTaskId,versionId);
                pk = ((DynamicObject)object).getLong("id");
            }else {
                pk = analysedReportPkId;
            }
            // Cancelling stops the list's default hyperlink action, since the analysis form is
            // opened below instead.
            hyperLinkClickArgs.setCancel(true);
        }else if ("subtaskid".equals(fieldName)){
            Long analysedReportPkId = getAnalysedReportPkId((Long)subtaskid);
            if (null == analysedReportPkId){
                // The subtask analysis still needs the main task id, because saveData reads cost
                // and dates from the main task.
                Object object = CalReportAnalyzer.analyseSubTask((Long)totalTaskId,versionId,(Long)subtaskid);
                pk = ((DynamicObject)object).getLong("id");
            }else {
                pk = analysedReportPkId;
            }
            hyperLinkClickArgs.setCancel(true);
        }
        // Clicks on other fields leave pk null and end here without cancelling the default action.
        if (pk == null){
            return;
        }
        BillShowParameter showParameter = DataBaseEditService.getBillShowParameter("wtbs_reportanalysis",
                ShowType.MainNewTabPage, pk);
        this.getView().showForm(showParameter);
    }

    private Long getAnalysedReportPkId(Long taskId) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtbs_reportanalysis");
        // Analysis records are saved with the task or subtask id as their own id, so this lookup
        // by id finds an earlier analysis.
        QFilter qFilter = new QFilter("id","=",taskId);
        DynamicObject dynamicObject = serviceHelper.queryOne("id",new QFilter[]{qFilter});
        return dynamicObject == null ? null :dynamicObject.getLong("id");
    }
}
