package com.albelio.cloudmp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackendServer;

/**
 * Service orders and their status, points orders and ordering a service for the
 * customer, and the customer's address book.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void serviceOrderIsConfirmedFromItsDetail() throws Exception {
        BackendServer server = CommunitySupport.server();
        Device device = CommunitySupport.openCommunityHome();
        device.tap("服务订单");
        assertTrue(device.screen(), device.shows("待确认"));
        assertTrue(device.screen(), device.shows("浙江省杭州市西湖区3幢201"));
        // 类型 超时订单 (overTimeFlag=1) keeps what Home's tip counts: 21, unassigned since 12-10, not 22 (已确认, 陈师傅)
        device.run("tap:#over_time_text;tap:超时订单", step -> { });
        assertTrue(device.screen(), device.shows("【油烟机清洗】深度清洗") && !device.shows("【燃气灶检修】上门检测"));
        device.run("tap:#over_time_text;tap:全部", step -> { });

        device.tap("【油烟机清洗】深度清洗");
        assertTrue(device.screen(), device.shows("服务订单详情"));
        assertTrue(device.screen(), device.shows("周末上门"));

        device.tap("修改状态");
        device.tap("已确认");
        device.tap("#confirm_selection_button");
        // Confirming a CEM order warns that it will be synced.
        assertTrue(device.screen(), device.shows("状态从'待确认'变成'已确认'后，订单将同步至CEM，确认修改?"));
        device.tap("#sure");

        // the order itself reads its new status, in its detail and in the list
        List<JsonObject> orders = CommunitySupport.records(server, "oms-center/api/tServiceOrderInfo/app", "orderId", "21");
        assertEquals("15", orders.get(0).get("status").getAsString());
        assertEquals("已确认", ((android.widget.TextView) device.find("#tv_status")).getText().toString());
        device.back();
        assertFalse(device.screen(), device.shows("待确认"));
        // a cancel (the list's last order) offers the reasons in their groups, and the order reads 取消 with the one picked
        device.tap("修改状态");
        device.tap("取消（请选择取消原因）");
        device.tap("门店原因");
        device.tap("配件缺货");
        device.tap("#confirm_selection_button");
        JsonObject cancelled = CommunitySupport.records(server, "oms-center/api/tServiceOrderInfo/app", "orderId", "22").get(0);
        assertEquals("配件缺货", cancelled.get("subRejectReasonName").getAsString());
        assertTrue(device.screen(), device.screen().contains("#status_value_text \"取消\""));
    }

    @Test
    public void technicianAssignedFromTheDetailShowsThere() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("服务订单");
        device.tap("【油烟机清洗】深度清洗");
        device.tap("派工");
        device.tap("刘师傅");
        device.tap("#submit");

        assertTrue(device.screen(), device.shows("服务订单详情"));
        assertTrue(device.screen(), device.shows("刘师傅-13700000002"));
        // the reloaded list reads the order with its technician's provider, as the dispatched order's row does
        device.back();
        assertTrue(device.screen(), device.shows("刘师傅-13700000002-杭州安装服务商"));
    }

    @Test
    public void pointsOrderOpensItsDetailAndPrefillsTheServiceOrder() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("积分订单");
        assertTrue(device.screen(), device.shows("订单号：P202612010001"));
        assertTrue(device.screen(), device.shows("不粘锅"));
        // the status filter finds the orders by the code they keep beside the state's name (已受理: 20)
        device.tap("#tv_sort_status");
        device.tap("已受理");
        assertTrue(device.screen(), device.shows("不粘锅") && !device.shows("油烟机清洗券"));
        device.tap("#tv_sort_status");
        device.tap("全部");

        device.tap("油烟机清洗券");
        assertTrue(device.screen(), device.shows("积分订单详情"));
        assertTrue(device.screen(), device.shows("待受理"));
        device.back();

        device.tap("代下服务订单");
        assertTrue(device.screen(), device.shows("代下服务订单"));
        assertTrue(device.screen(), device.shows("油烟机清洗"));
        assertTrue(device.screen(), device.shows("13912345678"));
        assertTrue(device.screen(), device.shows("上午方便"));

        // the order names the points order's service by its id: stored, the service-order list still loads
        device.tap("#addressView");
        device.tap("幸福里小区");
        device.tap("提交");
        assertEquals("操作成功", CommunitySupport.lastToast());
        device.tap("服务订单");
        assertFalse(device.screen(), device.screen().contains("数据解析异常"));
        assertTrue(device.screen(), device.shows("【油烟机清洗】深度清洗"));

        // 处理 moves an order to the state picked, which its row and detail read by name: the last row's (已受理) to
        // 已发货, with nothing left to do, then the other's (待受理), from its detail, to 已受理, which the tip no longer counts
        device.tap("积分订单");
        device.tap("处理");
        device.tap("已发货");
        device.tap("#btn_sure");
        assertEquals("已发货", rowState(device, "不粘锅"));
        device.tap("油烟机清洗券");
        device.tap("#order_cancel_button");
        device.tap("已受理");
        device.tap("#btn_sure");
        assertEquals("已受理", rowState(device, "油烟机清洗券"));
        assertFalse(device.screen(), device.shows("代下服务订单"));
        device.tap("油烟机清洗券");
        assertEquals("已受理", ((android.widget.TextView) device.find("#status_value_text")).getText().toString());
        assertTrue(device.screen(), device.shows("处理"));
        device.back();
        device.tap("#btn_add_works");
        assertTrue(device.screen(), device.shows("，0个积分订单待受理"));
        // the orders as they were, for the other tests
        for (String[] order : new String[][] {{"31", "10", "待受理"}, {"32", "20", "已受理"}}) {
            JsonObject record = new JsonObject();
            record.addProperty("id", Integer.parseInt(order[0]));
            record.addProperty("status", order[1]);
            record.addProperty("orderStatus", order[2]);
            record.addProperty("orderStatusName", order[2]);
            CommunitySupport.server().put("pointshop-center/api/order", record);
        }
    }

    /** The state that the row of the points order of this product reads. */
    private static String rowState(Device device, String product) {
        android.view.View row = device.find(product);
        while (row.findViewById(com.albelio.cloudmp.R.id.status_value_text) == null) {
            row = (android.view.View) row.getParent();
        }
        return ((android.widget.TextView) row.findViewById(com.albelio.cloudmp.R.id.status_value_text)).getText().toString();
    }

    @Test
    public void serviceOrderIsPlacedForTheCustomer() throws Exception {
        BackendServer server = CommunitySupport.server();
        Device device = CommunitySupport.openCommunityHome();
        // The second store: a new order would count as unassigned in the first store's tip.
        device.tap("幸福里社区店");
        device.tap("阳光社区店");
        device.tap("服务订单");
        device.tap("#btn_add_service");
        device.tap("油烟机清洗");
        device.tap("#btn_sure");
        assertTrue(device.screen(), device.shows("深度拆洗"));

        device.type("#memberNameInput", "李女士");
        device.tap("#phoneView");
        device.type("#content", "13912345678");
        device.tap("#approve_button");
        // The number has a clue already; no second one is made.
        device.tap("否");
        device.tap("#dateView");
        device.tap("确定");
        device.tap("#addressView");
        device.tap("阳光花园");
        device.tap("提交");
        assertEquals("请输入金额", CommunitySupport.lastToast());
        device.type("#paymentAmountInput", "99");
        device.tap("提交");

        assertEquals("操作成功", CommunitySupport.lastToast());
        List<JsonObject> saved = CommunitySupport.records(server,
                "oms-center/api/tServiceOrderInfo/app", "villageName", "阳光花园");
        assertEquals(saved.toString(), 1, saved.size());
        assertEquals("油烟机清洗", saved.get(0).get("serviceName").getAsString());
        assertEquals("13912345678", saved.get(0).get("linkPhone").getAsString());
        assertEquals("808", saved.get(0).get("communityStoreId").getAsString());
        assertEquals("99", saved.get(0).get("paymentAmount").getAsString());
        // 已收款 was ticked: the order detail reads 1 as 已收款
        assertEquals(1, saved.get(0).get("paymentStatus").getAsInt());

        // its price shows in its row: a service's order is of the service's type (1)
        assertTrue(device.screen(), device.shows("99"));
        // The new order opens from the list by its orderId.
        device.tap("李女士");
        assertTrue(device.screen(), device.shows("13912345678"));
        // the service's subtitle and price, from the service the order names
        assertTrue(device.screen(), device.shows("【油烟机清洗】深度拆洗"));
        assertEquals("99", ((android.widget.TextView) device.find("#tv_price")).getText().toString());
        // its change records are its own, none of another order's (the user's id names no change record)
        device.tap("变更记录");
        assertFalse(device.screen(), device.shows("张先生下单"));
        assertFalse(device.screen(), device.screen().matches("(?s).*TextView #content\\b.*"));
    }

    @Test
    public void anOrderWithoutAVisitingDayIsListedAndAnExactTimeIsSavedAsATime() throws Exception {
        BackendServer server = CommunitySupport.server();
        // 22 (a day, type 1) without its date; 21 at an exact time (type 3)
        server.put(WORKS, visit(22, 1, ""));
        server.put(WORKS, visit(21, 3, "2026-12-15 14:30:00"));
        try {
            Device device = CommunitySupport.openCommunityHome();
            device.tap("服务订单");
            assertTrue(device.screen(), device.shows("【燃气灶检修】上门检测"));

            device.tap("【油烟机清洗】深度清洗");
            device.tap("#tv_edit_work");
            device.tap("#save");
            assertEquals("2026-12-15 14:30:00",
                    CommunitySupport.records(server, WORKS, "orderId", "21").get(0).get("visitingDate").getAsString());
        } finally {
            server.put(WORKS, visit(22, 1, "2026-12-16 00:00:00"));
            server.put(WORKS, visit(21, 1, "2026-12-15 00:00:00"));
        }
    }

    private static final String WORKS = "oms-center/api/tServiceOrderInfo/app";

    private static JsonObject visit(int id, int type, String date) {
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("visitingType", type);
        record.addProperty("visitingDate", date);
        return record;
    }

    @Test
    public void addressBookListsTheCustomersAddressesAndChecksANewOne() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("积分订单");
        device.tap("代下服务订单");
        device.tap("#addressView");

        assertTrue(device.screen(), device.shows("地址簿"));
        assertTrue(device.screen(), device.shows("根据电话号码查询到2个地址"));
        assertTrue(device.screen(), device.shows("阳光花园"));

        device.tap("新增地址");
        device.tap("保存");
        assertEquals("请选择小区", CommunitySupport.lastToast());

        device.tap("#width10edittext_tv");
        device.tap("幸福里小区");
        device.tap("确定");
        device.type("#width10edittext_et", "7幢808");
        device.tap("保存");
        assertTrue(device.screen(), device.shows("根据电话号码查询到3个地址"));
        assertTrue(device.screen(), device.shows("7幢808"));
        // the new address's name (its contact) is not its village's
        assertFalse(CommunitySupport.records(CommunitySupport.server(), "customer-center/api/userAddress", "address", "7幢808")
                .get(0).has("name"));
    }

    @Test
    public void changeRecordsOfAnOrderAreListedWithoutTheOrderItself() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("服务订单");
        // 排序's 创建时间 从旧到新 (orderByRule=t.created_date asc) lists the older order (12-09) first
        device.tap("#order_rule_text");
        device.tap("创建时间\r从旧到新");
        assertTrue(device.screen(), device.screen().matches("(?s).*\"2026-12-09 09:00:00\".*\"2026-12-10 10:00:00\".*"));
        // 负责人 (chargeUserId) lists that person's orders: 赵导购 none, 王店长 both
        device.run("tap:负责人;tap:赵导购", step -> { });
        assertFalse(device.screen(), device.shows("【燃气灶检修】上门检测"));
        device.run("tap:负责人;tap:王店长", step -> { });
        device.tap("【燃气灶检修】上门检测");
        device.tap("变更记录");

        assertTrue(device.screen(), device.shows("张先生下单：燃气灶检修 上门检测"));
        assertTrue(device.screen(), device.shows("派工给陈师傅"));
        assertEquals(device.screen(), 2, device.screen().split("AppCompatTextView #content\\b", -1).length - 1);
    }
}
