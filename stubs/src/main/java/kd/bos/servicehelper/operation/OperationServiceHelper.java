// Stand-in for the host platform (not part of the product): runs an operation on bill rows. The
// op plug-ins of "entity.opKey" come from every host-operations.properties on the classpath
// (line: entity.opKey=class,class). Order: onPreparePropertys, onAddValidators, each validator
// (a row with an Error or FatalError is left out; a FatalError ends validation), then in one
// transaction beginOperationTransaction, the write to the store (delete for "delete", else save)
// and endOperationTransaction.
package kd.bos.servicehelper.operation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.entity.validate.ValidationErrorInfo;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public final class OperationServiceHelper {

    private static final String REGISTRY = "host-operations.properties";

    public static OperationResult executeOperate(String opKey, String entityNumber, DynamicObject[] dataEntities,
                                                 OperateOption option) {
        OperateOption opt = option == null ? OperateOption.create() : option;
        List<AbstractOperationServicePlugIn> plugIns = plugIns(entityNumber + "." + opKey);
        for (AbstractOperationServicePlugIn plugIn : plugIns) {
            plugIn.setOption(opt);
        }
        PreparePropertysEventArgs prepareArgs = new PreparePropertysEventArgs();
        AddValidatorsEventArgs validatorArgs = new AddValidatorsEventArgs();
        for (AbstractOperationServicePlugIn plugIn : plugIns) {
            plugIn.onPreparePropertys(prepareArgs);
        }
        for (AbstractOperationServicePlugIn plugIn : plugIns) {
            plugIn.onAddValidators(validatorArgs);
        }
        for (DynamicObject row : dataEntities) {
            Object pk = row.getPkValue();
            if (pk == null || "0".equals(String.valueOf(pk))) {
                row.set("id", ID.genLongId());
            }
        }

        OperationResult result = new OperationResult();
        List<ExtendedDataEntity> valid = new ArrayList<>();
        for (int i = 0; i < dataEntities.length; i++) {
            valid.add(new ExtendedDataEntity(dataEntities[i], i));
        }
        for (AbstractValidator validator : validatorArgs.getValidators()) {
            if (valid.isEmpty()) {
                break;
            }
            validator.initialize(entityNumber, opKey, opt, valid.toArray(new ExtendedDataEntity[0]));
            validator.validate();
            result.getValidateResult().addValidateError(validator.getClass().getName(), validator.getValidateResult());
            Set<Integer> refused = new HashSet<>();
            boolean fatal = false;
            for (ValidationErrorInfo info : validator.getValidateResult().getAllErrorInfo()) {
                if (info.getLevel() == ErrorLevel.Error || info.getLevel() == ErrorLevel.FatalError) {
                    refused.add(info.getDataEntityIndex());
                    fatal |= info.getLevel() == ErrorLevel.FatalError;
                }
            }
            valid.removeIf(row -> refused.contains(row.getDataEntityIndex()));
            if (fatal) {
                break;
            }
        }
        result.setSuccess(valid.size() == dataEntities.length);
        if (valid.isEmpty()) {
            return result;
        }

        DynamicObject[] rows = new DynamicObject[valid.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = valid.get(i).getDataEntity();
        }
        try (TXHandle tx = TX.required()) {
            try {
                BeginOperationTransactionArgs beginArgs = new BeginOperationTransactionArgs(opKey, rows);
                for (AbstractOperationServicePlugIn plugIn : plugIns) {
                    plugIn.beginOperationTransaction(beginArgs);
                }
                write(entityNumber, opKey, rows);
                EndOperationTransactionArgs endArgs = new EndOperationTransactionArgs(rows);
                for (AbstractOperationServicePlugIn plugIn : plugIns) {
                    plugIn.endOperationTransaction(endArgs);
                }
            } catch (RuntimeException e) {
                tx.markRollback();
                throw e;
            }
        }
        for (DynamicObject row : rows) {
            result.getSuccessPkIds().add(row.getPkValue());
        }
        return result;
    }

    private static void write(String entityNumber, String opKey, DynamicObject[] rows) {
        HRBaseServiceHelper helper = new HRBaseServiceHelper(entityNumber);
        // Only the key "delete" removes rows. Every other key, submit or audit included, saves the
        // rows whole through the store, whereas the platform carries out the operation type that
        // the form metadata binds to the key.
        if ("delete".equals(opKey)) {
            List<Object> pks = new ArrayList<>();
            for (DynamicObject row : rows) {
                pks.add(row.getPkValue());
            }
            helper.deleteByFilter(new QFilter[]{new QFilter("id", "in", pks)});
        } else {
            helper.save(rows);
        }
    }

    private static List<AbstractOperationServicePlugIn> plugIns(String key) {
        List<AbstractOperationServicePlugIn> plugIns = new ArrayList<>();
        try {
            Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(REGISTRY);
            while (urls.hasMoreElements()) {
                Properties props = new Properties();
                try (InputStream in = urls.nextElement().openStream()) {
                    props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
                String classes = props.getProperty(key);
                if (classes == null) {
                    continue;
                }
                for (String name : classes.split(",")) {
                    if (!name.trim().isEmpty()) {
                        plugIns.add((AbstractOperationServicePlugIn) Class.forName(name.trim()).newInstance());
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load the op plug-ins of " + key, e);
        }
        return plugIns;
    }
}
