/*
 * Fills a rich text editor on the form with fixed HTML help text about date-range conditions once
 * the form's data is bound. The HTML is rebuilt from hard-coded strings on each call, so nothing
 * is read from the model and no state is kept between calls.
 */
package kd.wtc.wtbs.formplugin.web.daterangetips;

import java.util.EventObject;

import kd.bos.form.control.RichTextEditor;
import kd.bos.form.plugin.AbstractFormPlugin;

/**
 * @Description 日期范围提示
 */
public class WTCShiftDateRangeTips extends AbstractFormPlugin {

    @Override
    public void afterBindData(EventObject e) {
        // The key richtexteditorap must match the key of the rich text editor in the form layout.
        RichTextEditor richTextEditor = this.getView().getControl("richtexteditorap");
        String tipHtml = buildTipHtml();
        richTextEditor.setText(tipHtml);
    }

    /**
     * Builds a single paragraph in which each line is an 11px span ended by a line break. Bullet
     * lines are indented with non-breaking spaces. In the worked example the connective is shown
     * in blue and the matched time pairs in red.
     */
    private static String buildTipHtml() {
        StringBuilder sb = new StringBuilder();
        String contentFont = "<span style=\"font-size: 11px;\">";
        String contentFontRed = "<span style=\"color: #e03e2d;\">";
        String contentFontData = "<span style=\"color: #3598db;\">";
        String contentBreak = "<br />";
        // The menu paths use &gt; so that the arrow is escaped inside the HTML.
        sb.append("<p>").append(contentFont).append("日期条件：").append("对数据源进行过滤，适用于请假，加班，出差，异常，增减，出勤等领域时长计算。包含日期属性，日期类型，日期类型时段，时段属性等3个条件").append("</span>").append(contentBreak).
                append(contentFont).append("\u00a0\u00a0\u00a0 \u00a0\u00a0\u00a0").append(" ⋅日期属性：").append("将自然日依据假期、是否出勤划分的日期基本属性，它是服务于考勤规则匹配的标签。包含工作日，休息日，节假日。路径：假勤基础资料--&gt;通用资料--&gt;日期属性").append("</span>").append(contentBreak).
                append(contentFont).append("\u00a0\u00a0\u00a0 \u00a0\u00a0\u00a0").append(" ⋅日期类型：").append("实现个性化日期标签与预置日期属性关联的基础资料。路径：工时假勤基础资料--&gt;日期类型").append("</span>").append(contentBreak).
                append(contentFont).append("\u00a0\u00a0\u00a0 \u00a0\u00a0\u00a0").append(" ⋅日期类型时段：").append("将时间分别按照按假期，周或者固定时段划分并归类，计算时可基于不同归类使用不同计算规则。路径：假勤基础资料--&gt;通用资料--&gt;日期类型时段").append("</span>").append(contentBreak).
                append(contentFont).append("场景示例：某企业员工2022年02月17日当天班次：8:00-12:00 \u00a0 14:00-18:00，为工作日。").append("</span>").append(contentBreak).
                append(contentFont).append("\u00a0\u00a0\u00a0 \u00a0\u00a0\u00a0").append(" ⋅需要加班完成工作任务，加班申请：2022年02月17日 18:00-22:00，到22:30打卡下班。").append("</span>").append(contentBreak).
                append(contentFont).append("\u00a0\u00a0\u00a0 \u00a0\u00a0\u00a0").append(" ⋅加班基础配置对应的日期范围：（日期属性=工作日） ").append(contentFontData).append("并且").append("</span> （时段属性=班次外时段（班次后））").append("</span>").append(contentBreak).
                append(contentFont).append("通过匹配命中有效加班时间对（按单）：").append(contentFontRed).append("2022-02-17 18:00-22:00 ").append("</span>").
                append("；按卡：").append(contentFontRed).append("2022-02-17 18:00-22:00 ").append("\u00a022:00-22:30").append("</span>").
                append("；卡单交集：").append(contentFontRed).append("2022-02-17 18:00-22:00").append("</span>。").append("</span>").append("</p>");
        return sb.toString();
    }
}
