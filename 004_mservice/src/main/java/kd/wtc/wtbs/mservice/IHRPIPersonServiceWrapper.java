package kd.wtc.wtbs.mservice;

import java.util.Map;

/**
 * 人员信息查询服务
 */
public interface IHRPIPersonServiceWrapper {

    /**
     * 查询人员信息
     *
     * @param personId 人员id
     */
    Map<String, Object> getPersonInfo(Long personId);
}
