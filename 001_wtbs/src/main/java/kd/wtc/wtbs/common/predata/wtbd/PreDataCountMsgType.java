package kd.wtc.wtbs.common.predata.wtbd;

/**
 * <p>汇总数据 《来源类型》预置数据<p/>
 */
public interface PreDataCountMsgType {

    /**
     * 加班
     */
    Long PD_1010_S = 1580451981443465216L;
}
