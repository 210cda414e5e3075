/*
 * Holds the prefix for list prompt keys and the keys of a list's filter and grid containers.
 */
package kd.wtc.wtbs.common.constants;

/**
 * 所有界面提示前缀
 */
public interface WTCPromptConstants {
    String LIST_PROMPTS_PREFIX = "list_";

    /**
     * 列表过滤容器key
     */
    String KEY_FILTERCONTAINER = "filtercontainerap";
    /**
     * 列表数据容器key
     */
    String KEY_GRIDVIEW = "gridview";
}
