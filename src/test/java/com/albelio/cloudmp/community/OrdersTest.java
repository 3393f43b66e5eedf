package com.albelio.cloudmp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackendServer;

/**
 * Jobs G11 to G13: service orders and their status, points orders and ordering a service for the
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

        device.tap("【油烟机清洗】深度清洗");
        assertTrue(device.screen(), device.shows("服务订单详情"));
        assertTrue(device.screen(), device.shows("周末上门"));

        device.tap("修改状态");
        device.tap("已确认");
        device.tap("#confirm_selection_button");
        // Confirming a CEM order warns that it will be synced.
        assertTrue(device.screen(), device.shows("状态从'待确认'变成'已确认'后，订单将同步至CEM，确认修改?"));
        device.tap("#sure");

        List<JsonObject> changes = CommunitySupport.records(server,
                "oms-center/api/tServiceOrderInfo/middleground", "orderId", "21");
        assertEquals(changes.toString(), 1, changes.size());
        assertEquals("15", changes.get(0).get("orderStatus").getAsString());
    }

    @Test
    public void pointsOrderOpensItsDetailAndPrefillsTheServiceOrder() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("积分订单");
        assertTrue(device.screen(), device.shows("订单号：P202612010001"));
        assertTrue(device.screen(), device.shows("不粘锅"));

        device.tap("油烟机清洗券");
        assertTrue(device.screen(), device.shows("积分订单详情"));
        assertTrue(device.screen(), device.shows("待受理"));
        device.back();

        device.tap("代下服务订单");
        assertTrue(device.screen(), device.shows("代下服务订单"));
        assertTrue(device.screen(), device.shows("油烟机清洗"));
        assertTrue(device.screen(), device.shows("13912345678"));
        assertTrue(device.screen(), device.shows("上午方便"));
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
    }
}
