/*
 * Replaces the default F7 lookup of an attendance-person field with a modal list form, and writes
 * the user's picks back into the model. A form plugin calls attPersonBeforeF7Process from its
 * before-F7 handler, passing the field key, a filter for the list and its own class. The ids
 * already stored in the field are gathered so the list opens with them preselected, and the event
 * is cancelled so only the custom list shows. When the list closes, the framework calls back into
 * callBackClass with the field key as action id, whose handler can hand the event to
 * attPersonCloseCallBack.
 */
package kd.wtc.wtbs.common.util.attPerson;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.MulBasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.common.util.WTCPageCache;

public class AttPersonUtils {

    /**
     * Forwards every argument unchanged to the private base method, which does the work.
     */
    public static void attPersonBeforeF7Process(BeforeF7SelectEvent beforeF7SelectEvent, String attPerF7Key, IFormView view, Class<?> callBackClass, QFilter qFilter) {
        attPersonBeforeF7ProcessBase(beforeF7SelectEvent, attPerF7Key, view, callBackClass, qFilter);
    }



    private static void attPersonBeforeF7ProcessBase(BeforeF7SelectEvent beforeF7SelectEvent, String attPerF7Key, IFormView view, Class<?> callBackClass, QFilter qFilter){
        String key = beforeF7SelectEvent.getProperty().getName();
        // The kind of control that raised the event decides the mode: a MulBasedataEdit holds a
        // DynamicObjectCollection, anything else a single DynamicObject, so each branch reads and
        // casts the value differently.
        Boolean isMulEdit = beforeF7SelectEvent.getSource() instanceof MulBasedataEdit ? Boolean.TRUE : Boolean.FALSE;
        ArrayList<Long> selectedRows = new ArrayList<>();
        if (isMulEdit) {
            Object selectedValue = view.getModel().getValue(attPerF7Key);
            if (selectedValue!= null) {
                DynamicObjectCollection dynamicObjects = (DynamicObjectCollection)selectedValue;
                // Each collection entry wraps a chosen record, and the id is read from the object
                // at property index 1 of the entry; two selected people give, for example, [101,
                // 205].
                dynamicObjects.stream().forEach(e->selectedRows.add(e.getDynamicObject(1).getLong("id")));
            }
            // Only a click on attPerF7Key opens the custom list. Other triggers keep the default
            // F7, because only openAttPersonF7 cancels the event.
            if (key.equals(attPerF7Key) && beforeF7SelectEvent.getSourceMethod().equals("click")) {
                openAttPersonF7(beforeF7SelectEvent, Boolean.TRUE, selectedRows.toArray(), view,callBackClass, attPerF7Key, qFilter);
            }
        }else{
            // A single-value field yields at most one id, and an empty field leaves selectedRows
            // empty, so nothing is preselected.
            Object selectedValue = view.getModel().getValue(attPerF7Key);
            if (selectedValue!= null) {
                DynamicObject singleDynamicObject = (DynamicObject) selectedValue;
                selectedRows.add(singleDynamicObject.getLong("id"));
            }
            if (key.equals(attPerF7Key) && beforeF7SelectEvent.getSourceMethod().equals("click")) {
                openAttPersonF7(beforeF7SelectEvent, Boolean.FALSE, selectedRows.toArray(), view,callBackClass,attPerF7Key, qFilter);
            }
        }
    }

    private static void openAttPersonF7(BeforeF7SelectEvent beforeF7SelectEvent, Boolean multiselect, Object[] pkIds, IFormView view
            , Class<?> callBackClass, String attPerF7Key, QFilter qFilter){
        // Cancelling stops the platform's own F7 from opening, since this method shows the
        // replacement list itself.
        beforeF7SelectEvent.setCancel(true);
        ListShowParameter listShowParameter = new ListShowParameter();
        listShowParameter.getOpenStyle().setShowType(ShowType.Modal);
        // 设置返回方式为选择模式
        listShowParameter.setLookUp(true);
        // 设置标签操作为可用状态
        listShowParameter.setHasRight(true);

        //重新选中传递过来的已选项
        listShowParameter.setSelectedRows(pkIds);
        WTCPageCache f7TreePageCache = new WTCPageCache(view);
        // Stores an update marker in the page cache tied to this view before the list opens.
        f7TreePageCache.put("update", "update");

        // The list opens in the wtp_attper_f7tree form, with wtp_attperquerylist as the list whose
        // rows are picked.
        listShowParameter.setFormId("wtp_attper_f7tree");
        listShowParameter.setBillFormId("wtp_attperquerylist");
        listShowParameter.setMultiSelect(multiselect);
        listShowParameter.setCaption(ResManager.loadKDString("请选择考勤人员", "AttPersonUtils_0", "wtc-wtbs-common", new Object[0]));

        StyleCss style=new StyleCss();
        // Fixed 1000 by 600 size for the modal window.
        style.setWidth("1000");
        style.setHeight("600");
        listShowParameter.getOpenStyle().setInlineStyleCss(style);

        //绑定返回回调函数
        listShowParameter.setCloseCallBack(new CloseCallBack(callBackClass.getName(), attPerF7Key));

        //判断是否多选，多选和单选处理有区别，处理回填数据方法中需要判断
        listShowParameter.setCustomParam("multiType", multiselect);
        // The caller's QFilter becomes the only list filter, wrapped in a one-element list.
        List<QFilter> qFilters = Lists.newArrayList(qFilter);
        ListFilterParameter filterList = new ListFilterParameter(qFilters,null);
        listShowParameter.setListFilterParameter(filterList);

        // The result arrives through the close callback under action id attPerF7Key, handled by
        // callBackClass.
        view.showForm(listShowParameter);
    }


    /**
     * Writes the lookup result into field keyAttperf7. Null return data leaves the model
     * unchanged.
     */
    public static void attPersonCloseCallBack(ClosedCallBackEvent evt, IDataModel model, String keyAttperf7) {

        Object returnData = evt.getReturnData();
        if (null == returnData) {
            return;
        }

        // The return data is read as a HashMap carrying the chosen ids under pkVals and the
        // select-mode flag under multiType.
        Object[] pkVals = (Object[])((HashMap) returnData).get("pkVals");
        Boolean multiType = (Boolean)((HashMap) returnData).get("multiType");

        // Single select keeps only the first id, so pkVals [101] sets 101, and an empty array
        // writes nothing. Multi-select passes the whole array, so the field takes every returned
        // id.
        if(!multiType){
            if(returnData != null && pkVals.length>0){
                model.setValue(keyAttperf7, pkVals[0]);
            }
        }else {
            model.setValue(keyAttperf7, pkVals);
        }
    }
}
