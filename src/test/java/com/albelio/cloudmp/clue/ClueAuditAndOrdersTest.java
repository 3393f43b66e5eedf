package com.albelio.cloudmp.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.BackendServer;

/** Clue audit, the city picker, a clue's orders and the leave-store SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ClueTestSupport.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClueAuditAndOrdersTest {

    @Test
    public void pendingClueIsApprovedWithGuidance() throws Exception {
        BackendServer server = ClueTestSupport.server();
        // Tool 6 opens this route
        Device device = ClueTestSupport.route("ApprovalTrailFragment", "", false);
        assertTrue(device.screen(), device.shows("郑女士"));
        // 审核类型: both are audits of newly entered clues, none a follow-up's
        device.run("tap:#value_text;tap:跟进审核", step -> { });
        assertFalse(device.screen(), device.shows("郑女士") || device.shows("冯先生"));
        device.run("tap:#value_text;tap:录入审核", step -> { });
        assertTrue(device.screen(), device.shows("郑女士") && device.shows("冯先生"));
        // 跟进人 lists that person's audits: 王店长 picking himself sees none of 刘导购's, then with 刘导购 picked too, both
        device.run("tap:跟进人;tap:王店长/13800000011;tap:确定", step -> { });
        assertFalse(device.screen(), device.shows("郑女士") || device.shows("冯先生"));
        device.run("tap:跟进人;tap:刘导购/13800000012;tap:确定", step -> { });
        // 创建时间 sorts the newest first, and a tap the oldest first
        assertTrue(device.screen(), ClueTestSupport.above(device, "冯先生", "郑女士"));
        device.tap("创建时间");
        assertTrue(device.screen(), ClueTestSupport.above(device, "郑女士", "冯先生"));

        device.tap("#delete_action");
        assertEquals("请选择线索", ClueTestSupport.lastToast());
        ClueTestSupport.tapInRow(device, "郑女士", "#icon");
        assertTrue(device.screen(), device.shows("已选择1名"));
        device.tap("#delete_action");
        device.type("#content", "下次带上户型图");
        device.tap("确定");

        assertEquals("操作成功", ClueTestSupport.lastToast());
        assertTrue(device.screen(), !device.shows("郑女士"));
        JsonObject audit = ClueTestSupport.record(server, "marketing-center/api/userCluesAudit", "701");
        assertEquals(audit.toString(), "20", audit.get("auditStatus").getAsString());
        assertEquals(audit.toString(), "下次带上户型图", audit.get("msg").getAsString());
        // and its clue (cluesId 104) is approved
        assertEquals("2", ClueTestSupport.record(server, ClueTestSupport.CLUES, "104").get("auditStatus").getAsString());
    }

    @Test
    public void aRejectedClueReadsSoAndItsOwnerEditsIt() throws Exception {
        BackendServer server = ClueTestSupport.server();
        Device device = ClueTestSupport.route("ApprovalTrailFragment", "", false);
        ClueTestSupport.tapInRow(device, "冯先生", "#icon");
        device.tap("#reject_action");
        device.type("#content", "缺少户型图");
        device.tap("确定");
        assertEquals("操作成功", ClueTestSupport.lastToast());

        // its clue (cluesId 105) reads so in its owner's 我的线索, and its detail offers him 编辑线索
        Device his = ClueTestSupport.clueTab("13800000012");
        assertTrue(his.screen(), ClueTestSupport.rowShows(his, "冯先生", "审核未通过"));
        his.tap("冯先生");
        his.tap("编辑线索");
        // whose 小区 row reads the clue's community by its name, as the add form showed it; saving keeps its id, and the edit,
        // which the company needn't audit, approves it
        assertEquals(his.screen(), "阳光小区", ((TextView) his.find("#clue_add_text_red_add")).getText().toString());
        his.tap("提交");
        JsonObject clue = ClueTestSupport.record(server, ClueTestSupport.CLUES, "105");
        assertEquals(clue.toString(), "401", clue.get("villageId").getAsString());
        assertEquals(clue.toString(), "2", clue.get("auditStatus").getAsString());
    }

    @Test
    public void communityPickerSearchesThePickedCity() throws Exception {
        // a user who allowed the location before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Device device = ClueTestSupport.route("ClueAddFragment", "", false);
        device.tap("#clue_add_text_red_add");
        assertTrue(device.screen(), device.shows("阳光小区"));

        device.tap("#city_text_view");
        device.tap("南京市");
        assertTrue(device.screen(), device.shows("紫金花园"));
        assertTrue(device.screen(), !device.shows("阳光小区"));
        device.tap("紫金花园");
        device.tap("确定");
        assertTrue(device.screen(), device.shows("新增线索"));
        assertTrue(device.screen(), device.shows("紫金花园"));
    }

    @Test
    public void clueOrderOpensItsDetail() throws Exception {
        // an order of the clue newer than the file's, as one made in the app
        BackendServer server = ClueTestSupport.server();
        JsonObject newest = ClueTestSupport.record(server, "oms-center/api/decOrder", "901").deepCopy();
        newest.addProperty("id", 909);
        newest.getAsJsonObject("goods").addProperty("goodsName", "燃气灶 JZT-1");
        newest.addProperty("orderCreatetime", "2026-12-14 09:00:00");
        server.put("oms-center/api/decOrder", newest);
        Device device = ClueTestSupport.route("ClueDetailNewFragment", "101", false);
        device.tap("订单记录");
        assertTrue(device.screen(), device.shows("油烟机 CXW-260"));
        // 创建时间: the newest first, and a tap the oldest first
        assertTrue(device.screen(), ClueTestSupport.above(device, "燃气灶 JZT-1", "油烟机 CXW-260"));
        device.tap("#tv_sort_date");
        assertTrue(device.screen(), ClueTestSupport.above(device, "油烟机 CXW-260", "燃气灶 JZT-1"));
        assertTrue(device.screen(), device.shows("共2件产品"));
        // 商品维度: the goods the clue's customer bought, not another customer's
        device.run("tap:#tv_sort;tap:商品维度", step -> { });
        assertTrue(device.screen(), device.shows("燃气灶 JZT-7B") && !device.shows("消毒柜 ZTD-100"));
        // by 购买时间 as the orders were left (ascending), then the other way
        assertTrue(device.screen(), ClueTestSupport.above(device, "油烟机 CXW-260", "燃气灶 JZT-7B"));
        device.tap("#tv_sort_date");
        assertTrue(device.screen(), ClueTestSupport.above(device, "燃气灶 JZT-7B", "油烟机 CXW-260"));
        device.run("tap:#tv_sort;tap:订单维度", step -> { });

        device.tap("油烟机 CXW-260");
        assertTrue(device.screen(), device.shows("订单详情"));
        assertTrue(device.screen(), device.shows("2026-12-12 14:00:00"));
        assertTrue(device.screen(), device.shows("S007/徐汇店"));
    }

    @Test
    public void leaveStoreSmsIsSentToTheClue() throws Exception {
        // the template's text, its placeholder filled from the clue (李女士), sent to the clue's phone
        Device device = ClueTestSupport.route("ClueDetailNewFragment", "102", false);
        device.tap("离店短信");
        assertTrue(device.screen(), device.shows("周末活动提醒"));

        device.tap("感谢光临");
        device.tap("发短信");

        List<Intent> started = device.startedIntents();
        Intent sms = started.get(started.size() - 1);
        assertEquals(sms.toString(), "smsto:13911110002", sms.getDataString());
        assertEquals("李女士您好，感谢您今天光临徐汇门店。", sms.getStringExtra("sms_body"));
    }

    @Test
    public void aNewLeaveStoreTemplateIsListed() throws Exception {
        Device device = ClueTestSupport.route("ClueDetailNewFragment", "101", false);
        device.tap("离店短信");
        device.tap("新增短信");
        device.type("#edtTitle", "新品到店");
        device.type("#edtContent", "您好，新款烟机已到店。");
        device.tap("#tv_bind");

        assertTrue(device.screen(), device.shows("新品到店"));
    }
}
