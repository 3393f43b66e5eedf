package com.albelio.cloudmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.model.resp.MenuEntity;
import com.albelio.cloudmp.ui.Html5Activity;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.SpHelper;
import server.BackendServer;

/**
 * The tool catalogue, the web tools and the department picker (the quick-order shortcut is the
 * order part's QuickOrderTest).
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
        assertTrue(device.activity().getIntent().getStringExtra("url").contains("tools_h5/#/?name=" + Uri.encode("钱顾问") + "&phone=" + CoreTestSupport.TOOLS_PHONE));
        device.back();

        device.tap("代报工单");
        Intent browser = device.startedIntents().get(device.startedIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().contains("access_token=" + SpHelper.getToken() + "&phone=" + CoreTestSupport.TOOLS_PHONE));
    }

    @Test
    public void departmentPickerNarrowsMyCluesToThePickedPersonOrDepartment() throws Exception {
        BackendServer server = CoreTestSupport.server();
        // core-data.json's pick, its tree (刘销售 and 华东大区, the department 21: 李店长) and clues (刘销售's 7101, 7104, 7105; 李店长's 7102, 7103);
        // in the tree too, 徐汇门店 as {id 900, orgId 7}, whose persons are those of the record 7, not of the record of its row's own id, 900,
        // and an empty 静安门店
        server.put("org-center/api/dep", JsonParser.parseString("{\"id\": 900, \"salesmanList\": [{\"id\": 31, \"name\": \"刘销售\"}]}").getAsJsonObject());
        server.put("org-center/api/dep", JsonParser.parseString("{\"id\": 7, \"salesmanList\": [{\"id\": 41, \"name\": \"李店长\"}]}").getAsJsonObject());
        JsonObject data = CoreTestSupport.coreData("picked", "org-center/api/dep", "marketing-center/api/salesLeadsBusiness");
        JsonArray tree = data.getAsJsonObject("records").getAsJsonArray("org-center/api/dep").get(1).getAsJsonObject().getAsJsonArray("subDepList");
        tree.add(JsonParser.parseString("{\"id\": 900, \"orgId\": 7, \"name\": \"徐汇门店\", \"hasNext\": 0}"));
        tree.add(JsonParser.parseString("{\"id\": 8, \"orgId\": 8, \"name\": \"静安门店\", \"hasNext\": 0}"));
        server.load(Device.dated(data));
        Device device = CoreTestSupport.signIn(server);
        MenuEntity menu = SpHelper.getMenu();
        menu.setCule_change_underling(true);
        menu.setCule_change_self(true);
        SpHelper.setMenu(GsonUtils.toJson(menu));
        device.tap("线索");
        // 筛选 (findFieldNameList?pageType=6): no filter field, not the file's clues, whose pageType is another
        device.tap("筛选");
        assertTrue(device.screen(), "暂无数据".equals(CoreTestSupport.lastToast()) && !device.shows("重置"));
        // a clue that names no owner
        server.put("marketing-center/api/salesLeadsBusiness", JsonParser.parseString("{\"pageType\": \"-\", \"customerName\": \"无主的客户\","
                + " \"storeId\": \"8\", \"chargeUserId\": \"\", \"chargeUserName\": \"\"}").getAsJsonObject());
        device.tap("线索范围");
        device.tap("下属及下属部门");
        device.tap("刘销售");
        device.tap("#confirm_text");
        assertTrue(device.screen(), device.shows("客户7101") && device.shows("共3条线索") && !device.shows("客户7102"));
        // a department: its persons' clues
        device.tap("线索范围");
        device.tap("下属及下属部门");
        device.tap("华东大区");
        device.tap("#confirm_text");
        assertTrue(device.screen(), device.shows("客户7102") && device.shows("共2条线索") && !device.shows("客户7101"));
        device.tap("线索范围");
        device.tap("下属及下属部门");
        device.tap("徐汇门店");
        device.tap("#confirm_text");
        assertTrue(device.screen(), device.shows("客户7102") && device.shows("共2条线索") && !device.shows("客户7101"));
        // one with no one: none, not the clue that names no owner
        device.tap("线索范围");
        device.tap("下属及下属部门");
        device.tap("静安门店");
        device.tap("#confirm_text");
        assertTrue(device.screen(), device.shows("共0条线索"));
        // 我自己 after it (principalIds=8&principalType=1): no pick, as chosen first
        device.tap("线索范围");
        device.tap("我自己");
        assertTrue(device.screen(), device.shows("客户7103") && device.shows("共6条线索"));
    }
}
