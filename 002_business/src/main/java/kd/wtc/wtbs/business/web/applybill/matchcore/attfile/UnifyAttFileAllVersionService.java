package kd.wtc.wtbs.business.web.applybill.matchcore.attfile;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillCommonInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * <p>Description:考勤档案全部版本匹配：与单据日期范围相交的版本（无明细时取全部版本），不做权限过滤
 */
public class UnifyAttFileAllVersionService extends AbstractUnifyAttFileService<List<DynamicObject>> {

    private static final Log LOG = LogFactory.getLog(UnifyAttFileAllVersionService.class);

    public UnifyAttFileAllVersionService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        UnifyBillCommonInfo commonInfo = getBillInfoContext().getUnifyBillCommonInfo();
        Date minDate = commonInfo.getMinDate();
        Date maxDate = commonInfo.getMaxDate();
        // 没有明细时最小日期大于最大日期，此时不限日期
        boolean limitDate = minDate != null && maxDate != null && !minDate.after(maxDate);
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            AttFileF7QueryParam queryParam = newVersionQuery(billResult.getAttFileBoId());
            if (limitDate) {
                queryParam.setStartDate(minDate);
                queryParam.setEndDate(maxDate);
            }
            List<DynamicObject> versions = AttFileQueryServiceImpl.getInstance().queryAttFiles(queryParam);
            versions = versions == null ? Collections.emptyList() : versions;
            LOG.info("UnifyAttFileAllVersionService.matchProcess attFileBoId={}, versions.size={}", billResult.getAttFileBoId(), versions.size());
            billResult.setAllAttFileVersion(versions);
        }
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchAttFileAllVersion;
    }

    @Override
    protected List<DynamicObject> getResult(long attFileBoId) {
        UnifyBillResult billResult = findBillResult(attFileBoId);
        return billResult == null ? Collections.emptyList() : billResult.getAllAttFileVersion();
    }
}
