package kd.wtc.wtbs.common.constants;

/**
 * <p>
 * 周期相关常量
 * <p>
 */
public interface CircleConstants {

    /**
     * 周期结果表单
     */
    String PAGE_WTBD_CIRCLERESULT = "wtbd_circleresult";
    /**
     * 周期设置表单
     */
    String PAGE_WTBD_CYCDATESET = "wtbd_cycdateset";
    /**
     * 周期设置表单
     */
    String PAGE_WTBD_CYCSET = "wtbd_cycset";

    /**
     * 周期规则 调整方式
     */
    String FILE_ADJUSTTYPE = "adjusttype";
    /**
     * 周期规则 调整月
     */
    String FILE_ADJUSTMONTH = "adjustmonth";
    /**
     * 周期规则 分期是否均分
     */
    String FILE_DISTANCEEQUAL = "distanceequal";
    /**
     * 周期规则 调整日
     */
    String FILE_ADJUSTDATE = "adjustdate";
    /**
     * 周期规则 增减
     */
    String FILE_ADJUSTDIC = "adjustdic";
    /**
     * 周期规则 数量单位
     */
    String FILE_ADJUSTUNIT = "adjustunit";
    /**
     * 周期规则 调整数值
     */
    String FILE_ADJUSTVALUE = "adjustvalue";
    /**
     * 周期规则 名称
     */
    String FILE_NAME = "name";
    /**
     * 周期规则 过程开始日
     */
    String FILE_PROSTARTDATE = "prostartdate";


    /**
     * 周期规则 节点日
     */
    String FILE_SELFDATE = "selfdate";
    /**
     * 周期规则 过程结束日
     */
    String FILE_PROENDDATE = "proenddate";
    /**
     * 周期规则 周期类型
     */
    String FILE_CYCTYPE = "cyctype";
    /**
     * 周期规则 周期单位
     */
    String FILE_CYCUNIT = "cycunit";
    /**
     * 周期规则 周期数值
     */
    String FILE_CYCVALUES = "cycvalues";

    /**
     * 周期规则 是否固定周期到日期
     */
    String FILE_ISCYCTODATA = "iscyctodata";

    /**
     * 周期规则 周期周
     */
    String FILE_CYCWEEK = "cycselec";

    /**
     * 周期规则 周期日
     */
    String FILE_CYCDATE = "cycdate";

    /**
     * 周期规则 间隔单位
     */
    String FILE_UNIT = "unit";
    /**
     * 周期规则 间隔值
     */
    String FILE_VALUE = "gapint";
    /**
     * 周期规则 分期笔数
     */
    String FILE_CYCCOUNT = "cyccount";
    /**
     * 周期规则 是否进行核算
     */
    String FIELD_ISCHECKCYCASS = "ischeckcycass";

    /**
     * 挂载类型
     */
    String FILE_ATTACHTYPE = "attachtype";

    /**
     * 挂载单位
     */
    String FILE_ATTACHUNIT = "attachunit";

    /**
     * Dotted path to number under cycrefdate, unlike the plain field keys above, though it keeps
     * the FILE_ prefix.
     */
    String FILE_NUMBER = "cycrefdate.number";
    /**
     * Camel case keys, unlike the lowercase field keys above. String matching on them is
     * case-sensitive.
     */
    String SELECT_ATT_PERSON = "selectAttPerson";
    String SELECT_REF_DATE = "selectRefDate";


}
