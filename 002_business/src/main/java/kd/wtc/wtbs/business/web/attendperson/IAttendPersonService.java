package kd.wtc.wtbs.business.web.attendperson;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/**
 * 查询考勤人员数据
 */
public interface IAttendPersonService {
	
	/**
	 * 根据人员ID查询考勤人员
	 * 
	 * @param personId 人员ID
	 */
    DynamicObject queryAttendPersonByPersonId(Long personId);
    
    /**
     * 批量查询考勤人员
     * @param personIds 人员ID集合
     * @param additionFilter 附加过滤条件
     */
    DynamicObject[] batchQueryAttendPersonByPersonIds(Set<Long> personIds, QFilter additionFilter);
	
    /**
     * 根据人员获取人员与管理范围关系
     *
     * @param personId 人员ID
     * @return 人员与管理范围关系数据集合
     */
    List<DynamicObject> queryCmpEmpByPersonId(Long personId);

    /**
     * 根据人员获取人员与岗位组织关系
     *
     * @param personId 人员ID
     * @return 人员与岗位组织关系数据集合
     */
    List<DynamicObject> queryEmpPosOrgRelByPersonId(Long personId);

    /**
     * 根据人员查询对应生育信息
     *
     * @param personId 人员ID列表
     * @param additionFilter 附加过滤条件
     * @return 人员ID与生育信息的映射
     */
    Map<Long, Map<String, Object>> queryFertilityInfoByPersonId(List<Long> personId, QFilter additionFilter);

    /**
     * 根据人员ID列表查询考勤人员
     * @param personIdList 人员ID列表
     * @param selectFields 查询字段
     */
    DynamicObject[] queryAttendPersonByPersonIds(List<Long> personIdList, String selectFields);
}
