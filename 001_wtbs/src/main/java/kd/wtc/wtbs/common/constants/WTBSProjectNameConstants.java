/*
 * Names the four project modules. WTCBaseKDString passes WTC_WTBS_COMMON as the project argument
 * of ResManager.loadKDString, together with each resource key.
 */
package kd.wtc.wtbs.common.constants;

public interface WTBSProjectNameConstants {

    /**
     * 考勤管理业务模块：业务类、操作实现类和工具类等服务端代码，以及服务端、客户端都需要用到的一些枚举、常量等。
     */
    String WTC_WTBS_BUSINESS = "wtc-wtbs-business";

    /**
     * 考勤管理公共模块：客户端、服务端相互都需要用到的代码、常量类、枚举和工具类等。
     */
    String WTC_WTBS_COMMON = "wtc-wtbs-common";

    /**
     * 考勤管理表单类plugin模块：仅限用于表单类plugin，例如FormPlugin、AbstractBosListPlugin和SaveServicePlugin等。
     */
    String WTC_WTBS_FORMPLUGIN = "wtc-wtbs-formplugin";

    /**
     * 考勤管理操作类plugin模块：仅限用于操作类的plugin
     */
    String WTC_WTBS_OPPLUGIN = "wtc-wtbs-opplugin";

}
