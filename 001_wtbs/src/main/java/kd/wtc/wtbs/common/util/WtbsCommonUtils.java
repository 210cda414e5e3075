package kd.wtc.wtbs.common.util;

import kd.bos.dataentity.resource.ResManager;

public abstract class WtbsCommonUtils {

    /**
     * 加载wtc多语言获取工具
     * @param description 默认值
     * @param resourceID 资源id
     * @return 多语言化的字符串
     */
    public static String loadKDString(String description,String resourceID)
    {
        // Always looks in the wtc-wtbs-formplugin project and formats with no arguments.
        return ResManager.loadKDString(description,resourceID, "wtc-wtbs-formplugin", new Object[0]);
    }


}
