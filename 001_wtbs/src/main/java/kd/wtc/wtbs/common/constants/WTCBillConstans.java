/*
 * Keys shared by attendance bill forms: page form ids, field names used for data-permission
 * filters and person details, image, label and flex control keys, apply-type radio values, numeric
 * scales and the bill-right flag. All are plain interface constants with no behaviour. Several
 * repeat values found elsewhere; FIELD_ATTPERSON here and in SummaryConstants are both "personid".
 */
package kd.wtc.wtbs.common.constants;

/**
 * 考勤bill基本常量（业务）
 */
public interface WTCBillConstans {
    //关联导航、选择人员等界面使用
    String PAGE_EMPPOSORGREL = "wtp_empposorgrel";
    String PAGE_PERSON = "hers_person";

    //创建数据权限过滤需要的属性
    String FIELD_ATTPERSON = "personid";
    /**
     * FIELD_ATTFILE and FIELD_ATTFILEF7 are different keys, and FIELD_ATTFILEF7_ID appends ".id"
     * to reach the id of the value held in attfilebasef7.
     */
    String FIELD_ATTFILEAUTH = "attfileauth";
    String FIELD_ATTFILE = "attfile";
    String FIELD_ATTFILEF7 = "attfilebasef7";
    // 考勤档案id
    String FIELD_ATTFILEF7_ID = "attfilebasef7.id";

    //业务关键字段
    String FIELD_EMP = "emp";
    String FIELD_GENDER = "gender";
    String FIELD_STARTTIME = "starttime";
    String FIELD_ENDTIME = "endtime";
    String FIELD_BEGINDATE = "begindate";
    //基础界面通用字段
    String FIELD_AUDITSTATUS = "auditstatus";
    String FIELD_BILLSTATUS = "billstatus";
    String FIELD_ADMINORG = "adminorg";
    String FIELD_POSITION = "position";
    String FIELD_JOB = "job";
    String FIELD_LABORRELTYPE = "laborreltype";
    /**
     * FIELD_ATTPERSONID ("attpersonid") is a separate key from FIELD_ATTPERSON ("personid").
     */
    String FIELD_ATTPERSONID = "attpersonid";
    String FIELD_ISPRIMARY = "isprimary";
    String LOG_SAVE_AUDIT = "submit-audit";

    String FIELD_PARENT = "parent";//父级行政组织或群组
    String ORG = "org";
    String ENUM_A = "A";
    String ENUM_B = "B";
    String IMG_WOMEN = "imgwomen";//女性图片
    String IMG_MAN = "imgman";//男性图片
    String IMG_HEAD ="imahead" ;//头像图片
    String IMG_IMALEADER1 = "imaleader1";//直接上级图片（管理）
    String IMG_IMALEADER2 ="imaleader2" ;//直接上级图片（主配岗）
    String LAB_LABLEADER1 ="lableader1" ;//直接上级标签（管理）
    String LAB_LABLEADER2 ="lableader2" ; //直接上级标签（主配岗）
    String LAB_LABSUPERIOR ="labsuperior" ;//含兼职直接上级flex标签
    String FLEXSUPERIOR1 ="flexsuperior1" ;//含兼职直接上级（管理）
    String FLEXSUPERIOR2 ="flexsuperior2" ; //含兼职直接上级（主配岗）
    String LAB_NAME = "labname";
    String LAB_NUMBER = "labnumber";
    String LAB_BORRELTYPE = "labborreltype";
    String LAB_POST = "labpost";//岗位flex标签
    String LAB_POSTNAME = "labpostname";//岗位名称标签
    String LAB_ORG = "lab_org";//"当前部门：%s"
    String LAB_SELECTPERSON = "lab_selectperson";//选择其他人标签
    String LAB_CHANGEPERSON = "lab_changeperson";//change标签

    String LAB_ADMINORG = "labadminorg";//管理组织
    String FLEX_PERSONINFO = "personinfo";//人员信息flex

    String NEWOWNER = "newowner";//个人新建页面title
    String NEWOTHER = "newother";//他人新建页面title

    String APPLYTYPERADIO = "applytyperadio";//申请方式单选框
    /**
     * Radio values are the strings "0" and "1", and an Integer 0 never equals the String "0".
     */
    String VAL_SELFRADIO = "0";//申请方式单选为自己
    String VAL_OTHERRADIO = "1";//申请方式单选为他人

    String PAGE_BAC = "wf_approvalpage_bac";//流程详情界面
    //审批页面
    String AUDITPAGE = "auditpage";
    /**
     * 额度字段保留位数
     */
    int DEFAULT_QUOTA_SCALE = 6;
    
    /**
     * 单据字段保留位数
     */
    int DEFAULT_BILL_SCALE = 2;
    /**
     * 是否已更改标记
     */
    String ISCHANGE = "ischange";
    /**
     * 单据打开来源
     */
    String BILLOPENFROM = "billopenfrom";
    /**
     * 查看流程按钮
     */
    String VIEWFLOWCHART = "viewflowchart";

    /**
     * 单据formid
     */
    String KEY_BILLFORMID = "BILL_FORM_ID";
    /**
     * wtc-bill的单据权限
     */
    String KEY_WTCBILL_HASRIGHT = "wtcbill_hasright";
    /**
     * The right flag is stored as the text "1" under KEY_WTCBILL_HASRIGHT, so the check is
     * "1".equals(value), and any other value, including null, fails it.
     */
    String VALUE_WTCBILL_HASRIGHT = "1";
}
