/*
 * Holds string identifiers under the headings the file gives, mostly entities and forms: some
 * carry the wtbs APP_NAME prefix and others keep prefixes such as hrpi_, haos_, hbss_, hspm_ and
 * bd_. As interface fields they are implicitly public static final compile-time constants, so
 * dependent classes compile the literal in and must be rebuilt when a value changes.
 * HERS_ERMANFILE and HSPM_ERMANFILE hold the same literal, so comparing by value cannot tell those
 * two names apart.
 */
package kd.wtc.wtbs.common.constants;

/**
 * 所有单据名称
 */
public interface EntityNumberWtbsConst {

    /**
     * app
     */
    String APP_NAME = "wtbs";

    /**
     * 操作事件
     */
    String OPERATION_EVENT = "wtbs_operationevent";
    /**
     * 任务中间表
     */
    String WTBS_RIMLESSLIST = "wtbs_rimlesslist";
    /**
     * These three keep their own haos_, hbpm_ and hbjm_ prefixes instead of starting with the wtbs
     * APP_NAME.
     */
    String HAOS_ADMINORGHR = "haos_adminorghr";
    String HBPM_POSITIONHR = "hbpm_positionhr";
    String HBJM_JOBHR = "hbjm_jobhr";
    /**
     * 本地组织F7
     */
    String HBOS_ADMINORGTREELISTF_7 = "hbos_adminorgtreelistf7";

    /**
     * Five hrpi_ literals, each being its field name in lower case, e.g. HRPI_PERTSPROP gives
     * "hrpi_pertsprop".
     */
    String HRPI_PERNONTSPROP = "hrpi_pernontsprop";
    String HRPI_FERTILITYINFO = "hrpi_fertilityinfo";
    String HRPI_PERTSPROP = "hrpi_pertsprop";
    String HRPI_CONTRWORKLOC = "hrpi_contrworkloc";
    String HRPI_BASELOCATION = "hrpi_baselocation";

    String HBSS_NATIONALITY = "hbss_nationality";
    /**
     * [人员信息]
     */
    String HRPI_DEPEMP = "hrpi_depemp";
    /**
     * [人力人事云]人事模型-[个人]
     */
    String HRPI_PERSON = "hrpi_person";
    /**
     * [人员信息]
     */
    String HRPI_CPMEPM = "hrpi_cmpemp";
    /**
     * [人员信息]-[管理范围]
     */
    String HRPI_MANAGINGSCOPE = "hrpi_managingscope";
    /**
     * [人力人事云]人事模型-[企业人]
     */
    String HRPI_EMPLOYEE = "hrpi_employee";
    /**
     * [人员信息]
     */
    String HRPI_PERCONTACT = "hrpi_percontact";
    /**
     * Distinct from EntityNumberWtpConst.PAGE_ATTPER_POSEXP, whose literal "wtp_empposorgrel"
     * differs from this one only in its prefix.
     */
    String HRPI_EMPPOSORGREL = "hrpi_empposorgrel";

    /**
     * [人员信息]
     */
    String HERS_ERMANFILE = "hspm_ermanfile";
    String HRPI_EMPENTREL = "hrpi_empentrel";
    /**
     * [人员信息]
     */
    String HERS_PERCRE = "hrpi_percre";
    /**
     * 教育经历
     */
    String HERS_PEREDUEXP = "hrpi_pereduexp";
    /**
     * 员工群组
     */
    String HBSS_EMPGROUP = "hbss_empgroup";
    /**
     * 国家地区
     */
    String BD_COUNTRY = "bd_country";

    String HBSS_DEPCYTYPE = "hbss_depcytype";
    /**
     * 任职经历
     */
    String HERS_EMPJOBREL = "hrpi_empjobrel";
    /**
     * 本地组织树
     */
    String BASE_ADMIN_ORG_TREE = "wtbs_baseadminorgtree";
    /**
     * 试用期
     */
    String HRPI_TRIALPERIOD = "hrpi_trialperiod";
    /**
     * 劳动关系履历
     */
    String HRPI_LABORRELRECORD = "hrpi_laborrelrecord";

    /**
     * Same literal as HERS_ERMANFILE above, so both names resolve to "hspm_ermanfile" and an
     * equality check treats them as one string.
     */
    String HSPM_ERMANFILE = "hspm_ermanfile";
    /**
     * 接口注册表单
     */
    String WTBS_INTERFACE_REGISTER = "wtbs_interfaceregister";
    /**
     * 插件注册表单
     */
    String WTBS_PLUGIN_REGISTER = "wtbs_pluginregister";
    /**
     * 考勤组织树过滤面板
     */
    String PAGE_WTBS_ORGTREEFITER = "wtbs_orgtreefiter";
    /**
     * 任务管理
     */
    String PAGE_WTBS_TASK = "wtbs_task";
    String HBSS_WORKPLACE = "hbss_workplace";
    String HBSS_MANAGINGSCOPE = "hbss_managingscope";
    /**
     * 任务计算表单
     */
    String WTBS_CALTASKVIEW = "wtbs_caltaskview";
    /**
     * 快速操作中间表单
     */
    String WTBS_RAPIDPROCESS = "wtbs_rapidprocess";
    /**
     * 任务运行结果面板
     */
    String PAGE_WTBS_TASKRESULT = "wtbs_taskresult";
    /**
     * 事件联动模板
     */
    String WTBS_EVENTTPL = "wtbs_eventtpl";
    /**
     * 业务事件关联模板
     */
    String WTBS_BUSIEVENTRELTPL = "wtbs_busieventreltpl";

    /**
     * The field name is lower case as written; callers refer to it as wtbs_eventrelhistpl, which
     * is also exactly its value.
     */
    String wtbs_eventrelhistpl = "wtbs_eventrelhistpl";

}
