package kd.wtc.wtbs.business.upgrade;

/**
 * 升级服务基类：平台升级时按版本、迭代、数据库路由与升级文件名调用
 */
public abstract class WTCUpgradeService {

    /**
     * 执行升级
     *
     * @param ver         版本
     * @param iteration   迭代
     * @param dbKey       数据库路由
     * @param sqlFileName 升级文件名（资源 /upgrade/ 下）
     */
    public abstract void upgradeAction(String ver, String iteration, String dbKey, String sqlFileName);
}
