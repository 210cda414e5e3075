/*
 * Exposes two shared HRBaseServiceHelper instances, one per registration entity; the private
 * constructor stops the class from being instantiated.
 */
package kd.wtc.wtbs.business.web.pluginmgt;

import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 插件接口注册与插件注册的数据服务
 */
public class PluginManagementService {

    public static final HRBaseServiceHelper interfaceRegisterService = new HRBaseServiceHelper("wtbs_interfaceregister");

    public static final HRBaseServiceHelper pluginRegisterService = new HRBaseServiceHelper("wtbs_pluginregister");

    private PluginManagementService() {
    }
}
