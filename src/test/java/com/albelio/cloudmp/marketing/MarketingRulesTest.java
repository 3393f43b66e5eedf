package com.albelio.cloudmp.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.SpHelper;
import com.albelio.cloudmp.model.resp.MineResp;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.BackendServer;

/**
 * The rules and error paths the marketing, report and live jobs rest on: the report menu's
 * permission levels, the store-level target hint, the sign-up status filter, the marketing order
 * envelope, the request form's phone check and the product search.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingRulesTest {

    @Test
    public void reportMenuListsOnlyTheWidestLevelOfAFamily() throws Exception {
        MarketingSupport.signedIn(MarketingSupport.server());
        // the area manager: the role menu the start fetches grants cules_area, cules_company, declaration_store
        SpHelper.setToken(MarketingSupport.server().tokenFor("13700000002"));
        SpHelper.setUserInfo(GsonUtils.fromJson("{\"id\": 32, \"name\": \"郑经理\"}", MineResp.class));
        Device device = new Device().launch();
        device.settle(2000);
        device.tap("我的");

        assertTrue(device.screen(), device.shows("线索报表-大区"));
        assertFalse(device.screen(), device.shows("线索报表-分公司"));
        assertTrue(device.screen(), device.shows("订单报表-门店"));
        assertFalse(device.screen(), device.shows("门店排行榜（历史）"));
        assertFalse(device.screen(), device.shows("门店业务目标完成率"));
        // a user whose menu holds the report and who never saved a query: it opens on this month; a week picked is his query
        // from now on, and the report opens on it again
        BackendServer server = MarketingSupport.server();
        JsonObject user = server.addUser(JsonParser.parseString("{\"username\": \"13700000003\", \"password\": \"secret3\", \"sub\": \"marketing-13700000003\","
                + " \"profile\": {\"id\": 35, \"name\": \"周店长\", \"companyId\": 5}, \"menu\": {\"menuList\": [{\"uri\": \"target_comp_company\"}]}}").getAsJsonObject());
        server.put("user-center/api/user", JsonParser.parseString("{\"isRefresh\": \"1\", \"sub\": \"marketing-13700000003\"}").getAsJsonObject());
        SpHelper.setToken(server.tokenFor("13700000003"));
        SpHelper.setUserInfo(GsonUtils.fromJson(user.get("profile").toString(), MineResp.class));
        device = new Device().launch();
        device.settle(2000);
        device.tap("我的");
        device.tap("门店业务目标完成率");
        assertEquals(java.time.YearMonth.now().toString(), ((android.widget.TextView) device.find("#tv_target_date")).getText().toString());
        device.tap("#tv_target_date");
        device.tap("周");
        device.settle(500);
        device.tap("确定");
        device.back();
        device.tap("门店业务目标完成率");
        assertTrue(device.screen(), ((android.widget.TextView) device.find("#tv_target_date")).getText().toString().contains(","));
    }

    @Test
    public void savedQueryLeavesATargetOfTheUsersId() throws Exception {
        // a target of another month whose own id is 陈店长's (31), and an address book of groups of his id and of another
        MarketingSupport.server().put("data-center/api/completeData", com.google.gson.JsonParser.parseString("{\"id\": 31, \"managerId\": \"M032\","
                + " \"storeId\": \"10\", \"storeName\": \"鄞州体验店\", \"dateType\": 1, \"dateValue\": \"2020-01\", \"cluesNums\": \"999\"}").getAsJsonObject());
        MarketingSupport.server().put("org-center/api/salesman#MailList", com.google.gson.JsonParser.parseString(
                "{\"subStoreList\": [{\"orgId\": \"31\", \"name\": \"滨江店组\"}, {\"orgId\": \"99\", \"name\": \"鄞州店组\"}], \"salesmanList\": []}").getAsJsonObject());
        Device device = MarketingSupport.launch();
        device.tap("我的");
        device.tap("门店业务目标完成率");
        String month = device.screen();
        // 周 and back to 月: his saved query changes, the month's figures stay
        for (String period : new String[] {"周", "月"}) {
            device.tap("#tv_target_date");
            device.tap(period);
            device.settle(500);
            device.tap("确定");
        }
        assertEquals(month, device.screen());
        // in his address book the group of his id (no record holds orgId=31) opens as another group that none holds does
        device = MarketingSupport.launch();
        device.tap("账号");
        device.tap("#line_tools");
        device.tap("通讯录");
        device.tap("鄞州店组");
        String other = device.screen();
        device.back();
        device.tap("滨江店组");
        assertEquals(other, device.screen());
    }

    @Test
    public void storeLevelWithoutTargetsPointsToTheTargetEditor() throws Exception {
        Device device = MarketingSupport.route("StoreTargetCompleteRateFragment", "4");

        assertTrue(device.screen(), device.shows("门店业务目标完成率-门店"));
        assertTrue(device.screen(), device.shows("当前门店还未制定目标"));
        assertTrue(device.screen(), device.shows("目标编辑"));
    }

    @Test
    public void signUpsAreFilteredByStatus() throws Exception {
        Device device = MarketingSupport.route("ApplyListFragment", "501");
        device.tap("状态");
        device.tap("确认报名");

        assertTrue(device.screen(), device.shows("周女士"));
        assertFalse(device.screen(), device.shows("吴先生"));
    }

    @Test
    public void requestFormRefusesAWrongPhone() throws Exception {
        Device device = MarketingSupport.route("MaterielActionFragment", "2");

        assertTrue(device.screen(), device.shows("开发需求"));
        device.type("#edit_phone", "1370000");
        device.type("#edit_title", "新品海报");
        device.type("#edit_desc", "需要集成灶海报");
        device.tap("提交");
        assertEquals("请输入正确手机号", MarketingSupport.lastToast());
    }

    @Test
    public void productSearchListsTheMatchingProduct() throws Exception {
        Device device = MarketingSupport.route("ToolsFragment", "");
        device.scroll("常用工具");
        device.tap("直播");
        device.tap("我的");
        device.tap("我的预约");
        device.tap("元旦焕新直播预告");
        device.tap("选择产品");
        assertTrue(device.screen(), device.shows("侧吸油烟机 X5"));
        device.type("#edit_search_product", "嵌入式洗碗机 W3");
        device.tap("#img_search_product");

        assertTrue(device.screen(), device.shows("嵌入式洗碗机 W3"));
        assertFalse(device.screen(), device.shows("侧吸油烟机 X5"));
    }
}
