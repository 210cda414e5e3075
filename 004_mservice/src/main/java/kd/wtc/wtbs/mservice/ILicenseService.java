package kd.wtc.wtbs.mservice;

import java.util.Map;

/**
 * 许可校验服务
 */
public interface ILicenseService {

    /**
     * 校验许可并更新许可明细
     *
     * @param groupId 许可分组id
     * @return exeFlag 与 msg
     */
    Map<String, Object> updateCertDetail(String groupId);
}
