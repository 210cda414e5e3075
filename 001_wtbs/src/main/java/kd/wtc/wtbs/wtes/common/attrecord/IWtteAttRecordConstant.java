package kd.wtc.wtbs.wtes.common.attrecord;

/**
 * <p>
 * 考勤记录查询根对象
 *
 */
public interface IWtteAttRecordConstant {

    /**---------------------------------------字段常量定义---------------------------------------------------*/
    // 人员
    String PERSONID = "personid";
    // 人员归属组织
    String ORGID = "orgid";
    // 记录日期
    String OWNDATE = "owndate";
    // 日期类型
    String DATETYPE = "datetype";
    // 考勤项目类型
    String ATTITEMTYPE = "attitemtype";
    // 考勤项目
    String ATTITEMID = "attitemid";
    // 值
    String VALUE = "value";
    // 值  秒
    String VALUESECOND = "valuesecond";
    // 值  文本
    String VALUESTRING = "valuestring";
    // 值  保留的long
    String VALUELONG = "valuelong";
    // 班次
    String SHIFTID = "shiftid";
    // 所在部门
    String DEPARTMENT = "department";
    // 所在公司
    String COMPANY = "company";
    // 职位
    String POSITIONID = "positionid";
    // 职务
    String JOBID = "jobid";
    // 生成方式
    String MODE = "mode";
    //考勤方案id
    String VERSIONID = "versionid";
    //拉取的依赖考勤项目
    String SOURCEATTITEMIDS = "sourceattitemids";
    //人员人事档案id
    String ATTFILEID = "attfileid";
    //人员人事档案版本号
    String ATTFILEVID="attfilevid";
    //计算日期
    String CALCULATEDATE = "calculatedate";
    //班次修改后的区间id，用于班次改时删除数据
    String PERATTPERIODID = "perattperiodid";
    //班次修改后的考勤期间id，用于班次改时删除数据
    String ATTPERATTPERIODID = "attperattperiodid";
    //考勤期间主键，用于大数据查询。
    String ATTPERATTPERIODPK = "attperattperiodpk";
    //考勤期间开始日期
    String PERPERIODBEGINDATE = "perperiodbegindate";
    //考勤期间结束日期
    String PERPERIODENDDATE = "perperiodenddate";
    //考勤项目版本号，用于大数据查询
    String ATTITEMVID = "attitemvid";
    //班次版本号，用于大数据查询
    String SHIFTVID = "shiftvid";
    //部门版本号，用于大数据查询
    String DEPARTMENTVID = "departmentvid";
    //公司版本号，用于大数据查询
    String COMPANYVID = "companyvid";
    //岗位版本号，用于大数据查询
    String POSITIONVID = "positionvid";
    //职务版本号，用于大数据查询
    String JOBVID = "jobvid";
    //员工组
     String EMPGROUP = "empgroup";
     //依赖属性类别 部门或员工组
     String DEPENDENCYTYPE = "dependencytype";
     //依赖属性 部门或员工组
     String DEPENDENCY = "dependency";
     //归属管理部门
     String AFFILIATEADMINORGID = "affiliateadminorgid";
     //归属管理部门版本
    String  AFFILIATEADMINORGVID = "affiliateadminorgvid";
     //管理范围
     String  MANAGINGSCOPE = "managingscope";
    //管辖范围-员工组
    String  MANAGESCOPEID= "managescopeid";
    //管辖范围-员工组
    String  MANAGESCOPEVID = "managescopevid";
    //人员归属工作地
    String  AGREEDWORKPLACE= "agreedworkplace";
    //工作地
    String  WORKPLACE = "workplace";
    //核算类型
    String  RECKONER = "reckoner";
    //归属日期
    String  DATEATTR = "dateattr";
    //考勤记录与考勤主表关联字段
    String  ATTMAIN_ID = "attmain";
}
