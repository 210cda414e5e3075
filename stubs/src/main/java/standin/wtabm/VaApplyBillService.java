// Stand-in for another application's service (the leave application's IVaApplyBillService, not part of the product):
// getVaBillsByAttPersons reads leave bills (wtabm_vaapply) of each requested person from the stand-in store and returns
// them per person as the shared leave-bill transfer objects, built by class name as a remote call would deserialize them.
package standin.wtabm;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class VaApplyBillService {

    private static final String BILL_VO = "kd.wtc.wtbs.common.model.bill.va.VaBillVo";
    private static final String ENTRY_VO = "kd.wtc.wtbs.common.model.bill.va.VaBillEntryEntityVo";

    /**
     * @param reqs requests with attPersonId, startDate, endDate (one per trip bill)
     * @return person id -> leave bills in status B, C or D with an entry touching the requested range
     */
    public Map<Long, List<Object>> getVaBillsByAttPersons(List<?> reqs) throws ReflectiveOperationException {
        Map<Long, List<Object>> result = new HashMap<>(16);
        if (reqs == null) {
            return result;
        }
        HRBaseServiceHelper helper = new HRBaseServiceHelper("wtabm_vaapply");
        for (Object req : reqs) {
            long personId = (Long) call(req, "getAttPersonId");
            Date start = (Date) call(req, "getStartDate");
            Date end = (Date) call(req, "getEndDate");
            QFilter filter = new QFilter("personid.id", "=", personId)
                    .and(new QFilter("billstatus", "in", Arrays.asList("B", "C", "D")))
                    .and(new QFilter("entryentity.entrystartdate", "<=", end))
                    .and(new QFilter("entryentity.entryenddate", ">=", start));
            List<Object> bills = result.computeIfAbsent(personId, k -> new ArrayList<>(4));
            for (DynamicObject bill : helper.loadDynamicObjectArray(new QFilter[]{filter})) {
                if (!containsBill(bills, bill.getLong("id"))) {
                    bills.add(toVo(bill, personId));
                }
            }
        }
        return result;
    }

    private static boolean containsBill(List<Object> bills, long id) throws ReflectiveOperationException {
        for (Object bill : bills) {
            if ((Long) call(bill, "getId") == id) {
                return true;
            }
        }
        return false;
    }

    private static Object toVo(DynamicObject bill, long personId) throws ReflectiveOperationException {
        Object vo = Class.forName(BILL_VO).newInstance();
        call(vo, "setId", bill.getLong("id"));
        call(vo, "setBillNo", bill.getString("billno"));
        call(vo, "setAttPersonId", personId);
        List<Object> entries = new ArrayList<>(4);
        for (DynamicObject entry : bill.getDynamicObjectCollection("entryentity")) {
            Object entryVo = Class.forName(ENTRY_VO).newInstance();
            call(entryVo, "setStartDate", entry.getDate("entrystartdate"));
            call(entryVo, "setEndDate", entry.getDate("entryenddate"));
            call(entryVo, "setStartMethod", entry.getString("entrystartmethod"));
            call(entryVo, "setEndMethod", entry.getString("entryendmethod"));
            call(entryVo, "setOwnDate", entry.getDate("owndate"));
            call(entryVo, "setBillNo", bill.getString("billno"));
            entries.add(entryVo);
        }
        call(vo, "setEntryEntities", entries);
        return vo;
    }

    private static Object call(Object target, String name, Object... args) throws ReflectiveOperationException {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }
}
