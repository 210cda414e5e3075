package kd.wtc.wtbs.common.constants.pluginmgt;

/**
 * <p>
 *
 * @Description kd.wtc.wtbs.common.constants.pluginmgt.PluginManagementConstants
 */
public interface PluginManagementConstants {

    /**
     * 接口功能类路径
     */
    String KEY_CLASSPATH = "classpath";
    /**
     * 插件功能类路径
     */
    String KEY_CLASS = "class";
    /**
     * 接口，所属应用
     */
    String KEY_APP = "app";
    /**
     * 接口描述
     */
    String KEY_INTERFACE_DESC = "interfacedesc";
    /**
     * 插件，关联接口
     */
    String KEY_INTERFACE = "interface";
}
