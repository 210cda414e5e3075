/*
 * Holds one preset cloud identifier, kept as an opaque string.
 */
package kd.wtc.wtbs.common.predata.sys;

/**
 * <p>
 * 云相关预置数据区
 */
public interface PreDataCloud {

    String CLOUD_WTC = "13MN3ZU1+G54";
}
