/*
 * Stores persons 7 and 8 linked to users 10 and 11, and adds a submit operation with permission
 * item perm_submit to the business-trip bill's metadata. The tests cover mapping users to persons,
 * refusing a submit that mixes bill types, running a list submit on another form that shares the
 * entity, and choosing the form a list opens a change bill in. tearDown resets the request context
 * and the FormService registrations, since several tests register forms or switch users.
 */
package kd.wtc.wtbs.business.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.google.common.collect.Sets;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormService;
import kd.bos.mvc.list.ListView;
import kd.bos.stub.Store;
import kd.wtc.wtbs.common.util.Tuple;

/**
 * B9: users 10 and 11 are persons 7 and 8 of the person app; submitting change and apply bills together is refused.
 */
public class BillUnifyServiceTest {

    /**
     * Stores a person row linked to the given user id, with a name of P plus id.
     */
    static void person(long id, long user) {
        DynamicObject dy = Store.newRow("hrpi_person");
        dy.set("id", id);
        dy.set("user", user);
        dy.set("name", "P" + id);
        Store.put(dy);
    }

    @After
    public void tearDown() {
        RequestContext.set(new RequestContext());
        FormService.reset();
    }

    @Before
    public void setUp() {
        Store.clear();
        person(7L, 10L);
        person(8L, 11L);
        EntityMetadataCache.getDataEntityType("wtam_busitripbill").addOperate("submit", "提交", "perm_submit");
    }

    // B9
    @Test
    public void usersAreMappedToTheirPersons() {
        RequestContext.get().setCurrUserId(10L);
        assertEquals(Long.valueOf(7L), BillUnifyService.getUserId());
        // User 12 has no person row, so the batch map holds only users 10 and 11.
        Map<Long, Long> persons = BillUnifyService.getUserIdBatch(Sets.newHashSet(10L, 11L, 12L));
        assertEquals(2, persons.size());
        assertEquals(Long.valueOf(8L), persons.get(11L));
        RequestContext.get().setCurrUserId(12L);
        assertNull(BillUnifyService.getUserId());
    }

    @Test
    public void changeAndApplyBillsAreNotSubmittedTogether() {
        // The set 00 and 11 on submit is refused with the message checked below.
        OperationResult mixed = BillUnifyService.checkIsMixBill(Sets.newHashSet("00", "11"), "wtam_busitripbill", "submit");
        assertFalse(mixed.isSuccess());
        List<?> errors = mixed.getValidateResult().getAllErrorInfo();
        assertEquals("不能同时提交变更和申请的单据。",
                ((kd.bos.entity.validate.ValidationErrorInfo) errors.get(0)).getMessage());
        // The set 00 and 10 is refused as well, a single value passes, and the mixed set passes
        // for save, so the check depends on the operation key.
        assertFalse(BillUnifyService.checkIsMixBill(Sets.newHashSet("00", "10"), "wtam_busitripbill", "submit").isSuccess());
        assertTrue(BillUnifyService.checkIsMixBill(Sets.newHashSet("00"), "wtam_busitripbill", "submit").isSuccess());
        assertTrue(BillUnifyService.checkIsMixBill(Sets.newHashSet("00", "11"), "wtam_busitripbill", "save").isSuccess());
    }

    // B9: a self-application submitted from the list runs on the self-service form, whose data is the list's entity's
    @Test
    public void submitFromTheListRunsOnTheTargetForm() {
        // The self-service form uses wtam_busitripbill as its entity, so row 301 loaded by the
        // list can run there.
        FormService.register("wtam_busitripselfbill").entity("wtam_busitripbill");
        Store.put(Store.newRow("wtam_busitripbill", "id", 301L, "applytyperadio", "0"));
        ListShowParameter listParameter = new ListShowParameter();
        listParameter.setBillFormId("wtam_busitripbill");
        ListView listView = FormService.open(listParameter);
        // Selects row 301, the only bill stored.
        listView.selectRows(0);
        Tuple<Boolean, OperationResult> done = BillUnifyService.opTargetBillForm("wtam_busitripbill", "submit",
                OperateOption.create(), listView, null);
        // The tuple key marks the operation as run, and the result must list 301 as its only
        // success.
        assertTrue(done.getKey());
        assertEquals(Collections.singletonList(301L), done.getValue().getSuccessPkIds());
    }

    @Test
    public void aChangeBillOpensInTheChangeFormAndAMissingOneIsReported() {
        // Bill 300 is a change bill in status A, created by user 10 for person 7, who is the
        // current user's person.
        RequestContext.get().setCurrUserId(10L);
        DynamicObject bill = Store.newRow("wtam_busitripbill");
        bill.set("id", 300L);
        bill.set("applytyperadio", "0");
        bill.set("ischange", Boolean.TRUE);
        bill.set("billstatus", "A");
        bill.set("personid", 7L);
        bill.set("creator", 10L);
        Store.put(bill);
        ListShowParameter listParameter = new ListShowParameter();
        listParameter.setFormId("bos_list");
        listParameter.setBillFormId("wtam_busitripbill");
        ListView listView = FormService.open(listParameter);

        BillShowParameter parameter = new BillShowParameter();
        parameter.setFormId("wtam_busitripbill");
        parameter.setPkId(300L);
        // Mode 1 on an existing change bill is expected to give four results: the change form id,
        // a page id of the list page id plus _300, a registration in the list's shown forms, and a
        // non-view status.
        assertEquals("wtam_busiselfbillchange", BillUnifyService.getBillListOpenFromId(listView, parameter, 1));
        assertEquals(listView.getPageId() + "_300", parameter.getPageId());
        assertTrue(listView.getShownForms().contains(parameter));
        assertTrue(parameter.getBillStatus() != BillOperationStatus.VIEW);

        BillShowParameter missing = new BillShowParameter();
        missing.setFormId("wtam_busitripbill");
        missing.setPkId(999L);
        // Pk 999 has no row, so the form id stays as given and one notification is raised.
        assertEquals("wtam_busitripbill", BillUnifyService.getBillListOpenFromId(listView, missing, 1));
        assertEquals(1, listView.getNotifications().size());
    }
}
