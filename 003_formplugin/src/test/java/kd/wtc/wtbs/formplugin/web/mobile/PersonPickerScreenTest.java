package kd.wtc.wtbs.formplugin.web.mobile;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.MobileFormShowParameter;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class PersonPickerScreenTest {

    private ScreenTestSupport.Parent parent;

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        RequestContext.get().setCurrUserId(100L);
        DynamicObject me = row("hrpi_person", "id", 500L, "user", 100L, "name", "张三", "number", "E001");
        DynamicObject other = row("hrpi_person", "id", 501L, "user", 101L, "name", "张四", "number", "E002");
        row("wtp_attfilebase", "id", 1L, "boid", 1L, "attperson", me, "org", row("bos_org", "id", 9L, "name", "总部"));
        row("wtp_attfilebase", "id", 2L, "boid", 2L, "attperson", other, "org", row("bos_org", "id", 9L, "name", "总部"));
        FormService.register("wtbs_personsel").plugin(MobilePersonPlugin.class).control("customcontrolap", CustomControl.class);
        parent = ScreenTestSupport.openParent();
    }

    private FormView open(String applyType) {
        MobileFormShowParameter p = new MobileFormShowParameter();
        p.setFormId("wtbs_personsel");
        p.setCustomParam("applytype", applyType);
        return parent.show(p, "person");
    }

    // F15: applying for oneself lists one's own file; searching for others leaves oneself out; a pick goes back
    @Test
    public void ownFileListedOthersSearchedAndPicked() {
        FormView view = open("0");
        String own = (String) ((Map<?, ?>) view.getControl("customcontrolap").getData()).get("cusParam_searchData");
        assertTrue(own, own.contains("张三") && !own.contains("张四"));

        view.customEvent("customcontrolap", "employee_search", "{\"searchType\":\"1\",\"searchContent\":\"张\",\"pageSize\":20}");
        String found = (String) ((Map<?, ?>) view.getControl("customcontrolap").getData()).get("cusParam_searchData");
        assertTrue(found, found.contains("张四"));
        assertFalse(found, found.contains("张三"));

        view.customEvent("customcontrolap", "employee_select", "{\"personId\":\"501\",\"boid\":\"2\",\"id\":\"2\"}");
        Map<?, ?> back = (Map<?, ?>) parent.closed.get(0).getReturnData();
        assertEquals("501", back.get("personid"));
        assertEquals("2", back.get("attfile"));
    }
}
