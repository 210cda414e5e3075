/*
 * Screen tests for the mobile person picker, which lists attendance files and hands a chosen
 * person back to its parent. setUp makes user 100 current and seeds three persons, four file
 * versions across two orgs, and a permission for user 100 on org 9 only. It then registers the
 * picker and opens the parent. Each test opens the picker with an apply type and reads the search
 * data and search param pushed to the custom control. It then sends search or select events and
 * checks what is listed or returned.
 */
package kd.wtc.wtbs.formplugin.web.mobile;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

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
        // Person 500 is linked to user 100, so it is the current user's own person.
        DynamicObject me = row("hrpi_person", "id", 500L, "user", 100L, "name", "张三", "number", "E001");
        DynamicObject other = row("hrpi_person", "id", 501L, "user", 101L, "name", "张四", "number", "E002");
        DynamicObject third = row("hrpi_person", "id", 502L, "user", 102L, "name", "张五", "number", "E003");
        // Files 1 and 3 share boid 1 for person 500, but only file 1 is current. File 4 sits in
        // org 8.
        row("wtp_attfilebase", "id", 1L, "boid", 1L, "attperson", me, "org", row("bos_org", "id", 9L, "name", "总部"), "iscurrentversion", true);
        row("wtp_attfilebase", "id", 2L, "boid", 2L, "attperson", other, "org", row("bos_org", "id", 9L, "name", "总部"), "iscurrentversion", true);
        row("wtp_attfilebase", "id", 3L, "boid", 1L, "attperson", me, "org", row("bos_org", "id", 9L, "name", "总部"), "iscurrentversion", false);
        row("wtp_attfilebase", "id", 4L, "boid", 4L, "attperson", third, "org", row("bos_org", "id", 8L, "name", "分部"), "iscurrentversion", true);
        // User 100 may see only org 9, so file 4 of person 502 is expected to be filtered out.
        row("perm_userorg", "user", 100L, "org", 9L);
        FormService.register("wtbs_personsel").plugin(MobilePersonPlugin.class).control("customcontrolap", CustomControl.class);
        parent = ScreenTestSupport.openParent();
    }

    /**
     * As the tests use it, apply type "0" means applying for oneself and "1" means applying for
     * others.
     */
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
        view.customEvent("customcontrolap", "employee_search", "{\"searchType\":\"0\",\"pageSize\":20}");
        // A type "0" search leaves the own-file list unchanged.
        assertEquals(own, ((Map<?, ?>) view.getControl("customcontrolap").getData()).get("cusParam_searchData"));

        // A type "1" search for the shared character must list person 501 and leave out the
        // current user's own person 500.
        view.customEvent("customcontrolap", "employee_search", "{\"searchType\":\"1\",\"searchContent\":\"张\",\"pageSize\":20}");
        String found = (String) ((Map<?, ?>) view.getControl("customcontrolap").getData()).get("cusParam_searchData");
        assertTrue(found, found.contains("张四"));
        assertFalse(found, found.contains("张三"));

        // The select names person 501 with boid and id both "2". The picker closes back with
        // personid "501" and attfile "2".
        view.customEvent("customcontrolap", "employee_select", "{\"personId\":\"501\",\"boid\":\"2\",\"id\":\"2\"}");
        Map<?, ?> back = (Map<?, ?>) parent.closed.get(0).getReturnData();
        assertEquals("501", back.get("personid"));
        assertEquals("2", back.get("attfile"));
    }

    // F15: searching for others with nothing typed sends no results
    @Test
    public void emptySearchForOthersSendsNothing() {
        FormView view = open("1");
        JSONObject search = JSON.parseObject((String) ((Map<?, ?>) view.getControl("customcontrolap").getData()).get("cusParam_searchParam"));
        // With apply type "1" the initial search param has no text typed in. Echoing it unchanged
        // leaves the control data as an empty map rather than a list.
        view.customEvent("customcontrolap", "employee_search", search.toJSONString());

        assertEquals(Collections.emptyMap(), view.getControl("customcontrolap").getData());
    }

    // F15: one current version per file, and only files in orgs the user may see
    @Test
    public void currentVersionsWithPermissionOnly() {
        FormView view = open("0");
        Map<?, ?> data = (Map<?, ?>) view.getControl("customcontrolap").getData();
        String own = (String) data.get("cusParam_searchData");
        // Of files 1 and 3 for person 500, only the current version, id 1, is listed, so the array
        // has one entry.
        assertEquals(own, 1, JSON.parseArray(own).size());
        assertEquals(own, "1", JSON.parseArray(own).getJSONObject(0).getString("id"));

        // The client sends back the search param it was given, with the type and text typed in.
        JSONObject search = JSON.parseObject((String) data.get("cusParam_searchParam"));
        search.put("searchType", "1");
        search.put("searchContent", "张");
        view.customEvent("customcontrolap", "employee_search", search.toJSONString());
        String found = (String) ((Map<?, ?>) view.getControl("customcontrolap").getData()).get("cusParam_searchData");
        // Person 502's file is in org 8, outside user 100's org 9, so it must not appear.
        assertFalse(found, found.contains("张五"));
    }
}
