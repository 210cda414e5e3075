/*
 * String keys for the punch card pair page and for the entry, punch and index properties used with
 * it.
 */
package kd.wtc.wtbs.wtbd.common.punch;

/**
 * 班加明细关联班类页面、单据属性常量接口
 *
 */
public interface PunchConstance {
    /**
     * 跳转页面
     */
    String PAGE_WTBD_PUNCH = "wtbd_punchcardpair";

    /**
     * 属性常量
     */
    String NUMBER_ENTRY = "numberentry";
    String PUNCH = "punch";
    String INDEX = "index";
}
