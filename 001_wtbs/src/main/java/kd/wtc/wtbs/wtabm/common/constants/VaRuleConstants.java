/*
 * Holds keys of the vacation rule page and its fields. Some are plain keys and some are dotted
 * paths into a referenced record's id or number. A list then names which of these keys make up one
 * rule entry row.
 */
package kd.wtc.wtbs.wtabm.common.constants;

import java.util.Arrays;
import java.util.List;

public interface VaRuleConstants {
    String  CALCULDES="calculdes";
    //限制的范围
    String LIMITSCOPE = "limitscope";
    String CALCULNAME="calculname";

    String  DATERANGE="daterange";
    String RULE_DATE = "ruledate";
    String LIMIT_CONDITION_JSON = "limit_condition_json";

    String PAGE_VARULE = "wtp_varule";
    String VATYPE = "vatype";
    String VATYPE_NUMBER = "vatype.number";
    String VATYPESET = "vatypeset";
    //假期基础设置
    String ATTPOLICY = "attpolicy";

    String VABASESETID = "vabasesetid";

    //edit row
    String EDIT_ROW  ="editrow";

    String COPY_ENTRY_ROW  ="copyentryrow";

    String BASEDATA_ID="basedataid";
    String META_NUMBER="metanumber";
    String CONDITIONS="conditions";

    String SINGLE_INFO="singleInfo";
    /**
     * Unlike the lower-case keys around it, this value is camel case, and string matching is
     * case-sensitive, so it does not equal "rowindex".
     */
    String KEY_ROW_INDEX="rowIndex";

    String VACHANGESETID = "vachangesetid";

    String DEDUCTRULE = "deductrule";

    String DEDUCTRULE_ID = "deductrule.id";

    String DASOCONFID = "dasoconfid";


    String VAITEM = "vaitem";

    String RESULTITEM = "resultitem";

    String VAABSQUOTASET = "vaabsquotaset";

    String VADE = "vade";

    String ROUNDRULE = "roundrule";

    String ROUNDRULEITEM = "roundruleitem";

    String TARGETCONDITIONAP = "targetconditionap";

    /**
     * There are fourteen keys, in argument order from BASEDATA_ID to DEDUCTRULE. Arrays.asList
     * returns a fixed-size list, so calling add or remove on this shared constant throws
     * UnsupportedOperationException. Keys such as VADE, VAABSQUOTASET and DASOCONFID are not in
     * it.
     */
    List<String> VA_RULE_ENTRY=Arrays.asList(BASEDATA_ID,  VATYPE,  VABASESETID,  VACHANGESETID,
            ATTPOLICY,CALCULNAME,  CALCULDES,  VAITEM,  ROUNDRULE, ROUNDRULEITEM,  RESULTITEM,  DATERANGE,  LIMITSCOPE, DEDUCTRULE);

    String VATYPE_ID = "vatype.id";

    String VABASESETID_ID = "vabasesetid.id";

    String ISQUOTA = "isquota";
    String TIMEBYSHIFTITEM = "timebyshiftitem";//时长计算项：精度到天  月假不扣除请假时段的班次时长
    String TIMEBYDAYITEM = "timebydayitem";//时长计算项：精度到小时  月假不扣除请假时段的天时长
    String TIMEBYSHIFTITEM_ID = "timebyshiftitem.id";
    String TIMEBYDAYITEM_ID = "timebydayitem.id";

    String DATERANGTARGETCONDITIONAP = "daterangtargetconditionap";
    String DATERANGECONDITION = "daterangecondition";//是否按生命期间计算
}
