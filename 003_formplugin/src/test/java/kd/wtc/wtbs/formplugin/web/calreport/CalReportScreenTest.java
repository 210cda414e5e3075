/*
 * Screen tests for the calculation-report list, its analysis bill and the report bill, run against
 * the stubbed form service and store. setUp clears the shared support state and registers each
 * form with its plugin and typed controls. It then seeds one report row, total task 100 and two
 * sub-tasks. Each test drives a view through a hyperlink or custom event and reads back chart
 * series, timeline text, shown forms or control data.
 */
package kd.wtc.wtbs.formplugin.web.calreport;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.chart.BarChart;
import kd.bos.form.chart.BarSeries;
import kd.bos.form.chart.ItemValue;
import kd.bos.form.chart.PieChart;
import kd.bos.form.chart.PieSeries;
import kd.bos.form.control.RichTextEditor;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormService;
import kd.bos.mvc.bill.BillView;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.stub.Store;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class CalReportScreenTest {

    /**
     * Report body stored on report row 1 under jsontext_tag. It holds four child groups with
     * elapsed milliseconds and start times that feed the main pie. The pipeline group carries a
     * "-1" suffix.
     */
    private static final String REPORT_JSON = "{\"children\":["
            + "{\"group\":\"参数初始化\",\"elapsedMilliSecond\":100,\"startTime\":1000},"
            + "{\"group\":\"流水线-1\",\"elapsedMilliSecond\":500,\"startTime\":1100},"
            + "{\"group\":\"转储总节点\",\"elapsedMilliSecond\":300,\"startTime\":1600},"
            + "{\"group\":\"引擎回调\",\"elapsedMilliSecond\":50,\"startTime\":2000}]}";

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        // The tests cast these controls to their chart and editor types, so each is registered
        // with that class before any view opens.
        FormService.register("wtbs_taskreport").listPlugin(CalReportList.class);
        FormService.register("wtbs_reportanalysis").plugin(CalReportAnalysisEdit.class)
                .control("barchartap", BarChart.class).control("richtexteditorap", RichTextEditor.class)
                .control("mainpiechart", PieChart.class);
        // Six sub-pie controls, subpiechart1 to subpiechart6, are added to the same form id; the
        // loop starts at 1, not 0.
        for (int i = 1; i <= 6; i++) {
            FormService.register("wtbs_reportanalysis").control("subpiechart" + i, PieChart.class);
        }
        // Report 1 points at total task 100 and sub-task 200. The expected bars and timeline come
        // from the wtte_tietask and wtte_tiesubtask rows seeded below it.
        row("wtbs_taskreport", "id", 1L, "totaltaskid", 100L, "subtaskid", 200L, "name", "V1",
                "category", "wtte_tie", "jsontext_tag", REPORT_JSON);
        row("wtte_tietask", "id", 100L, "timecost", 90000L, "totalsubtask", 2, "startdate", new Date(0L),
                "enddate", new Date(90000L), "creator", 7L);
        // The expected bars equal end minus start. Index 1 runs 0 to 60000 ms, giving 60000. Index
        // 2 runs 30000 to 60000, giving 30000. Both rows belong to task 100.
        row("wtte_tiesubtask", "id", 200L, "taskid", 100L, "index", 1, "startdate", new Date(0L), "enddate", new Date(60000L));
        row("wtte_tiesubtask", "id", 201L, "taskid", 100L, "index", 2, "startdate", new Date(30000L), "enddate", new Date(60000L));
    }

    // F3: the report list's total-task link builds the analysis once and opens it with its charts and timeline
    @Test
    public void totalTaskLinkOpensAnalysisWithChartsAndTimeline() {
        ListShowParameter lsp = new ListShowParameter();
        lsp.setBillFormId("wtbs_taskreport");
        ListView list = FormService.open(lsp);

        list.hyperLinkClick("totaltaskid", 0);

        // The click must also store an analysis row keyed by the total task id 100, not by the
        // report id 1.
        assertNotNull(Store.find("wtbs_reportanalysis", 100L));
        BillShowParameter shown = (BillShowParameter) list.getShownForms().get(0);
        assertEquals(100L, shown.getPkId());
        BillView analysis = (BillView) FormService.getView(shown.getPageId());
        BarSeries bars = (BarSeries) ((BarChart) analysis.getControl("barchartap")).getSeries().get(0);
        // Bars come back in sub-task index order, one value per sub-task.
        assertEquals(Arrays.asList(60000L, 30000L), Arrays.asList(bars.getData()[0].longValue(), bars.getData()[1].longValue()));
        Map<String, Number> pie = new HashMap<>();
        for (ItemValue v : ((PieSeries) ((PieChart) analysis.getControl("mainpiechart")).getSeries().get(0)).getData()) {
            pie.put(v.getName(), v.getValue());
        }
        assertEquals(100, pie.get("参数初始化").intValue());
        // The slice is keyed by the group name without its "-1" suffix. Slices are read into a
        // map, so their order does not matter.
        assertEquals(600, pie.get("流水线").intValue());
        String timeline = ((RichTextEditor) analysis.getControl("richtexteditorap")).getText();
        // The timeline must mention sub-task indexes 1 and 2, each followed by " ,". The whole
        // text is the failure message.
        assertTrue(timeline, timeline.contains("1 ,") && timeline.contains("2 ,"));
    }

    // F3: a sub-task not started yet gets an empty bar; the finished ones keep their time
    @Test
    public void unstartedSubTaskGetsEmptyBar() {
        // Sub-task index 3 has no start or end date. Its bar is expected to be 0, while the two
        // dated bars keep 60000 and 30000.
        row("wtte_tiesubtask", "id", 202L, "taskid", 100L, "index", 3);
        ListShowParameter lsp = new ListShowParameter();
        lsp.setBillFormId("wtbs_taskreport");
        ListView list = FormService.open(lsp);

        list.hyperLinkClick("totaltaskid", 0);

        BillView analysis = (BillView) FormService.getView(list.getShownForms().get(0).getPageId());
        BarSeries bars = (BarSeries) ((BarChart) analysis.getControl("barchartap")).getSeries().get(0);
        assertEquals(Arrays.asList(60000L, 30000L, 0L), Arrays.asList(bars.getData()[0].longValue(),
                bars.getData()[1].longValue(), bars.getData()[2].longValue()));
    }

    // F3: a click on a report label asks for that label's info
    @Test
    public void labelClickShowsLabelInfo() {
        row("wtbs_taskreportex", "id", 5L, "labelinfo_tag", "{\"label\":\"x\"}");
        // The report bill uses the wtbs_taskreport entity, so opening pk 1 loads the report row
        // seeded in setUp.
        FormService.register("wtbs_taskreportbill").entity("wtbs_taskreport").plugin(CalReportEdit.class)
                .control("customrolap", CustomControl.class);
        BillShowParameter p = new BillShowParameter();
        p.setFormId("wtbs_taskreportbill");
        p.setPkId(1L);
        FormView view = FormService.open(p);

        // The click payload "5" is the id of the wtbs_taskreportex row. The control then holds a
        // getMessage event whose args are that row's labelinfo_tag text, unchanged.
        view.customEvent("customrolap", "click", "5");

        Map<?, ?> data = (Map<?, ?>) view.getControl("customrolap").getData();
        assertEquals("getMessage", data.get("event"));
        assertEquals("{\"label\":\"x\"}", data.get("args"));
    }
}
