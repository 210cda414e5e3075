/*
 * Builds, for each file version row and in input order, an info object holding the version id and
 * the schedule rows grouped under it. The schedule service singleton does the grouping, keyed by
 * version id. This class only handles empty input and replaces missing groups with empty lists.
 */
package kd.wtc.wtbs.business.web.billservice.attfile;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.util.CollectionUtils;
import kd.wtc.wtbs.business.web.file.schedule.AttFileScheduleServiceImpl;
import kd.wtc.wtbs.common.enums.AttFileScheduleEnum;
import kd.wtc.wtbs.common.model.billservice.BillAttFileVersionPlanInfo;

/**
 * @Description 业务单据考勤档案排班相关接口
 */
public class BillAttFileService {

    /**
     * 查询考勤档案版本和考勤档案排班记录的关系
     *
     * @param attFileVersionList  考勤档案版本列表
     * @param attFilePlanDyList 考勤档案排班列表
     * @param scheduleEnum  排班类型
     * @return versionPlanInfos
     */
    public List<BillAttFileVersionPlanInfo> getRelationByAttFileVersionAndPlan(List<DynamicObject> attFileVersionList,
                                                                               List<DynamicObject> attFilePlanDyList, AttFileScheduleEnum scheduleEnum) {

        // With no versions there is nothing to pair, even when schedule rows are given.
        if (CollectionUtils.isEmpty(attFileVersionList)) {
            return Collections.emptyList();
        }
        // With no schedule rows the service is not called, but every version still gets an entry
        // with an empty list.
        if (CollectionUtils.isEmpty(attFilePlanDyList)) {
            return attFileVersionList.stream().map(att -> {
                BillAttFileVersionPlanInfo versionPlanInfo = new BillAttFileVersionPlanInfo();
                versionPlanInfo.setAttFileVid(att.getLong("id"));
                versionPlanInfo.setPlanDyInAttFileVid(Collections.emptyList());
                return versionPlanInfo;
            }).collect(Collectors.toList());
        }

        List<BillAttFileVersionPlanInfo> result = Lists.newArrayListWithExpectedSize(attFileVersionList.size());
        // The map is keyed by version id, which matches the long read from each version's id field
        // below.
        Map<Long, List<DynamicObject>> invokeResult = AttFileScheduleServiceImpl.getInstance().queryAttFileScheduleGroupByFileVersion(
                scheduleEnum, attFileVersionList, attFilePlanDyList);
        for (DynamicObject attFileVersion : attFileVersionList) {
            BillAttFileVersionPlanInfo versionPlanInfo = new BillAttFileVersionPlanInfo();
            long attFileVid = attFileVersion.getLong("id");
            versionPlanInfo.setAttFileVid(attFileVid);
            List<DynamicObject> plan = invokeResult.get(attFileVid);
            // A version with no grouped rows gets an empty list rather than null, so callers can
            // iterate the result without a null check.
            plan = plan == null ? Collections.emptyList() : plan;
            versionPlanInfo.setPlanDyInAttFileVid(plan);
            result.add(versionPlanInfo);
        }

        return result;
    }
}
