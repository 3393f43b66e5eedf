package com.albelio.cloudmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.Html5Activity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.SpHelper;
import server.BackendServer;

/**
 * Jobs C5, C6 and C8: the tool catalogue, the web tools and the department picker (C7, the
 * quick-order shortcut, is the order part's QuickOrderTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void catalogueEditAddsACommonTool() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Device device = CoreTestSupport.signIn(server, CoreTestSupport.CATALOGUE_PHONE);
        device.tap("账号");
        device.tap("工具");
        assertTrue(device.screen(), device.shows("效率工具"));

        device.tap("常用工具");
        device.tap("离店短信");
        device.tap("完成");

        boolean saved = false;
        for (JsonObject record : server.records("user-center/api/user")) {
            saved |= record.has("sub") && record.get("commonTools").getAsString().endsWith(",25");
        }
        assertTrue(server.records("user-center/api/user").toString(), saved);
        device.back();
        device.tap("专区");
        assertTrue(device.screen(), device.shows("离店短信"));

        JsonObject rules = new com.google.gson.JsonParser().parse("{\"applicationCode\":\"001\",\"fixedRuleList\":"
                + "[{\"id\":\"811\",\"topTemplate\":\"感谢光临\",\"contentTemplate\":\"您好\",\"templateType\":\"1\",\"isDeleted\":\"0\"}]}").getAsJsonObject();
        server.put("msg-center/api/rule#RuleAll", rules);
        device.tap("离店短信");
        assertTrue(device.screen(), device.shows("感谢光临"));
    }

    @Test
    public void webToolsOpenTheirPages() throws Exception {
        BackendServer server = CoreTestSupport.server();
        CoreTestSupport.homeTools(server, CoreTestSupport.TOOLS_PHONE, "11,20,26");
        Device device = CoreTestSupport.signIn(server, CoreTestSupport.TOOLS_PHONE);
        device.tap("上门设计");
        assertTrue(device.screen(), device.activity() instanceof Html5Activity);
        assertTrue(device.activity().getIntent().getStringExtra("url").contains("tools_h5/#/?name=钱顾问&phone=" + CoreTestSupport.TOOLS_PHONE));
        device.back();

        device.tap("代报工单");
        Intent browser = device.startedIntents().get(device.startedIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().contains("access_token=" + SpHelper.getToken() + "&phone=" + CoreTestSupport.TOOLS_PHONE));
    }

    @Test
    public void departmentPickerReturnsThePickedPerson() throws Exception {
        BackendServer server = CoreTestSupport.server();
        JsonObject tree = new JsonObject();
        JsonArray deps = new JsonArray();
        JsonObject dep = new JsonObject();
        dep.addProperty("id", 21);
        dep.addProperty("orgId", 21);
        dep.addProperty("name", "华东大区");
        deps.add(dep);
        tree.add("subDepList", deps);
        JsonArray people = new JsonArray();
        JsonObject salesman = new JsonObject();
        salesman.addProperty("id", 31);
        salesman.addProperty("name", "刘销售");
        people.add(salesman);
        tree.add("salesmanList", people);
        server.put("org-center/api/dep", tree);
        Device device = CoreTestSupport.signIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra("param1", "SubDepartmentsFragment");
        device.start(intent);
        assertTrue(device.screen(), device.shows("华东大区"));

        RouterActivity picker = (RouterActivity) device.activity();
        device.tap("刘销售");
        device.tap("#confirm_text");
        Intent result = org.robolectric.Shadows.shadowOf(picker).getResultIntent();
        assertEquals("31", result.getStringExtra("param1"));
    }
}
