/*
 * For every bill result in the shared context, runs a custom permission query for the
 * attendance-file versions and stores the returned list and a has-permission flag on that result.
 * matchProcess fills the results, and getResult later reads the flag back for one file id.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.attfile;

import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * <p>Description:考勤档案权限匹配：当前用户按申请属性里的应用、表单、权限字段可见的档案版本
 */
public class UnifyAttFileAuthService extends AbstractUnifyAttFileService<Boolean> {

    private static final Log LOG = LogFactory.getLog(UnifyAttFileAuthService.class);

    public UnifyAttFileAuthService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        // Read once, so the same app, form and permission field apply to every bill result.
        UnifyBillApplyAttr applyAttr = getBillInfoContext().getApplyAttr();
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            AttFileF7QueryParam queryParam = newVersionQuery(billResult.getAttFileBoId());
            // The organisation permission check is switched on for every query; when the apply
            // attributes are null, the app, form and permission field stay unset.
            queryParam.setOrgAuthCheck(true);
            if (applyAttr != null) {
                queryParam.setAppId(applyAttr.getAttFileF7AuthAppId());
                queryParam.setFormId(applyAttr.getAttFileF7AuthEntity());
                queryParam.setPermField(applyAttr.getAttFileAuthField());
            }
            List<DynamicObject> withPerm = AttFileQueryServiceImpl.getInstance().queryAttFilesByCustomAuth(queryParam);
            // A null answer becomes an empty list, so the size log and isEmpty below cannot throw
            // and the flag ends up false.
            withPerm = withPerm == null ? Collections.emptyList() : withPerm;
            LOG.info("UnifyAttFileAuthService.matchProcess attFileBoId={}, withPerm.size={}", billResult.getAttFileBoId(), withPerm.size());
            billResult.setAllAttFileVersionWithPerm(withPerm);
            billResult.setCheckHaveAuth(!withPerm.isEmpty());
        }
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchAttFileAuth;
    }

    @Override
    protected Boolean getResult(long attFileBoId) {
        UnifyBillResult billResult = findBillResult(attFileBoId);
        // Boolean.TRUE.equals turns a null flag, as before matchProcess has run, into false; a
        // file id with no bill result is false as well.
        return billResult != null && Boolean.TRUE.equals(billResult.getCheckHaveAuth());
    }
}
