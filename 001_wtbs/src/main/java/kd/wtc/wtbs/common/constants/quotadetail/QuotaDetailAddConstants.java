/*
 * Keys for the quota batch-add page: operation and control ids, cache keys and property paths.
 * Several paths are built from a base key, so KEY_ATTFILEBASE + ".id" gives "attfilebase.id" and
 * "entryentity." + KEY_GENE_STARTDATE gives "entryentity.genestartdate"; changing the base changes
 * every path derived from it. Others, such as "entryentity.attfilebase.boid", are written out in
 * full and do not follow such a change. Paths starting with "entryentity." address fields inside
 * entry rows.
 */
package kd.wtc.wtbs.common.constants.quotadetail;

/**
 * <p>
 *     额度批量新增页面常量
 * </p>
 *
 * @Description kd.wtc.wtbs.common.constants.quotadetail.QuotaDetailAddConstants
 */
public interface QuotaDetailAddConstants {

    /**
     * 批量新增按钮
     */
    String OP_ADDBATCH = "addbatch";

    /**
     * 裁剪按钮
     */
    String ACTIONID_TRIMBATCH = "trimbatch";

    /**
     * 生效日期
     */
    String KEY_GENE_STARTDATE = "genestartdate";

    /**
     * 分录原有生效日期
     */
    String KEY_ENTRY_GENE_STARTDATE = "entryentity." + KEY_GENE_STARTDATE;

    /**
     * 考勤档案字段
     */
    String KEY_ATTFILEBASE = "attfilebase";

    /**
     * 考勤档案ID字段
     */
    String KEY_ATTFILEBASE_ID = KEY_ATTFILEBASE + ".id";

    /**
     * 考勤档案所属组织ID字段
     */
    String KEY_ATTFILEBASE_AFFORG = KEY_ATTFILEBASE + ".affiliateadminorg";

    /**
     * 父级额度类型控件
     */
    String CUSTOM_PARENT_F7_PROP = "custom_parent_f7_prop";

    /**
     * 父级额度
     */
    String KEY_VALUE = "value";

    /**
     * 父级额度
     */
    String KEY_ENTRYENTITY_VALUE = "entryentity." + KEY_VALUE;

    /**
     * 考勤档案字段
     */
    String KEY_ATTFILEINFO = "attfile";

    /**
     * 工具栏面板
     */
    String TOOLBAR_AP = "toolbarap";

    /**
     * 灵活下拉框控件
     */
    String FLEX_PERSON = "personflex";

    /**
     * 流程中被选择的人员缓存PageID的key
     */
    String CACHE_PERSON_PAGEID = "personpageid";

    /**
     * 新增
     */
    String ADD = "add";

    /**
     * 删除
     */
    String DELETE = "delete";

    /**
     * 只有id
     */
    String CACHE_ID = "person_id";

    /**
     * boid 或者 名称+id
     */
    String KEY_ATTFILEBASE_BOID = "attfilebase.boid";

    /**
     * 档案名称
     */
    String KEY_ATTFILEBASE_NAME = "attfilebase.name";

    /**
     * 分录中考勤档案boid
     */
    String KEY_ENTRYENTITY_ATTFILEBASE_BOID = "entryentity.attfilebase.boid";

    /**
     * 分录中考勤档案id
     */
    String KEY_ENTRYENTITY_ATTFILEBASE_ID = "entryentity.attfilebase.id";

    /**
     * 人员
     */
    String KEY_ATTFILEBASE_PERSON_ID = "attfilebase.attperson.id";

    /**
     * 分录表主键ID
     */
    String KEY_ENTRYENTITY_ID = "entryentity.id";

    /**
     * 档案编号
     */
    String KEY_ATTFILEBASE_NUMBER = "attfilebase.number";

    /** 档案管理范围 */
    String KEY_MANAGINGSCOPE = "managingscope";

    /** 工号 */
    String KEY_ATTFILE_NUMBER = "attfilenumber";

    /** 工作 */
    String KEY_JOB = "job";

    /** 员工组 */
    String KEY_EMPGROUP = "empgroup";

    /** 从属组织 */
    String KEY_DEPENDENCY = "dependency";

    /** 从属关系 */
    String KEY_DEPENDENCYTYPE = "dependencytype";

    /** 约定工作地点 */
    String KEY_AGREEDLOCATION = "agreedlocation";

    /** 考勤地点 */
    String KEY_WORKPLACE = "workplace";

    /** 考勤标签 */
    String KEY_ATTTAG = "atttag";

    /** 考勤状态 */
    String KEY_ATTENDSTATUS = "attendstatus";

    /** 开始日期 */
    String KEY_ATTFILE_STARTDATE = "attfilestartdate";

    /** 结束日期 */
    String KEY_ATTFILEENDDATE = "attfileenddate";

    /**
     * Holds "position", the same string as WTCBaseConstants.POSITION; the two are separate
     * constants and will not stay equal if only one is changed.
     */
    String KEY_POSITION = "position";

    /**
     * 额度类型
     */
    String KEY_QUOTA_TYPE = "quotatype";

    /**
     * 额度类型
     */
    String KEY_QUOTA_TYPE_ID = KEY_QUOTA_TYPE+".id";

    /**
     * 额度类型名称
     */
    String KEY_QUOTA_TYPE_NAME = KEY_QUOTA_TYPE+".name";

    /** 分录中额度类型 **/
    String KEY_ENTRYENTITY_QUOTA_TYPE = "entryentity.quotatype";
    /**
     * Written as a literal rather than KEY_ENTRYENTITY_QUOTA_TYPE + ".id", so an edit to the line
     * above does not reach this key.
     */
    String KEY_ENTRYENTITY_QUOTA_TYPE_ID = "entryentity.quotatype.id";

    /** 额度变动明细表人员字段 */
    String FIELD_ATTPERSON = "attperson";

    /**
     * Two-character separator; text joined with it cannot be split back reliably when a part
     * itself contains "&&".
     */
    String SPLITE = "&&";

    /**
     * Cache key string; whoever writes the cached entry and whoever reads it must both use this
     * constant to meet at the same key.
     */
    String BOID_CACHE = "boidcache";
}
