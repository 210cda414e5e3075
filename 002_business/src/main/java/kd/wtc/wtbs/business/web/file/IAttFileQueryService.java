package kd.wtc.wtbs.business.web.file;

import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.model.Page;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;

/**
 * 考勤档案版本查询
 */
public interface IAttFileQueryService {

    /**
     * 按查询参数查询考勤档案版本
     */
    List<DynamicObject> queryAttFiles(AttFileQueryParam param);

    /**
     * 按查询参数查询一个考勤档案版本，无则为 null
     */
    DynamicObject queryOneAttFiles(AttFileQueryParam param);

    /**
     * 按主键查询一个考勤档案版本，properties 为空时取全部常用字段
     */
    DynamicObject queryOneAttFile(String properties, Object pk);

    /**
     * 按应用、表单的权限查询考勤档案版本
     */
    List<DynamicObject> queryAttFilesByCustomAuth(AttFileF7QueryParam param);

    /**
     * 按权限分页查询考勤档案版本，页码从 0 开始
     */
    Page<DynamicObject> queryAttFileF7WithPerm(AttFileF7QueryParam param, int pageNum, int pageSize);

    /**
     * 取历史范围（bsed 至 bsled）与给定时间段相交的版本
     */
    List<DynamicObject> filterAttFileByHisDateRange(List<DynamicObject> attFileVersions, Date startDate, Date endDate);
}
