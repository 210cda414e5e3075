/*
 * Builds and saves timing analyses of attendance-calculation tasks from the task tables and from
 * the JSON reports stored for them. analyseMainTask loads the main task and its subtasks and
 * builds an HTML text timeline, a bar chart of subtask durations, one pie chart summed over all
 * reports and up to six per-report pies. analyseSubTask builds only the pie chart from one
 * subtask's reports. Both methods collect the chart data in a map and pass it to saveData.
 * saveData serialises the map to JSON and stores it, with the main task's cost, shard count, dates
 * and creator, as one wtbs_reportanalysis record whose id is the given task or subtask id.
 */
package kd.wtc.wtbs.formplugin.web.calreport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * <P>
 *  考勤计算 报告 分析
 * </P>
 *
 */
@SuppressWarnings("unchecked")
public class CalReportAnalyzer{

    /**
     * One dash is drawn per scaled unit of subtask duration in the text timeline.
     */
    private static final String BASE_UNIT = "-";
    /**
     * The leading offset of each timeline bar uses the non-breaking space entity because HTML
     * would collapse ordinary spaces.
     */
    private static final String BLANK = "&nbsp;";

    /**
     * The longest subtask is drawn this many units wide, and every other bar is scaled against it.
     */
    private static final int MAX_LENGTH = 100;

    private static final String MAIN_PIE_CHART_NAME = "mainpiechart";
    /**
     * These are the keys for the per-report pie charts; with six keys, at most six reports get a
     * pie of their own.
     */
    private static final String[] SUB_PIE_CHART_NAME_ARR = new String[]{"subpiechart1","subpiechart2","subpiechart3",
            "subpiechart4","subpiechart5","subpiechart6"};
    /**
     * Divisor from milliseconds to seconds; integer division drops the remainder.
     */
    private static final long MILLISEC_TO_SECOND = 1000L;
    /**
     * Pattern handed to WTCDateUtils.secondToTime when a duration reaches one second or more.
     */
    private static final String SECOND_TO_TIME_FORMATE = "h : m : s";

    /**
     * 报告数据文件
     */
    private static final String FILE_JSON_TEXT_TAG = "jsontext_tag";
    /**
     * 分析报告
     */
    private static final String RICHTEXT_TAG = "richtext_tag";
    /**
     * 分析数据
     */
    private static final String ANALYSISDATA_TAG = "analysisdata_tag";

    /**
     * 查询主任务
     * @param totalTaskId 主任务id
     */
    public static DynamicObject queryMainTask(long totalTaskId) {
        // Looks up the row by primary key; saveData reads timecost, totalsubtask, the dates and
        // creator from it.
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtte_tietask");
        QFilter qFilter = new QFilter("id","=",totalTaskId);
        String selectProperties = "timecost,totalsubtask,runattperson,startdate,enddate,creator";
        return serviceHelper.queryOne(selectProperties, new QFilter[]{qFilter});
    }

    /**
     * 查询主任务下的子任务
     * @param totalTaskId 主任务id
     */
    public static DynamicObject[] querySubTasks(long totalTaskId) {
        // The index and dates feed the bar chart, the text timeline and the longest-duration scan.
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtte_tiesubtask");
        QFilter qFilter = new QFilter("taskid","=",totalTaskId);
        String selectProperties = "index,startdate,enddate";
        return serviceHelper.query(selectProperties,new QFilter[]{qFilter});
    }

    /**
     * 查询主任务关联的计算报告
     * @param totalTaskId 主任务id
     */
    public static DynamicObject[] queryCalReportsByTaskId(long totalTaskId) {
        // Only the report JSON text is selected, because genTaskPieChart parses nothing else.
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtbs_taskreport");
        QFilter qFilter = new QFilter("totaltaskid","=",totalTaskId);
        return serviceHelper.query(FILE_JSON_TEXT_TAG,new QFilter[]{qFilter});
    }

    /**
     * 查询子任务关联的计算报告
     * @param subTaskId 子任务id
     */
    public static DynamicObject[] queryCalReportsBySubTaskId(long subTaskId) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtbs_taskreport");
        QFilter qFilter = new QFilter("subtaskid","=",subTaskId);
        return serviceHelper.query(FILE_JSON_TEXT_TAG,new QFilter[]{qFilter});
    }

    /**
     * 查询子任务
     * @param subTaskId 子任务id
     */
    public static DynamicObject querySubTaskById(long subTaskId) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtte_tiesubtask");
        QFilter qFilter = new QFilter("id","=",subTaskId);
        String selectProperties = "index,startdate,enddate";
        return serviceHelper.queryOne(selectProperties,new QFilter[]{qFilter});
    }

    /**
     * 分析计算子任务
     * @param taskId 主任务id
     * @param versionId 版本号
     * @param subtaskid 子任务id
     */
    public static Object analyseSubTask(Long taskId, String versionId,Long subtaskid) {
        Map<String,Object> result = new HashMap<>(16);

        DynamicObject analysisDynamicObject = new DynamicObject(
                MetadataServiceHelper.getDataEntityType("wtbs_reportanalysis"));

        // Even a subtask analysis takes its cost, shard count, dates and creator from the main
        // task row.
        DynamicObject dynamicObject = queryMainTask(taskId);


        Map<String, Object> pieChartData = genTaskPieChart(queryCalReportsBySubTaskId(subtaskid));
        result.put(MAIN_PIE_CHART_NAME,pieChartData);

        return saveData(taskId, versionId, result, analysisDynamicObject, dynamicObject ,subtaskid);
    }

    private static Object saveData(Long taskId, String versionId, Map<String, Object> result,
            DynamicObject analysisDynamicObject, DynamicObject dynamicObject, Long pkId) {
        long timeCost = dynamicObject.getLong("timecost");
        int totalSubTask = dynamicObject.getInt("totalsubtask");
        Date startDate = dynamicObject.getDate("startdate");
        Date endDate = dynamicObject.getDate("enddate");
        // The "creator.id" path reads the id of the referenced creator.
        long creator = dynamicObject.getLong("creator.id");

        // For example, a timecost of 12345 is stored as 12.
        analysisDynamicObject.set("totaltaskcost",timeCost / MILLISEC_TO_SECOND);
        analysisDynamicObject.set("shardingnum",totalSubTask);
        analysisDynamicObject.set("maintaskstart",startDate);
        analysisDynamicObject.set("maintaskend",endDate);
        analysisDynamicObject.set("versionid",versionId);
        analysisDynamicObject.set("maintaskid",taskId);
        analysisDynamicObject.set(ANALYSISDATA_TAG,JSON.toJSONString(result));
        analysisDynamicObject.set("creator",creator);
        // The analysis record takes the task or subtask id as its key, so CalReportList can look
        // it up by that id and reuse it instead of analysing again.
        analysisDynamicObject.set("id",pkId);
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtbs_reportanalysis");
        return serviceHelper.saveOne(analysisDynamicObject);
    }

    /**
     * 分析计算主任务
     * @param taskId 主任务id
     * @param versionId 版本号
     */
    public static Object analyseMainTask(Long taskId, String versionId) {
        Map<String,Object> result = new HashMap<>(16);

        DynamicObject analysisDynamicObject = new DynamicObject(
                MetadataServiceHelper.getDataEntityType("wtbs_reportanalysis"));

        DynamicObject dynamicObject = queryMainTask(taskId);
        DynamicObject[] dynamicObjects = querySubTasks(taskId);
        // The longest duration is computed before the timeline, because every bar is scaled
        // against it.
        long longestTimeOfSubTask = queryLongestTimeOfSubTask(dynamicObjects);

        String parallelChart = genSubTaskParallelChart(taskId,dynamicObjects, longestTimeOfSubTask);
        result.put("parallelChart",parallelChart);
        // The same HTML is kept in the JSON data and in the rich-text field.
        analysisDynamicObject.set(RICHTEXT_TAG,parallelChart);


        Map<String, Object> barChartData = genSubTaskBarChart(dynamicObjects);
        result.put("barChartData",barChartData);

        // This fetches every report of the main task; the same array feeds both the overall pie
        // and the per-report pies.
        DynamicObject[] subTaskList = queryCalReportsByTaskId(taskId);
        Map<String, Object> pieChartData = genTaskPieChart(subTaskList);
        result.put(MAIN_PIE_CHART_NAME,pieChartData);

        genSubPieChartData(subTaskList, result);

        return saveData(taskId, versionId, result, analysisDynamicObject, dynamicObject ,taskId);
    }

    /**
     * 生成子任务的饼图数据
     *
     * @param subTaskList 子任务列表
     * @param result 结果集
     */
    private static void genSubPieChartData(DynamicObject[] subTaskList, Map<String, Object> result) {
        // With fewer than six reports every report is used by position; otherwise the first three
        // and last three are used. With 10 reports the indices are 0, 1, 2, 7, 8 and 9; with 6
        // reports they are 0 to 5.
        int length = subTaskList.length;
        List<Integer> indexList = new ArrayList<>(10);

        if (length >= SUB_PIE_CHART_NAME_ARR.length){
            indexList.add(0);
            indexList.add(1);
            indexList.add(2);
            indexList.add(length - 4 + 1);
            indexList.add(length - 4 + 2);
            indexList.add(length - 4 + 3);
        } else {
            for (int i = 0; i < length; i++) {
                indexList.add(i);
            }
        }
        // Keys are filled in order, so with fewer than six reports the later subpiechart keys are
        // absent from the result.
        int index = 0;
        for (Integer i:indexList) {
            DynamicObject dynamicObject = subTaskList[i];
            Map<String,Object> pieChartDataMap = genTaskPieChart(new DynamicObject[]{
                    dynamicObject
            });
            result.put(SUB_PIE_CHART_NAME_ARR[index++],pieChartDataMap);
        }
    }

    /**
     * 生成子任务的饼图图表
     *
     * @param dynamicObjects 计算报告列表
     * @return 图表数据
     */
    private static Map<String, Object> genTaskPieChart(DynamicObject[] dynamicObjects) {
        // 固定四项，最后一项为 TIE_LINE 汇总耗时
        String[] itemArr = new String[4];
        // Four fixed slots; values add up across reports by slot position, and each slot's label
        // comes from the last report that wrote it.
        int[] valueArr = new int[4];

        for (DynamicObject dynamicObject : dynamicObjects) {

            String jsontext = dynamicObject.getString(FILE_JSON_TEXT_TAG);
            Map map = JSONObject.parseObject(jsontext, Map.class);
            JSONArray children = (JSONArray)map.get("children");
            // Each child entry carries group, elapsedMilliSecond and startTime.
            Object[] objects = children.toArray(new Object[0]);

            boolean first = true;
            long tieLineStartTime = 0L;
            long tieLineEndTime = 0L;
            Integer dataStoreCost = 0;
            int index = 0;

            for (Object object : objects) {
                JSONObject jsonObject = (JSONObject)object;
                Integer elapsedMilliSecond = jsonObject.getInteger("elapsedMilliSecond");
                String group = jsonObject.getString("group");
                // Entries whose group starts with the TIE_LINE label only contribute the first
                // such startTime and take no slot.
                if (group.startsWith(CalReportAnalyseConstants.TIE_LINE.loadKDString())){
                    if (first){
                        tieLineStartTime = jsonObject.getLong("startTime");
                        first = false;
                    }
                    continue;
                } else if (group.equals(CalReportAnalyseConstants.ENGINE_CALLBACK.loadKDString())){
                    // The ENGINE_CALLBACK start time marks the end of the tie-line span; if it
                    // appears more than once, the last one wins.
                    tieLineEndTime = jsonObject.getLong("startTime");
                }else if (group.equals(CalReportAnalyseConstants.DATA_STORE.loadKDString())){
                    dataStoreCost = elapsedMilliSecond;
                }
                // Non-tie-line groups fill the slots in the order they appear in children.
                itemArr[index] = group;
                valueArr[index++]+=elapsedMilliSecond;
            }

            // The last slot is always labelled TIE_LINE.
            itemArr[itemArr.length - 1] = CalReportAnalyseConstants.TIE_LINE.loadKDString();
            if (tieLineStartTime != 0 && tieLineEndTime >= tieLineStartTime){
                // The span from the first tie-line start to the callback start, minus the
                // data-store cost, goes into the last slot. For example, start 1000, callback 5000
                // and data store 800 add 3200. Math.toIntExact throws ArithmeticException if the
                // span exceeds the int range.
                valueArr[valueArr.length - 1] += (Math.toIntExact(tieLineEndTime - tieLineStartTime) - dataStoreCost);
            }

        }

        Map<String,Object> result = Maps.newHashMapWithExpectedSize(2);
        result.put("itemArr", itemArr);
        result.put("valueArr", valueArr);
        return result;
    }

    /**
     * 生成子任务的柱状图图表
     *
     * @param dynamicObjects 子任务列表
     * @return 图表数据
     */
    private static Map<String, Object> genSubTaskBarChart(DynamicObject[] dynamicObjects) {
        // One bar per subtask, in query order; the y values are durations in milliseconds.
        String[] xData = new String[dynamicObjects.length];
        Number[] yData = new Number[dynamicObjects.length];


        for (int i = 0; i < dynamicObjects.length; i++) {
            DynamicObject dynamicObject = dynamicObjects[i];

            Date startDate = dynamicObject.getDate("startdate");
            Date endDate = dynamicObject.getDate("enddate");
            int index = dynamicObject.getInt("index");

            if (null != startDate && null != endDate){
                long end = endDate.getTime();
                long start = startDate.getTime();
                long cost = end - start;
                // For example, index 3 with a cost of 2500 gives "3_" followed by the secondToTime
                // text for 2 seconds.
                String barName = getBarName(cost,index);
                xData[i] = barName;
                yData[i] = cost;
            } else {
                // A subtask missing either date still gets a bar, labelled with its index and an
                // underscore, with height 0.
                xData[i] = index + "_";
                yData[i] = 0;
            }
        }

        Map<String,Object> data = Maps.newHashMapWithExpectedSize(2);
        data.put("xData",xData);
        data.put("yData",yData);
        return data;
    }

    /**
     * 获取柱状图的柱状name
     *
     * @param cost     开销时间，毫秒
     * @param index    下标
     * @return String
     */
    private static String getBarName(Long cost, int index) {
        String name = index + "_";
        name += getCostStr(cost);
        return name;
    }

    /**
     * 获取耗时格式化串
     * @param cost 耗时
     */
    private static String getCostStr(Long cost) {
        String costStr;
        // Costs of one second or more are truncated to whole seconds and formatted, so 61500 ms
        // becomes 61 seconds. Smaller costs return the raw millisecond number with no unit, so 750
        // gives "750".
        if (cost >= MILLISEC_TO_SECOND){
            costStr = WTCDateUtils.secondToTime(cost / MILLISEC_TO_SECOND,SECOND_TO_TIME_FORMATE);
        }else {
            costStr = String.valueOf(cost);
        }
        return costStr;
    }

    /**
     * 生成子任务的甘特图
     * @param taskId  主任务id
     * @param dynamicObjects 子任务
     * @param longestTimeOfSubTask 最长子任务时间
     */
    public static String genSubTaskParallelChart(Long taskId, DynamicObject[] dynamicObjects,
            long longestTimeOfSubTask) {

        // Formats the time of day of each subtask's start for its label.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // The earliest subtask start is the zero point of the timeline; it is 0 when no subtask
        // has a start date.
        long earlyStartTime = queryEarlyStartTimeOfSubTask(taskId);
        StringBuilder sb = new StringBuilder();
        for (DynamicObject dynamicObject : dynamicObjects) {
            Date startDate = dynamicObject.getDate("startdate");
            Date endDate = dynamicObject.getDate("enddate");

            // A subtask missing either date gets no timeline line.
            if (null != startDate && null != endDate){
                int index = dynamicObject.getInt("index");
                long startTime = startDate.getTime();
                long endTime = endDate.getTime();

                // Example with an earliest start of 0 and a longest duration of 60000: a subtask
                // starting at 30000 gets 50 blanks, and a duration of 15000 gets 25 dashes. The
                // longest subtask always gets 100 dashes.
                long diff = (startTime - earlyStartTime) * MAX_LENGTH / longestTimeOfSubTask;
                long cost = (endTime - startTime) * MAX_LENGTH / longestTimeOfSubTask;
                // The label shows the index, the start time and the formatted duration after the
                // arrow.
                String tag = "  " +  index + " ," + sdf.format(startDate) + " ," + getCostStr(endTime - startTime);
                // 按最长子任务时间等比缩放：前置空白为开始偏移，横线为耗时
                sb.append(getDiffString(diff, BLANK)).append(getDiffString(cost, BASE_UNIT)).append('>').append(tag)
                        .append("<br/>");
            }
        }

        return sb.toString();
    }

    /**
     * 将基础单元重复指定次数
     * @param diff 重复次数
     * @param baseUnit 基础单元
     */
    private static String getDiffString(long diff, String baseUnit) {
        // A count of zero returns an empty string.
        StringBuilder sb = new StringBuilder((int)diff);
        for (int i = 0; i < diff; i++) {
            sb.append(baseUnit);
        }
        return sb.toString();
    }

    /**
     * 查询子任务最早开始时间
     * @param taskId 主任务id
     */
    private static long queryEarlyStartTimeOfSubTask(Long taskId) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtte_tiesubtask");
        QFilter qFilter = new QFilter("taskid","=",taskId);
        String selectProperties = "index,startdate,enddate";
        String order = "startdate asc";
        // Null start dates are filtered out and rows are ordered by start date ascending, so the
        // single row returned carries the earliest start.
        DynamicObject dynamicObject =serviceHelper.queryOne(selectProperties,new QFilter[]{qFilter,
                new QFilter("startdate", "is not null", null)},order);
        return dynamicObject == null ? 0L : dynamicObject.getDate("startdate").getTime();
    }

    /**
     * 查询最长子任务耗时
     * @param dynamicObjects 子任务
     */
    private static long queryLongestTimeOfSubTask(DynamicObject[] dynamicObjects) {
        // Rows missing either date are skipped; the result stays 0 when no row has both dates.
        long maxCost = 0L;

        for (DynamicObject dynamicObject : dynamicObjects) {

            Date startDate = dynamicObject.getDate("startdate");
            Date endDate = dynamicObject.getDate("enddate");

            if (null != startDate && null != endDate) {
                long end = endDate.getTime();
                long start = startDate.getTime();
                maxCost = Math.max(maxCost,end - start);
            }
        }
        return maxCost;
    }

}
