package com.albelio.cloudmp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * My orders (tool 10) with their filters and audit, and the order search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = OrderSupport.SANDBOX, qualifiers = OrderSupport.TALL)
public class OrderListTest {

    @Test
    public void myOrdersAreListedAndOneIsApprovedOnToDrp() throws Exception {
        BackendServer server = OrderSupport.server();
        Device device = OrderSupport.open("OrderListFragment");
        assertTrue(device.screen(), device.shows("订单号：6001"));
        assertTrue(device.screen(), device.shows("侧吸油烟机"));
        // the totals count the listed orders and those awaiting audit
        assertTrue(device.screen(), device.shows("订单总数：8，待审核：3"));

        device.tap("#order_item_edit");
        assertTrue(device.screen(), device.shows("该订单将进入DRP系统"));
        device.tap("#sure");

        assertEquals("操作成功", OrderSupport.lastToast());
        JsonObject order = OrderSupport.record(server, "oms-center/api/decOrder", "6001");
        assertEquals("2", order.get("stage").getAsString());
        assertEquals("审核通过", order.get("msg").getAsString());
        assertTrue(device.screen(), device.screen().matches("(?s).*订单号：6001\"\n[^\"]*#order_item_draft \"审核通过\".*"));

        // 时间: a day picked (the pickers' own, today) leaves out the orders of another (6001: 2026-12-10), not those of the day
        JsonObject ofToday = new JsonObject();
        ofToday.addProperty("id", 6002);
        ofToday.addProperty("orderCreatetime", java.time.LocalDate.now() + " 10:30:00");
        server.put("oms-center/api/decOrder", ofToday);
        device.tap("#timeRangeTab");
        device.tap("#start_text");
        device.tap("确定");
        device.tap("#end_text");
        device.tap("确定");
        device.tap("#time_confirm_button");
        assertFalse(device.screen(), device.shows("订单号：6001"));
        assertTrue(device.screen(), device.shows("订单号：6002"));
        // an order without a stage is of no status, though its storeOrgId is a code naming the rejected 6004 alone (its orgCode)
        JsonObject rejected = new JsonObject();
        rejected.addProperty("id", 6004);
        rejected.addProperty("orgCode", "S301");
        server.put("oms-center/api/decOrder", rejected);
        JsonObject unstaged = new JsonObject();
        unstaged.addProperty("id", 6030);
        unstaged.addProperty("storeOrgId", "S301");
        unstaged.addProperty("orderCreatetime", java.time.LocalDate.now() + " 11:00:00");
        server.put("oms-center/api/decOrder", unstaged);
        device.tap("#stageTab");
        device.tap("审核拒绝");
        assertFalse(device.screen(), device.shows("订单号：6030"));
    }

    @Test
    public void theStatusFilterShowsTheRejectedOrders() throws Exception {
        Device device = OrderSupport.open("OrderListFragment");
        device.tap("#stageTab");
        device.tap("审核拒绝");

        assertTrue(device.screen(), device.shows("订单号：6004"));
        assertFalse(device.screen(), device.shows("订单号：6001"));
        assertFalse(device.screen(), device.shows("订单号：6002"));
    }

    @Test
    public void theInputPersonFilterListsEachOnceAndKeepsTheirOrders() throws Exception {
        Device device = OrderSupport.open("OrderListFragment");
        // the store's orders, 张导购's 6004 too, for the signed-in 李店员
        assertTrue(device.screen(), device.shows("订单号：6004"));
        device.tap("#inputIdTab");
        // 录入人: 全部 and each person who entered the store's orders, once
        String screen = device.screen();
        assertEquals(screen, 3, screen.split("#title\\b", -1).length - 1);
        assertTrue(screen, screen.contains("#title \"李店员\"") && screen.contains("#title \"张导购\""));
        device.tap("张导购");
        assertTrue(device.screen(), device.shows("订单号：6004"));
        assertFalse(device.screen(), device.shows("订单号：6001"));
    }

    @Test
    public void searchByConsigneeOrGoodsNameFindsTheOrders() throws Exception {
        Device device = OrderSupport.open("OrderListFragment");
        device.tap("订单搜索");
        search(device, "收货人", "赵女士");

        assertTrue(device.screen(), device.shows("6002"));
        assertTrue(device.screen(), device.shows("6004"));
        assertTrue(device.screen(), device.shows("赵女士"));
        assertFalse(device.screen(), device.shows("王先生"));

        // a part of a goods name finds the orders any of whose lines holds it (6001: its second line), each listing all its lines
        device.tap("#sort_view");
        search(device, "商品名称", "燃气灶");
        assertTrue(device.screen(), device.screen().matches("(?s).*#bb \"侧吸油烟机,嵌入式燃气灶\"\\s+\\S+\\s+\\S+ \"订单号：\"\\s+\\S+ #cc \"6001\".*"));
        assertTrue(device.screen(), device.shows("6004"));
        assertFalse(device.screen(), device.shows("6002"));
    }

    @Test
    public void searchByContactNumberFindsOnlyTheOrdersHoldingIt() throws Exception {
        BackendServer server = OrderSupport.server();
        Device device = OrderSupport.open("OrderListFragment");
        device.tap("订单搜索");
        // 13811112222 is 6001's consignee phone, and no order's 联系方式
        search(device, "联系方式", "13811112222");
        assertFalse(device.screen(), device.shows("6001"));

        JsonObject held = new JsonObject();
        held.addProperty("id", 6003);
        held.addProperty("contactMobileBak", "13955550000");
        server.put("oms-center/api/decOrder", held);
        device.tap("#sort_view");
        search(device, "联系方式", "13955550000");
        assertTrue(device.screen(), device.shows("6003"));
        assertFalse(device.screen(), device.shows("6001"));
    }

    /** Searches the orders by the field picked in the search's menu. */
    private static void search(Device device, String field, String text) throws Exception {
        device.tap(field);
        device.type("#content", text);
        device.search("#content");
    }
}
