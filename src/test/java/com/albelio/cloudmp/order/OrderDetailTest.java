package com.albelio.cloudmp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * The order detail as a push message or a list opens it, with its tabs and its actions
 * (audit, delete, deposit transfer, printing, the customer's service card).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = OrderSupport.SANDBOX, qualifiers = OrderSupport.TALL)
public class OrderDetailTest {

    private static final String ORDERS = "oms-center/api/decOrder";

    @Test
    public void detailShowsTheOrderInItsTabsAndItsActions() throws Exception {
        Device device = OrderSupport.open("OrderDetailFragment", "6002");
        assertTrue(device.screen(), device.shows("订单详情"));
        assertTrue(device.screen(), device.shows("订单信息"));
        assertTrue(device.screen(), device.shows("订单日志"));
        assertTrue(device.screen(), device.shows("6002"));
        assertTrue(device.screen(), device.shows("DRP9001"));
        // The header carries order 6002's number, its DRP code and its push state.
        assertTrue(device.screen(), device.shows("推送失败"));

        device.tap("产品信息");
        assertTrue(device.screen(), device.shows("顶吸油烟机"));
        // The 打印小票 entry used by the printing test sits in the 操作 menu, not on the page itself.
        device.tap("操作");
        assertTrue(device.screen(), device.shows("打印小票"));
    }

    @Test
    public void rejectingAnOrderNeedsAReasonAndStoresIt() throws Exception {
        BackendServer server = OrderSupport.server();
        Device device = OrderSupport.open("OrderDetailFragment", "6006");
        device.tap("#tv_reject");
        // With the reason box still empty, the rejection is refused with a toast, so a reason must
        // be typed first.
        device.tap("#sure");
        assertEquals("请输入审核拒绝的原因(必填)", OrderSupport.lastToast());

        device.type("#content", "价格未谈妥");
        device.tap("#sure");

        JsonObject order = OrderSupport.record(server, ORDERS, "6006");
        // A rejection stores stage "3" and a msg made of "审核拒绝，" followed by the typed reason.
        assertEquals("3", order.get("stage").getAsString());
        assertEquals("审核拒绝，价格未谈妥", order.get("msg").getAsString());
    }

    @Test
    public void voidingAnOrderMovesItToVoided() throws Exception {
        Device device = OrderSupport.open("OrderListFragment");
        device.tap("订单号：6001");
        device.tap("#tv_to_cancel");
        device.tap("确认");

        // No quote may come between 6001's row text and the 已作废 draft label, so the label belongs
        // to that same row and not to some later one.
        assertTrue(device.screen(), device.screen().matches("(?s).*订单号：6001\"\n[^\"]*#order_item_draft \"已作废\".*"));
        device.tap("#stageTab");
        device.tap("已作废");
        // With the voided filter on, 6001 is the only order counted and none are pending.
        assertTrue(device.screen(), device.shows("订单号：6001") && device.shows("订单总数：1，待审核：0"));
    }

    @Test
    public void deletingAnOrderRemovesIt() throws Exception {
        BackendServer server = OrderSupport.server();
        Device device = OrderSupport.open("OrderDetailFragment", "6007");
        device.tap("#tv_delete");
        assertTrue(device.screen(), device.shows("删除后不可恢复"));
        device.tap("#sure");

        // A deleted order has no record left, so the lookup by id gives null.
        assertNull(OrderSupport.record(server, ORDERS, "6007"));
    }

    @Test
    public void aDepositOrderIsTurnedIntoAnOrder() throws Exception {
        Device device = OrderSupport.open("OrderDetailFragment", "6003");
        device.tap("定金转单");

        // Order 6003 is a deposit order, and its transfer screen is filled from it with the
        // customer and one goods line.
        assertTrue(device.screen(), device.shows("定金订单转单"));
        assertTrue(device.screen(), device.shows("王先生"));
        assertTrue(device.screen(), device.shows("共计1件产品"));
    }

    @Test
    public void printingWithoutAPrinterAsksForOneThenPrints() throws Exception {
        // Location permissions are allowed before the printer list opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Device device = OrderSupport.open("OrderDetailFragment", "6002");
        // A paired printer is registered so the printer picker has an entry to choose.
        device.pairPrinter("AA:BB:CC:DD:EE:FF");
        device.tap("操作");
        device.tap("打印小票");
        assertTrue(device.screen(), device.shows("打印设置"));

        device.tap("#tv_printer_name");
        device.tap("Printer");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The old stream is kept so that the finally block can restore it, even if the back press
        // throws.
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // Leaving the print settings with a printer chosen is the step that sends the receipt,
            // so only this step's output goes into the buffer.
            device.back();
        } finally {
            System.setOut(out);
        }
        assertTrue(device.screen(), device.shows("订单详情"));
        // The captured line names the printer's address, followed by the receipt text, which
        // starts with the order number.
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("printer AA:BB:CC:DD:EE:FF| 订单号：6002"));
    }

    @Test
    public void theServiceCardShowsTheOrderAndItsSalesman() throws Exception {
        Device device = OrderSupport.open("OrderDetailFragment", "6002");
        device.tap("操作");
        device.tap("下载服务卡");

        // The service card carries the order number, its DRP code, the salesman's phone and the
        // store address.
        assertTrue(device.screen(), device.shows("成交顾客服务卡"));
        assertTrue(device.screen(), device.shows("订单号：6002"));
        assertTrue(device.screen(), device.shows("DRP9001"));
        assertTrue(device.screen(), device.shows("13900000008"));
        assertTrue(device.screen(), device.shows("朝阳门外大街1号"));
    }
}
