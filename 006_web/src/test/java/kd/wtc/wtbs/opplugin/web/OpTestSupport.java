/*
 * Shared helpers for the operation tests. They build bill rows and bare references, run a named
 * operation over several rows with an optional OperateOption, flatten the validator messages into
 * strings, and check which rows were saved.
 */
package kd.wtc.wtbs.opplugin.web;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ValidationErrorInfo;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.stub.Store;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/** Bill rows for the operation tests and what the operation gave back. */
final class OpTestSupport {

    private OpTestSupport() {
    }

    static DynamicObject row(String entity, Object... keyValues) {
        return Store.newRow(entity, keyValues);
    }

    /**
     * Only the entity type and the pk are set, which is enough to fill a reference field.
     */
    static DynamicObject ref(String entity, long id) {
        return new DynamicObject(new DynamicObjectType(entity), id);
    }

    static OperationResult run(String opKey, String entity, OperateOption option, DynamicObject... rows) {
        // option may be null, and most tests pass null.
        return OperationServiceHelper.executeOperate(opKey, entity, rows, option);
    }

    /** "pk:level:message" of every validator message. */
    static List<String> messages(OperationResult result) {
        List<String> messages = new ArrayList<>();
        for (ValidationErrorInfo info : result.getValidateResult().getAllErrorInfo()) {
            // Each message becomes "pk:level:message", for example "8302:FatalError:…", in the
            // order getAllErrorInfo returns them, so tests can compare whole lists.
            messages.add(info.getPkValue() + ":" + info.getLevel() + ":" + info.getMessage());
        }
        return messages;
    }

    static boolean stored(String entity, long id) {
        // Checked after the operation by id; a row the validators refused is expected to be
        // absent.
        return new HRBaseServiceHelper(entity).isExists(id);
    }
}
