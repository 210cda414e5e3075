package kd.wtc.wtbs.business.web.attperiod;

import java.util.Date;
import java.util.List;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.period.PerAttPeriod;
import kd.wtc.wtbs.common.model.period.PerAttPeriodQueryParam;
import kd.wtc.wtbs.common.model.period.PerAttPeriodReport;
import kd.wtc.wtbs.common.model.result.BillPeriodCheck;

/**
 * 人员考勤期间查询
 */
public interface IPerAttPeriodQueryService {

    /**
     * 单据日期与当前日期所在考勤期间的比较：当期、提前申请或补申
     */
    BillPeriodCheck billPerAttPeriodCheck(Date billDate, Long fileBoId, boolean authCheck);

    /**
     * 档案的人员考勤期间报表，带存储、锁定与冻结状态
     */
    List<PerAttPeriodReport> getPerAttPeriodReport(Function<AttFileQueryParam, List<DynamicObject>> function,
                                                   AttFileQueryParam fileQueryParam, Date startDate, Date endDate,
                                                   Date attPeriodCreatTime);

    /**
     * 档案的已存人员考勤期间，由生成服务生成
     */
    List<? extends PerAttPeriod> getPerAttPeriod(List<DynamicObject> attFileList, IPerAttPeriodGenService perAttPeriodGenService,
                                                 Date attPeriodCreatTime);

    /**
     * 人员考勤期间，按开始日期排序
     */
    List<PerAttPeriod> queryPerAttPeriodEntity(PerAttPeriodQueryParam param);

    /**
     * 人员考勤期间数据
     */
    List<DynamicObject> queryPerAttPeriodDy(PerAttPeriodQueryParam param);
}
