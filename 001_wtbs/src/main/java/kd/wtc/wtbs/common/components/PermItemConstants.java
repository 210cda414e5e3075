package kd.wtc.wtbs.common.components;

/**
 * 权限项
 *
 */
public interface PermItemConstants {
    /**
     * 查看本人考勤信息
     */
    public static final String ITEM_SELF = "2J22DLG+6425";
    /**
     * 查看他人考勤信息
     */
    public static final String ITEM_OTHER = "2MU05MIZB+DQ";
    /**
     * 变更下属信息
     */
    public static final String ITEM_CHANGE = "4730fc9f000029ae";
}
