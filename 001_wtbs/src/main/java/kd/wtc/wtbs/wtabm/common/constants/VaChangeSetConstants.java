/*
 * Holds the page key and field keys of the conversion-setting form, plus the digit codes 1 and 2
 * used as option values.
 */
package kd.wtc.wtbs.wtabm.common.constants;

/**
 *
 * 转换设置
 *
  */
public interface VaChangeSetConstants {

    String PAGE_VACHANGESET = "wtp_vachangeset";
    String ISCLOUDCHANGEVAL = "iscloudchangeval";
    String CHANGEVAL = "changeval";
    String ONLYORGIN = "1";
    String ABLEEXCEEDORGIN = "2";
    String ISCLOUDCHANGETYPE = "iscloudchangetype";
    String VOTYPENUMBER = "votypenumber";
}
