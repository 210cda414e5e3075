/*
 * Drives an edit form that shows a calculation-run analysis: a rich-text note plus one bar chart
 * and seven pie chart slots, all built from a JSON string stored in the analysisdata_tag field.
 * afterBindData loads the saved note into the editor and hides its panel when empty, then draws
 * the charts. Any chart whose data block is missing or empty is hidden instead of drawn.
 * beforeDoOperation copies the editor text back into richtext_tag on save and submit, so the note
 * round-trips through the model. Pie drawing chains getSeriesNames, getPieItemValues, getPercent
 * and setSeriesData, with getColor supplying per-label colours.
 */
package kd.wtc.wtbs.formplugin.web.calreport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.chart.Axis;
import kd.bos.form.chart.AxisType;
import kd.bos.form.chart.BarChart;
import kd.bos.form.chart.BarSeries;
import kd.bos.form.chart.ItemValue;
import kd.bos.form.chart.Label;
import kd.bos.form.chart.PieChart;
import kd.bos.form.chart.PieSeries;
import kd.bos.form.chart.Position;
import kd.bos.form.chart.XAlign;
import kd.bos.form.chart.YAlign;
import kd.bos.form.control.RichTextEditor;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

import org.apache.commons.lang3.StringUtils;

public class CalReportAnalysisEdit extends HRDataBaseEdit {

    private static final String RICHTEXT_EDITOR = "richtexteditorap";
    /**
     * Each name is both a pie chart control key and the top-level key of that chart's block in the
     * analysis JSON.
     */
    private static final String[] PIE_CHART_NAME_ARR = new String[]{"mainpiechart","subpiechart1","subpiechart2","subpiechart3","subpiechart4","subpiechart5","subpiechart6"};
    private static final String RICHTEXT_TAG = "richtext_tag";
    private static final String ANALYSISDATA_TAG = "analysisdata_tag";

    @Override
    public void afterBindData(EventObject eventObject){
        // richtext_tag holds the saved copy of the editor text, written by beforeDoOperation.
        String largeText = (String) this.getModel().getValue(RICHTEXT_TAG);
        RichTextEditor richTextEditor = this.getControl(RICHTEXT_EDITOR);
        if (largeText != null && !largeText.isEmpty()) {
            richTextEditor.setText(largeText);
        } else {
            getView().setVisible(Boolean.FALSE,"flexpanelap1");
        }

        this.setBarCartData();
        this.drawPieCharts();

    }

    @Override
    public void beforeBindData(EventObject object){
        super.beforeBindData(object);
    }

    private void setBarCartData(){
        String analysisdata = (String) this.getModel().getValue(ANALYSISDATA_TAG);
        // Expected shape is {"barChartData":{"xData":[names],"yData":[numbers]}} plus one pie
        // block per chart name; the null check covers a field that parses to nothing.
        Map<String, Object> map = JSON.parseObject(analysisdata, Map.class);
        Map<String, Object> barChartData = map == null ? null : (Map)map.get("barChartData");
        if (null == barChartData || barChartData.isEmpty()) {
            getView().setVisible(Boolean.FALSE,"flexpanelap11");
            return;
        }

        JSONArray jsonArrayxData = (JSONArray)barChartData.get("xData");
        String[] xData = jsonArrayxData.toArray(new String[0]);
        JSONArray jsonArrayyData = (JSONArray)barChartData.get("yData");
        // xData and yData pair by position: xData[i] names the sub-task whose cost is yData[i].
        Number[] yData = jsonArrayyData.toArray(new Number[0]);
        //处理图表

        BarChart barchart = this.getControl("barchartap");
        boolean isLegendVertical = true;
        barchart.setLegendVertical(isLegendVertical);
        barchart.addTooltip("trigger", "axis");
        List<Object> toolTipFuncPath = new ArrayList();
        // In this tooltip template {b0} is the category name and {c0} the value of the first
        // series at that axis point.
        String formatter = "{b0}: {c0}";
        barchart.addTooltip("formatter", formatter);
        toolTipFuncPath.add("tooltip");
        toolTipFuncPath.add("formatter");
        barchart.addFuncPath(toolTipFuncPath);
        barchart.setShowTooltip(true);
        barchart.setLegendAlign(XAlign.center, YAlign.top);

        String tempSubTaskLoadkdString = CalReportAnalyseConstants.SUB_TASK.loadKDString();
        Axis xLine = barchart.createXAxis(tempSubTaskLoadkdString, AxisType.category);
        xLine.setPropValue("data", xData);
        // The series is created under the HELP label but renamed to the sub-task label and stacked
        // under the task-cost label.
        BarSeries barseries = barchart.createSeries(CalReportAnalyseConstants.HELP.loadKDString());
        barseries.setName(tempSubTaskLoadkdString);
        barseries.setStack(CalReportAnalyseConstants.TASK_COST.loadKDString());
        barseries.setData(yData);
        barseries.setBarWidth("15");
        barseries.setColor("#45cdff");
        barchart.refresh();

        return;
    }

    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        FormOperate formOperate = (FormOperate)args.getSource();
        String operateKey = formOperate.getOperateKey();
        // Only these three operation keys copy the editor text into the model; other operations
        // leave richtext_tag as it was last bound.
        if (StringUtils.equalsAny(operateKey, "save", "submit", "submitandaudit")) {
            RichTextEditor richTextEditor = (RichTextEditor)this.getControl(RICHTEXT_EDITOR);
            String editorText = richTextEditor.getText();
            this.getModel().setValue(RICHTEXT_TAG, editorText);
        }

    }


    private void drawPieCharts(){
        // Each chart is drawn on its own, so a missing block hides only that chart.
        for (String pieChartName : PIE_CHART_NAME_ARR) {
            drawOnePieChart(pieChartName);
        }

    }
    /**
     * description:  画一个饼图
     * @param pieChartName :
     */
    private void drawOnePieChart(String pieChartName){
        String analysisdata = (String) this.getModel().getValue(ANALYSISDATA_TAG);
        // The JSON field is parsed again for each chart name; the block read here must hold
        // itemArr and valueArr arrays.
        Map<String, Object> map = JSON.parseObject(analysisdata, Map.class);
        Map<String, Object> pieChartData = map == null ? null : (Map)map.get(pieChartName);
        if (null == pieChartData || pieChartData.isEmpty()) {
            getView().setVisible(Boolean.FALSE,pieChartName);
            return;
        }

        PieChart pieChart = this.getControl(pieChartName);

        pieChart.clearData();

        pieChart.setMargin(Position.right, "80");

        List<String> seriesNames = this.getSeriesNames();
        // getSeriesNames yields a single "" key, so each pie gets exactly one series named "".
        Map<String, ItemValue[]> itemValueMap = this.getPieItemValues(seriesNames, pieChartData);//【冗余】。itemValueMap方便百分比设置
        int seriesCount = seriesNames.size();
        int ssIndex = 0;
        // getPercent returns two radius strings per series, so ssIndex advances twice per entry to
        // read the inner and outer radius; with the single series here the pair is "0%" and "80%",
        // a full pie.
        String[] percent = this.getPercent(seriesCount);
        for (Map.Entry<String, ItemValue[]> entry : itemValueMap.entrySet()) {
            PieSeries series = pieChart.createPieSeries(entry.getKey());
            series.setRadius(percent[ssIndex++], percent[ssIndex++]);
            this.setSeriesData(series, entry.getValue());
        }

        pieChart.setShowTooltip(true);
        pieChart.setLegendPropValue("orient", "vertical");
        pieChart.setLegendPropValue("x", "right");
        pieChart.refresh();//画图必须刷新页面
        return;
    }

    private List<String> getSeriesNames() {
        List<String> seriesNames = new ArrayList();
        seriesNames.add("");
        return seriesNames;
    }


    private PieSeries setSeriesData(PieSeries series, ItemValue[] items) {
        series.setData(items);
        Label label = new Label();
        label.setShow(true);
        label.setFontSize("16");
        label.setPosition(Position.top);
        series.setLabel(label);
        // labelLine nests as normal.{length, length2, lineStyle.color}, giving each label a red
        // two-segment leader line of 5 then 15.
        Map<String, Map<String, Object>> labelLine = Maps.newHashMapWithExpectedSize(2);
        Map<String, Object> labelLineNormal = Maps.newHashMapWithExpectedSize(4);
        labelLine.put("normal", labelLineNormal);
        labelLineNormal.put("length", "5");
        labelLineNormal.put("length2", "15");
        Map<String, Object> lineStyleMap = Maps.newHashMapWithExpectedSize(2);
        labelLineNormal.put("lineStyle", lineStyleMap);
        lineStyleMap.put("color", "red");
        series.setPropValue("labelLine", labelLine);
        Object[] center = new Object[]{"50%", "50%"};
        series.setPropValue("center", center);
        return series;
    }

    private Map<String, ItemValue[]> getPieItemValues(List<String> seriesNames, Map<String, Object> pieChartData) {
        JSONArray jsonArrayItemArr = (JSONArray)pieChartData.get("itemArr");

        String[] itemArr = jsonArrayItemArr.toArray(new String[0]);

        JSONArray jsonArrayValueArr = (JSONArray)pieChartData.get("valueArr");

        Number[] valueArr = jsonArrayValueArr.toArray(new Number[0]);

        Map<String, ItemValue[]> resMap = Maps.newHashMapWithExpectedSize(2);
        Map<String, String> itemColors = getColor();
        // itemArr[i] pairs with valueArr[i], so valueArr must be at least as long as itemArr; a
        // label missing from getColor gets a null colour.
        ItemValue[] itemValues = new ItemValue[itemArr.length];
        for (int i = 0; i < itemArr.length; i++) {
            itemValues[i] = new ItemValue(itemArr[i], valueArr[i], itemColors.get(itemArr[i]));
        }
        // All items go under the first series name, so the returned map holds a single entry.
        resMap.put(seriesNames.get(0), itemValues);

        return resMap;
    }

    private String[] getPercent(int itemValueMapSize) {
        // Shares 80 percent of the radius among the series with a 5-point gap between rings: for 2
        // series rangeNum is 40, giving "0%","40%","45%","85%"; each loop pass fills one
        // inner/outer pair.
        int rangeNum = 80 / itemValueMapSize;
        int temp = 0;
        String[] per = new String[itemValueMapSize * 2];
        for (int i = 0; i < itemValueMapSize * 2; i++) {
            per[i] = temp + "%";
            temp += rangeNum;
            i++;
            per[i] = temp + "%";
            temp = temp + 5;
        }
        return per;
    }

    private Map<String, String> getColor() {
        // Colours are keyed by localized label text, so a pie item gets a colour only when its
        // itemArr name equals one of these labels in the current language.
        Map<String, String> cityColor = Maps.newHashMapWithExpectedSize(10);
        cityColor.put(CalReportAnalyseConstants.PARA_INIT.loadKDString(), "#6112e4");
        cityColor.put(CalReportAnalyseConstants.ENGINE_CALLBACK.loadKDString(), "#0a35b0");
        cityColor.put(CalReportAnalyseConstants.DATA_STORE.loadKDString(), "#77b00a");
        cityColor.put("11", "#ece917");
        cityColor.put(ResManager.loadKDString("云南", "CalReportAnalysisEdit_6", "wtc-wtte-formplugin", new Object[0]), "#ecb217");
        cityColor.put(ResManager.loadKDString("湖南", "CalReportAnalysisEdit_7", "wtc-wtte-formplugin", new Object[0]), "#ec6c17");
        cityColor.put(ResManager.loadKDString("湖北", "CalReportAnalysisEdit_8", "wtc-wtte-formplugin", new Object[0]), "#df7ee0");
        cityColor.put(ResManager.loadKDString("广东", "CalReportAnalysisEdit_9", "wtc-wtte-formplugin", new Object[0]), "#915dc2");
        cityColor.put(CalReportAnalyseConstants.TIE_LINE.loadKDString(), "#7ecfe0");
        cityColor.put(ResManager.loadKDString("四川", "CalReportAnalysisEdit_11", "wtc-wtte-formplugin", new Object[0]), "#06090e");
        return cityColor;
    }


}
