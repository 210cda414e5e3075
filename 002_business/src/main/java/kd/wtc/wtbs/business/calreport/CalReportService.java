/*
 * Reads the tag text of one label from the task report entity by label id, and returns null when
 * no row matches.
 */
package kd.wtc.wtbs.business.calreport;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.wtes.common.calreport.CalculateReportConstants;

/**
 * 考勤计算报告服务
 */
public class CalReportService {

    /**
     * 查询报告中一个标签的信息（labelinfo_tag），没有时返回null
     */
    public static String queryLabelOne(Long labelId) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(CalculateReportConstants.PAGE_WTBS_TASKREPORTEX);
        // Only the LABEL_PROPERTIES fields are loaded. queryOne yields null when nothing matches,
        // and the next line passes that on as null.
        DynamicObject one = serviceHelper.queryOne(CalculateReportConstants.LABEL_PROPERTIES,
                new QFilter[]{new QFilter("id", "=", labelId)});
        return one == null ? null : one.getString(CalculateReportConstants.FILE_LABEL_INFO_TAG);
    }
}
