/*
 * Holds string keys for the overtime rule settings page: compensation conversion items, rule name,
 * number and description fields, the detail entry, row operations and dynamic-form parameters.
 * Several values are declared twice under different names, such as otbaseset, calculname and
 * calculdes, so either constant reaches the same field.
 */
package kd.wtc.wtbs.wtp.constants.overtime;

/**
 * 加班规则设置页面字段常量
 **/

public interface OverTimeConstants {


    //加班调休转化
    String KEY_OT_COMPEN_MODE = "otcompenmode";
    //始项目
    String KEY_ORIGINAL_PRJ = "originalprj";
    //原项目比例
    String KEY_ORIGINAL_CONF = "originalconf";
    //始项目
    String KEY_ORIGINAL_CAL_PRJ = "originalcalprj";

    //生成项目
    String KEY_OVER_TIME_SUB = "overtimesub";

    // 调休计算项目
    String KEY_SUBPRJ = "subprj";

    // 调休舍入规则
    String KEY_BFROUNDING_RULE = "bfroundingrule";

    // 结果项目
    String RESULTPRJ = "resultprj";

    //确定
    String BTN_OK = "btnok";
    //加班计算规则名称
    String KEY_CALCUL_NAME = "calculname";
    //编码
    String KEY_CALCUL_NUMBER = "calculnumber";
    //说明
    String KEY_CALCUL_DES = "calculdes";
    //规则详情分录
    String KEY_OVERWORKCALENTRY = "overworkcalentry";

    //复制行
    String COPY = "copy";

    //行索引
    String KEY_ROW_INDEX = "rowIndex";

    //定义一个key和加班基数设置动态表单控件绑定
    String KEY_OT_BASE_SET = "otbaseset";

    //加班累积来源
    String KEY_OT_ACCSOURCE = "otaccsource";

    /**
     * 动态表单
     */
    // 加班基数条件
    String KEY_OVERWORKCALDETAIL = "overworkcaldetail";

    // 单一信息
    String SINGLE_INFO = "singleInfo";

    /**
     * Its value is the prefix of IncDecConfigConstants.FBASEDATAID_UNIT, which appends .unit to
     * it.
     */
    String FBASEDATA_ID = "fbasedataid";

    /**
     * The value is camelCase paramList; lookups need this exact case to match.
     */
    String PARAM_lIST = "paramList";

    //操作
    String OPERATE = "operate";

    /**
     * This value contains hyphens, unlike the other keys here.
     */
    String PROJECT = "wtc-wtp-fromplugin";

    //复制行调休计算规则
    String  COPY_ROW = "copyrow";

    //编辑行调休计算规则
    String  EDIT_ROW = "editrow";

    //加班规则设置-新增行
    String ADD_ROW = "addrow";

    //加班类型
    String OTTYPE = "ottype";
    //加班基数设置
    String OTBASESET = "otbaseset";
    //加班累积来源
    String OTSYSTEM  = "otsystem";
    //数据来源
    String DATASOURCE = "datasource";
    //规则日期
    String RULEDATE  = "ruledate";
    //计算名称
    String CALCULNAME  = "calculname";
    //日期范围条件
    String DATERANGECONDITION = "daterangecondition";
    /**
     * This is DATERANGECONDITION with ap appended, the same pattern as TARGETCONDITIONAP below.
     */
    String DATERANGECONDITIONAP = "daterangeconditionap";
    //计算说明
    String CALCULDES  = "calculdes";
    //限制范围
    String LIMITSCOPE  = "limitscope";
    //目标条件AP
    String TARGETCONDITIONAP = "targetconditionap";
    //人员选择
    String ISEMPCHOICE  = "isempchoice";
    //计算用
    String CHILD_PARAM = "CHILD_PARAM";
}
