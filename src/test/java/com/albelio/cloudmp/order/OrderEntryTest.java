package com.albelio.cloudmp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * The order entry with its categories and goods, linking a customer order, filling
 * in and submitting an order, and the receipt screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = OrderSupport.SANDBOX, qualifiers = OrderSupport.TALL)
public class OrderEntryTest {

    private static final String ORDERS = "oms-center/api/decOrder";

    @Test
    public void entryShowsTheGoodsOfTheTappedCategoryAndAsksForAClue() throws Exception {
        Device device = OrderSupport.open("ClueOrderEntryFragment");
        assertTrue(device.screen(), device.shows("经销零售订单"));

        device.tap("燃气灶");
        assertTrue(device.screen(), device.shows("嵌入式燃气灶"));
        // A category tap replaces the goods list, so goods of other categories, such as the
        // side-draught hood, are gone.
        assertFalse(device.screen(), device.shows("侧吸油烟机"));

        device.tap("#add");
        device.tap("去下单");
        // Goods are in the cart but no clue is chosen, so ordering is refused before the form
        // opens.
        assertEquals("请选择线索", OrderSupport.lastToast());
    }

    @Test
    public void linkingACustomerOrderTakesItsGoods() throws Exception {
        // an order newer than the file's, as one made in the app
        BackendServer server = OrderSupport.server();
        // The copy is taken with a deep copy, so the changes below leave 6001's own record as it
        // was.
        JsonObject newest = OrderSupport.record(server, ORDERS, "6001").deepCopy();
        newest.addProperty("id", 6009);
        newest.addProperty("orderId", "6009");
        // A creation time later than 6001's puts the copy first under newest-first sorting and
        // last under oldest-first.
        newest.addProperty("orderCreatetime", "2026-12-12 09:00:00");
        server.put(ORDERS, newest);
        Device device = OrderSupport.open("ClueOrderEntryFragment");
        device.tap("#tv_order_sort");
        // The customer-order link is reached only after the order type is switched to B2B.
        device.tap("B2B销售订单");
        device.tap("关联顾客订单");
        assertTrue(device.screen(), device.shows("订单号：6001"));
        // 排序: 创建时间 从新到旧 on the first load (no orderSort), 从旧到新 (orderSort=1)
        assertTrue(device.screen(), device.screen().indexOf("订单号：6009") < device.screen().indexOf("订单号：6001"));
        device.tap("#orderButton");
        // The sort option is matched by its two text lines joined as the screen gives them.
        device.tap("创建时间\r从旧到新");
        assertTrue(device.screen(), device.screen().indexOf("订单号：6001") < device.screen().indexOf("订单号：6009"));

        device.tap("确定");
        // Confirming with no order ticked is refused.
        assertEquals("请选择订单", OrderSupport.lastToast());
        device.tap("订单号：6001");
        device.tap("确定");
        // Linked order 6001 brings its two goods lines into the entry.
        assertTrue(device.screen(), device.shows("共计2件产品"));
    }

    @Test
    public void submittedOrderIsStoredAndItsReceiptShown() throws Exception {
        BackendServer server = OrderSupport.server();
        Device device = OrderSupport.orderForm();
        // 引流渠道: each tab lists its own kind, and the picked company shows in the row
        device.tap("#tv_decorate_company");
        device.tap("#tab_layout/家装设计师");
        // Only the designer shows under the designer tab, and only the company under the company
        // tab, so each tab filters by its own kind.
        assertTrue(device.screen(), device.screen().contains("#name \"林设计师\"") && !device.screen().contains("#name \"匠心家装\""));
        device.tap("#tab_layout/家装公司");
        assertTrue(device.screen(), device.screen().contains("#name \"匠心家装\"") && !device.screen().contains("#name \"林设计师\""));
        device.tap("匠心家装");
        // The chosen row shows the company name above a masked phone.
        assertEquals(device.screen(), "匠心家装\n133****1010", ((TextView) device.find("#tv_decorate_company")).getText().toString());
        // 门店: the stores the user may order for (appCompanyCrossStoreAuthorList)
        device.tap("#tv_store");
        assertTrue(device.screen(), device.shows("S302/望京店"));
        // Store S301 is picked here, which the stored storeId "301" is later checked against.
        device.tap("S301/朝阳店");
        device.type("#price_edit", "4599");
        device.tap("#tv_buy_reason");
        device.tap("厨电更新");
        device.tap("确定");
        device.tap("#tv_install_type");
        device.tap("确定");
        device.tap("提交");
        // The default delivery time is already past, so submitting first asks to change it to a
        // phone call.
        assertTrue(device.screen(), device.shows("送货时间早于当前时间，将变更为电联"));
        device.tap("#sure");

        assertTrue(device.screen(), device.shows("订单提交成功"));
        assertTrue(device.screen(), device.shows("13811112222"));
        JsonObject order = null;
        // Other tests may also have stored orders with buy reason "2", so the app flag and the
        // typed amount (kept as "4599.0") pick out this one; if several match, the last one wins.
        for (JsonObject record : OrderSupport.records(server, ORDERS, "buyReason", "2")) {
            if (record.has("isFromApp") && "4599.0".equals(record.get("goodsAmount").getAsString())) {
                order = record;
            }
        }
        // On failure the message prints every stored order, to show what was actually sent.
        assertTrue(server.records(ORDERS).toString(), order != null);
        assertEquals("5001", order.get("cluesId").getAsString());
        // the clue's source and owner, as the order's 线索来源 and 线索负责人
        assertEquals(order.toString(), "门店自然客流", order.get("cluesSource").getAsString());
        assertEquals("李店员", order.get("cluesSalesmanName").getAsString());
        assertEquals("301", order.get("storeId").getAsString());
        // the day sent is kept as a time, as the store's orders keep it (the receipt's 要货日期 reads it so)
        assertTrue(order.toString(), order.get("deliveryDate").getAsString().matches("\\d{4}-\\d{2}-\\d{2} 00:00:00"));
        assertEquals("1002", order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals("匠心家装", order.get("decorateCompanyName").getAsString());
        assertEquals("DC9101", order.get("decorateCompanyCode").getAsString());
        assertTrue(device.screen(), device.shows(order.get("id").getAsString()));

        device.tap("查看订单详情");
        assertTrue(device.screen(), device.shows("订单详情"));
        // The detail page prints the price with two decimals.
        assertTrue(device.screen(), device.shows("4599.00"));
        assertTrue(device.screen(), device.shows("S301/朝阳店"));
        assertTrue(device.screen(), device.shows("待审核"));
        assertTrue(device.screen(), device.shows("北京市北京市朝阳区"));
        // The detail repeats the drainage channel in the same name-over-masked-phone form as the
        // form row.
        assertEquals(device.screen(), "匠心家装\n133****1010", ((TextView) device.find("#purchaseId")).getText().toString());
        device.tap("产品明细");
        assertTrue(device.screen(), device.shows("物流状态"));
        // its row names its first goods line, as the store's orders carry it (the drafts' lines have another shape)
        device = OrderSupport.open("OrderListFragment");
        // The new order's row must show its status and, after it, the product-name view with the
        // first goods line's name.
        assertTrue(device.screen(), device.screen().matches("(?s).*订单号：" + order.get("id").getAsString()
                + "\"\n[^\"]*\"待审核\"\n[^\"]*#order_item_product_name \"顶吸油烟机\".*"));
    }

    @Test
    public void twoLinesAreSummedToTheCent() throws Exception {
        BackendServer server = OrderSupport.server();
        Device device = OrderSupport.open("ClueOrderEntryFragment");
        device.tap("选择线索");
        device.tap("王先生");
        device.tap("吸油烟机");
        device.tap("#add");
        device.tap("燃气灶");
        device.tap("#add");
        device.tap("去下单");
        // Each price is typed into the field inside the row named before the slash, so the two
        // lines get separate prices.
        device.type("顶吸油烟机/#price_edit", "3999.1");
        device.type("集成灶/#price_edit", "2399.2");
        device.tap("#tv_buy_reason");
        device.tap("厨电更新");
        device.tap("确定");
        device.tap("#tv_install_type");
        device.tap("确定");
        device.tap("提交");
        device.tap("#sure");

        // 3999.10 + 2399.20, not the 6398.299999999999 of a sum in doubles
        assertEquals(server.records(ORDERS).toString(), 1, OrderSupport.records(server, ORDERS, "goodsAmount", "6398.3").size());
    }

    @Test
    public void anOrderWithoutAPriceIsNotSubmitted() throws Exception {
        Device device = OrderSupport.orderForm();
        // No price has been typed, so the first check on submit fails and the form stays open.
        device.tap("提交");

        assertEquals("产品价格不能为空，请重新输入", OrderSupport.lastToast());
        assertTrue(device.screen(), device.shows("提交"));
    }

    @Test
    public void aWrongConsigneePhoneIsRefused() throws Exception {
        Device device = OrderSupport.orderForm();
        device.type("#price_edit", "4599");
        device.tap("#tv_buy_reason");
        device.tap("全屋重装");
        device.tap("确定");
        // Seven digits cannot pass as a phone number, so the submit is refused even though the
        // price and buy reason are filled in.
        device.type("#et_contact_phone", "1381111");
        device.tap("提交");

        assertEquals("手机号输入错误，请重新输入", OrderSupport.lastToast());
    }
}
