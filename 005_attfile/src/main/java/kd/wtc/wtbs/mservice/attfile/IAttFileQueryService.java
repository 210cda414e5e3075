package kd.wtc.wtbs.mservice.attfile;

import java.util.Date;

import kd.sdk.wtc.wtbs.common.enums.UserModelType;
import kd.sdk.wtc.wtp.business.attfile.AttFileVersion;

/**
 * 考勤档案查询服务
 */
public interface IAttFileQueryService {
    /**
     * 考勤档案查询
     * @param date 考勤日期
     * @param personId 员工Id
     * @param userModelType 用户模式
     * @return 员工考勤档案
     */
    AttFileVersion attFileQuery(Date date, Long personId, UserModelType userModelType);
}
