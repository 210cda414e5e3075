package kd.wtc.wtbs.opplugin.web;

import static kd.wtc.wtbs.opplugin.web.OpTestSupport.messages;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.ref;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.row;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.run;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperationResult;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/** Bill-source, self-application and on-behalf rules, each inside an operation on several bills. */
public class BillApplyOpTest {

    private static final long USER = 8001L;
    private static final long MY_PERSON = 8100L;
    private static final long OTHER_PERSON = 8200L;

    @BeforeClass
    public static void currentUserHasAPerson() {
        RequestContext.get().setCurrUserId(USER);
        new HRBaseServiceHelper("hrpi_person").saveOne(row("hrpi_person", "id", MY_PERSON, "name", "me", "user", USER));
    }

    // O1: a self-service bill carrying the other apply type is refused; the rest is saved.
    @Test
    public void billSourceMustMatchTheBill() {
        OperationResult result = run("save", "wtom_otbillself", null,
                row("wtom_otbillself", "id", 8301L, "applytyperadio", "0"),
                row("wtom_otbillself", "id", 8302L, "applytyperadio", "1"));

        assertFalse(result.isSuccess());
        assertEquals(Collections.singletonList("8302:FatalError:禁止操作非此业务对象创建的数据。"), messages(result));
        assertTrue(stored("wtom_otbillself", 8301L));
        assertFalse(stored("wtom_otbillself", 8302L));
    }

    // The check is off when the option says so; leave-change bills are never refused.
    @Test
    public void billSourceCheckSkipped() {
        OperateOption option = OperateOption.create();
        option.setVariableValue("VERIFY_BILL_SOURCE_OP", "VERIFY_BILL_SOURCE_OP_FALSE");
        assertTrue(run("save", "wtom_otbillself", option, row("wtom_otbillself", "id", 8303L, "applytyperadio", "1")).isSuccess());
        assertTrue(run("save", "wtabm_vaupdate", null, row("wtabm_vaupdate", "id", 8304L, "applytyperadio", "0")).isSuccess());
    }

    // O2: a self-application must be for the current user's own person.
    @Test
    public void selfApplicationOnlyForOneself() {
        OperationResult result = run("submit", "wtabm_vaapplyself", null,
                row("wtabm_vaapplyself", "id", 8401L, "applytyperadio", "0", "personid", ref("hrpi_person", MY_PERSON)),
                row("wtabm_vaapplyself", "id", 8402L, "applytyperadio", "0", "personid", ref("hrpi_person", OTHER_PERSON)));

        assertEquals(Collections.singletonList("8402:Error:非本人档案，无法操作。"), messages(result));
        assertTrue(stored("wtabm_vaapplyself", 8401L));
        assertFalse(stored("wtabm_vaapplyself", 8402L));
    }

    // O2: the operation's permission item (a text id, as the host's are) names the operation in the message.
    @Test
    public void selfApplicationMessageNamesTheOperation() {
        EntityMetadataCache.getDataEntityType("wtabm_vaapplyself").addOperate("unsubmit", "撤销", "3f1e9a0c000000ac");
        new HRBaseServiceHelper("perm_permitem").saveOne(row("perm_permitem", "id", "3f1e9a0c000000ac", "name", "撤销"));
        OperationResult result = run("unsubmit", "wtabm_vaapplyself", null,
                row("wtabm_vaapplyself", "id", 8403L, "applytyperadio", "0", "personid", ref("hrpi_person", OTHER_PERSON)));

        assertEquals(Collections.singletonList("8403:Error:不可代替他人撤销单据。"), messages(result));
    }

    // O3: applying on behalf of another person passes; on behalf of oneself is refused.
    @Test
    public void onBehalfApplicationNotForOneself() {
        OperationResult result = run("submit", "wtabm_vaapply", null,
                row("wtabm_vaapply", "id", 8501L, "applytyperadio", "1", "billstatus", "A",
                        "creator", ref("bos_user", USER), "personid", ref("hrpi_person", OTHER_PERSON)),
                row("wtabm_vaapply", "id", 8502L, "applytyperadio", "1", "billstatus", "A",
                        "creator", ref("bos_user", USER), "personid", ref("hrpi_person", MY_PERSON)));

        assertEquals(Collections.singletonList("8502:Error:不可代自己发起申请操作。"), messages(result));
        assertTrue(stored("wtabm_vaapply", 8501L));
        assertFalse(stored("wtabm_vaapply", 8502L));
    }

    // Another user's draft and a bill without creator are refused too, one message each.
    @Test
    public void onBehalfApplicationNeedsItsOwnCreator() {
        OperationResult result = run("submit", "wtabm_vaapply", null,
                row("wtabm_vaapply", "id", 8503L, "applytyperadio", "1", "billstatus", "G",
                        "creator", ref("bos_user", 8002L), "personid", ref("hrpi_person", OTHER_PERSON)),
                row("wtabm_vaapply", "id", 8504L, "applytyperadio", "1", "billstatus", "A"));

        assertEquals(Arrays.asList("8503:Error:非本人创建单据，无法对暂存状态和待重新提交状态执行操作。",
                "8504:Error:创建人不可为空。"), messages(result));
    }
}
