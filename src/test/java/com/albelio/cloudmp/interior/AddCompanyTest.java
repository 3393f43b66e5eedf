package com.albelio.cloudmp.interior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** Adding a decoration company, with the check for similar companies first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class AddCompanyTest {

    @Test
    public void similarCompaniesAreShownThenTheNewCompanyIsStored() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("新增");
        assertTrue(device.screen(), device.activity() instanceof InteriorRouterActivity);

        device.type("#et_company_name", "匠心");
        device.tap("查重");
        assertTrue(device.screen(), device.shows("相似公司查重"));
        assertTrue(device.screen(), device.shows("已存在2条相似数据，为你显示最新2条数据"));
        assertTrue(device.screen(), device.shows("匠心之家装饰"));
        device.back();

        device.type("#et_company_name", "森林家装");
        fillRequiredFields(device);
        assertTrue(device.screen(), device.shows("年度订单量"));
        device.tap("保存");

        JsonObject stored = byName(server, "森林家装");
        assertNotNull(device.screen(), stored);
        assertEquals("1", stored.get("category").getAsString());
        assertEquals("A", stored.get("customerClassifyCode").getAsString());
        assertEquals("7", stored.get("storeId").getAsString());
        assertEquals("1", stored.get("cooperationMode").getAsString());
        assertEquals("1", stored.get("auditStatus").getAsString());
        assertEquals("新增成功", InteriorSupport.lastToast());
        assertTrue(device.screen(), device.activity() instanceof RouterActivity);
        // a 家装公司 (type 1, as the file's are): not among the 异业三工 (type=2)
        device.tap("异业三工");
        assertFalse(device.screen(), InteriorSupport.listShows(device, "#rv_diff_list", "森林家装"));
    }

    @Test
    public void aCompanyAddedAfterADesignerIsApprovedAndItsTabsListItsOwn() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");
        device.tap("设计师");
        device.tap("新增设计师");
        device.type("#editDesignName", "柯设计师");
        device.type("#editPhone", "13800138001");
        device.tap("保存");
        // the tab's first load (sort=1) lists the newest first
        String rows = device.screen();
        assertTrue(rows, rows.indexOf("#tv_decorate_name \"柯设计师\"") >= 0
                && rows.indexOf("#tv_decorate_name \"柯设计师\"") < rows.indexOf("#tv_decorate_name \"林设计师\""));
        device = InteriorSupport.openChannelHome();
        device.tap("新增");
        device.type("#et_company_name", "松风装修");
        fillRequiredFields(device);
        // a 半包公司, which no company of the file is: its row reads the dictionary's name, and its edit keeps it
        device.tap("#tv_company_type");
        device.tap("半包公司");
        device.tap("确定");
        device.tap("保存");
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "松风装修", "半包公司"));
        // its name and 联系人手机号 edited while pending
        device.tap("松风装修");
        device.tap("编辑");
        device.type("#et_company_name", "松风装饰");
        device.type("#et_company_contact_phone", "13912340003");
        device.tap("保存");

        // approved as the data file's pending companies are, by their approver
        device.tap("通过");
        device.tap("确认");
        assertEquals("2", byName(server, "松风装饰").get("auditStatus").getAsString());
        // its 带单 and 线索 tabs ask by its code: none of 匠心家装's
        device = InteriorSupport.openChannelHome();
        device.tap("松风装饰");
        device.tap("带单");
        assertFalse(device.screen(), device.shows("品牌甲油烟机EMC5"));
        device.tap("#common_tab_layout/线索");
        assertTrue(device.screen(), device.shows("共0条线索"));
        // its 新增线索 reads it as 引流来源 as it now is, as the file's companies do, and the clue made so counts among its 线索
        device.tap("新增线索");
        assertEquals(device.screen(), "松风装饰\n139****0003", InteriorSupport.referral(device));
        device.type("请输入", "13900007777");
        device.type("请输入", "柳先生");
        device.tap("提交");
        device = InteriorSupport.openChannelHome();
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "松风装饰", "1"));
    }

    @Test
    public void aCompanyAddedByAUserWhomNoRecordNamesIsPendingWithHim() throws Exception {
        // another store's manager, whom no record names
        JsonObject user = InteriorSupport.user();
        user.addProperty("username", "13900000002");
        JsonObject profile = user.getAsJsonObject("profile");
        profile.addProperty("id", 22);
        profile.addProperty("name", "王经理");
        profile.addProperty("storeCode", "S008");
        BackendServer server = InteriorSupport.server();
        server.addUser(user);
        Device device = InteriorSupport.openChannelHome(user);
        device.tap("新增");
        device.type("#et_company_name", "榆林装饰");
        fillRequiredFields(device);
        device.tap("保存");
        // his store's code and his name as its approver, as the file's companies hold theirs
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "榆林装饰", "待审核（王经理）"));
        assertEquals("S008", byName(server, "榆林装饰").get("storeCode").getAsString());
    }

    @Test
    public void aNameIsNeededBeforeAnything() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("新增");
        device.tap("查重");
        assertTrue(device.screen(), device.shows("您未输入家装公司名称\n无法匹配相似公司"));
        device.back();

        fillRequiredFields(device);
        device.tap("保存");
        assertEquals("请输入公司名称", InteriorSupport.lastToast());
        assertTrue(device.activity() instanceof InteriorRouterActivity);
    }

    @Test
    public void aWrongContactPhoneAndAMissingHallNameAreRefused() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("新增");
        device.type("#et_company_name", "错号装饰");
        fillRequiredFields(device);
        device.type("#et_company_contact_phone", "1391234");
        device.tap("保存");
        assertEquals("联系人手机号输入错误，请重新输入", InteriorSupport.lastToast());

        device.type("#et_company_contact_phone", "13912345678");
        device.tap("是否有建材展厅");
        device.tap("保存");
        assertEquals("请输入展厅名称", InteriorSupport.lastToast());
        assertNull(byName(server, "错号装饰"));
    }

    private static void fillRequiredFields(Device device) {
        device.tap("#tv_company_type");
        device.tap("整装公司");
        device.tap("确定");
        device.tap("#tv_company_classify");
        device.tap("A类客户");
        device.tap("确定");
        device.type("#et_company_stores_num", "3");
        device.type("#et_company_year_order", "80");
        device.tap("#tv_company_design_mode");
        device.tap("标准化整装");
        device.tap("确定");
        device.type("#et_company_kitchen_co", "品牌甲");
    }

    private static JsonObject byName(BackendServer server, String name) {
        for (JsonObject record : server.records("org-center/api/decorate")) {
            if (record.has("name") && name.equals(record.get("name").getAsString())) {
                return record;
            }
        }
        return null;
    }
}
