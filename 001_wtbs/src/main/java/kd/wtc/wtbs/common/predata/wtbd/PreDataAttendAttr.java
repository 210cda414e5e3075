package kd.wtc.wtbs.common.predata.wtbd;

/**
 * 考勤属性预置数据
 */
public interface PreDataAttendAttr {

   /**
    * 计算出勤天
    */
   Long PD_1110_S = 1642205512177124352L;

   /**
    * 行政管理
    */
   Long PD_1020_S = 1642205415213204480L;
}
