package kd.wtc.wtbs.business.web.file.schedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.business.util.WTCDynamicObjectUtils;
import kd.wtc.wtbs.common.enums.AttFileScheduleEnum;

/**
 * 考勤档案排班（附加属性）记录：每条记录属于一个档案（attfile，档案 boid），在一段时间内有效——
 * 多时态的排班为 bsed 至 bsled，其余为 startdate 至 enddate。
 */
public class AttFileScheduleServiceImpl {

    private static final AttFileScheduleServiceImpl INSTANCE = new AttFileScheduleServiceImpl();

    public static AttFileScheduleServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Groups the schedule records by the file version they fall in: a record belongs to a version of
     * its file whose history range (bsed..bsled) it overlaps. Versions without records get no key;
     * records keep their order.
     */
    public Map<Long, List<DynamicObject>> queryAttFileScheduleGroupByFileVersion(AttFileScheduleEnum scheduleEnum,
                                                                               List<DynamicObject> attFileVersionList,
                                                                               List<DynamicObject> scheduleDyList) {
        String startField = scheduleEnum.isTimeHis() ? "bsed" : "startdate";
        String endField = scheduleEnum.isTimeHis() ? "bsled" : "enddate";
        Map<Long, List<DynamicObject>> result = new HashMap<>(attFileVersionList.size());
        for (DynamicObject version : attFileVersionList) {
            long fileBoId = version.getLong("boid");
            Date bsed = version.getDate("bsed");
            Date bsled = version.getDate("bsled");
            for (DynamicObject schedule : scheduleDyList) {
                if (fileBoId != WTCDynamicObjectUtils.getBaseDataId(schedule, "attfile")) {
                    continue;
                }
                Date start = schedule.getDate(startField);
                Date end = schedule.getDate(endField);
                boolean overlaps = (start == null || bsled == null || start.compareTo(bsled) <= 0)
                        && (end == null || bsed == null || end.compareTo(bsed) >= 0);
                if (overlaps) {
                    result.computeIfAbsent(version.getLong("id"), k -> new ArrayList<>()).add(schedule);
                }
            }
        }
        return result;
    }
}
