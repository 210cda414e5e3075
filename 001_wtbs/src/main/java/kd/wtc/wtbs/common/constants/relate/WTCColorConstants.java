/*
 * CSS colour values: COLOR_BLACK is a hex code, while COLOR_THEME holds a name rather than a
 * colour.
 */
package kd.wtc.wtbs.common.constants.relate;

/**
 * <p>css基础色彩常量类
 */
public final class WTCColorConstants {
    
    public static final String COLOR_BLACK = "#333333";
    
    public static final String COLOR_THEME = "themeColor";

    //防止new初始化
    private WTCColorConstants() {
        //empty
    }
}
