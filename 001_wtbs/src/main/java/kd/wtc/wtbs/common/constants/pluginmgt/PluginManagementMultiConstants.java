/*
 * Each method returns a UI text for the plugin and interface management pages by calling
 * ResManager.loadKDString with a Chinese default, a resource key and the "wtc-wtbs-common"
 * project, so the text is looked up on every call rather than held in a static field. The edit and
 * view titles keep a "{0}" placeholder, because each call passes an empty argument array and
 * nothing is substituted.
 */
package kd.wtc.wtbs.common.constants.pluginmgt;

import kd.bos.dataentity.resource.ResManager;

/**
 * <p>
 *
 * @Description kd.wtc.wtbs.common.constants.pluginmgt.PluginManagementMultiConstants
 */
public class PluginManagementMultiConstants {

    /**
     * 新增接口
     */
    public static String saveInterface() {
        // Resource keys run from PluginManagementMultiConstants_0 to _8 in method order; a key
        // reused by two methods would make them share one translation.
        return ResManager.loadKDString("新增接口", "PluginManagementMultiConstants_0", "wtc-wtbs-common", new Object[0]);
    }

    /**
     * 修改接口
     */
    public static String editInterface() {
        // Callers must fill {0} themselves; the text before the dash stays fixed.
        return ResManager.loadKDString("修改接口-{0}", "PluginManagementMultiConstants_1", "wtc-wtbs-common", new Object[0]);
    }

    /**
     * 查看接口
     */
    public static String viewInterface() {
        return ResManager.loadKDString("查看接口-{0}", "PluginManagementMultiConstants_2", "wtc-wtbs-common", new Object[0]);
    }

    /**
     * 新增插件
     */
    public static String savePlugin() {
        return ResManager.loadKDString("新增插件", "PluginManagementMultiConstants_3", "wtc-wtbs-common", new Object[0]);
    }

    /**
     * 修改插件
     */
    public static String editPlugin() {
        return ResManager.loadKDString("修改插件-{0}", "PluginManagementMultiConstants_4", "wtc-wtbs-common", new Object[0]);
    }

    /**
     * 查看插件
     */
    public static String viewPlugin() {
        return ResManager.loadKDString("查看插件-{0}", "PluginManagementMultiConstants_5", "wtc-wtbs-common", new Object[0]);
    }

    /**
     * 新增接口路径提示
     */
    public static String classpathInterface() {
        return ResManager.loadKDString("此接口已存在，请修改。", "PluginManagementMultiConstants_6", "wtc-wtbs-common", new Object[0]);
    }

    /**
     * 新增插件路径提示
     */
    public static String classpathPlugin() {
        return ResManager.loadKDString("此插件已存在，请修改。", "PluginManagementMultiConstants_7", "wtc-wtbs-common", new Object[0]);
    }

    /**
     * 已删除的接口，在表单界面获取不到
     */
    public static String deleteInterface() {
        return ResManager.loadKDString("此接口已删除，请重新选择。", "PluginManagementMultiConstants_8", "wtc-wtbs-common", new Object[0]);
    }
}
