package com.albelio.cloudmp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import server.BackendServer;

/**
 * A line's declaration, and the order detail's pictures added to an order. The stand-in adds the
 * pictures (decOrder/addPics) to the order's own, so this class has a sandbox and a stand-in apart
 * from the other order tests (an instrumented package of its own).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.albelio.cloudmp.order.attachments", qualifiers = OrderSupport.TALL)
public class OrderAttachmentsTest {

    private static final String ORDERS = "oms-center/api/decOrder";

    @Test
    public void declaringALineSendsItsTicket() throws Exception {
        BackendServer server = OrderSupport.server();
        Device device = OrderSupport.orderForm();
        device.type("#price_edit", "4599");
        device.tap("产品申报");
        assertTrue(device.screen(), device.shows("产品明细"));
        device.type("请输入POS编码", "POS301");
        device.type("请输入小票编号", "XP20261214001");
        device.type("请输入校验码", "8866");
        device.tap("#btnSubmit");

        assertEquals("操作成功", OrderSupport.lastToast());
        JsonObject declared = null;
        for (JsonObject record : server.records(ORDERS + "#TempGoodsSupple")) {
            if (record.has("goodsSuppleTempEntity")) {
                declared = record;
            }
        }
        assertTrue(server.records(ORDERS + "#TempGoodsSupple").toString(), declared != null);
        assertEquals("1002", declared.get("goodsId").getAsString());
        JsonObject ticket = declared.getAsJsonObject("goodsSuppleTempEntity");
        assertEquals("POS301", ticket.get("posCode").getAsString());
        assertEquals("XP20261214001", ticket.get("ticketCode").getAsString());
        assertTrue(device.screen(), device.shows("顶吸油烟机"));
        // opened again, the declaration shows what its first submit filled in
        device.tap("产品申报");
        assertTrue(device.screen(), device.shows("POS301") && device.shows("XP20261214001"));
        // edited (its update sends the line's flag), it keeps the edit; another order's, never edited, reopens with its own values
        device.type("POS301", "POS302");
        device.tap("#btnSubmit");
        assertEquals("操作成功", OrderSupport.lastToast());
        device.tap("产品申报");
        assertTrue(device.screen(), device.shows("POS302"));
        // the order submitted, its detail's 产品明细 reads the edited declaration
        device.back().tap("#tv_buy_reason");
        device.tap("厨电更新");
        device.tap("确定");
        device.tap("#tv_install_type");
        device.tap("确定");
        device.tap("提交");
        device.tap("#sure");
        device.tap("查看订单详情");
        device.tap("产品明细");
        assertTrue(device.screen(), device.shows("POS302"));
        device = OrderSupport.orderForm();
        device.tap("产品申报");
        device.type("请输入POS编码", "POS401");
        device.tap("#btnSubmit");
        device.tap("产品申报");
        assertTrue(device.screen(), device.shows("POS401"));

        // a declaration is not an order: the order list counts the order submitted, not the declarations
        device = OrderSupport.open("OrderListFragment");
        assertTrue(device.screen(), device.shows("订单总数：9，待审核：4"));
    }

    @Test
    public void aLonePointLeftInADeclaredAmountIsNoAmount() throws Exception {
        Device device = OrderSupport.orderForm();
        device.type("#price_edit", "4599");
        device.tap("产品申报");
        device.tap("用券");
        device.type("直降/#right", ".");
        EditText plummet = (EditText) device.find("直降/#right");
        assertEquals("0.", plummet.getText().toString());
        // the 0 put before the point deleted, then the coupons closed and opened again (each row bound anew)
        plummet.getText().delete(0, 1);
        device.tap("用券");
        device.tap("用券");
        device.type("请输入POS编码", "POS303");
        device.tap("#btnSubmit");

        assertEquals("操作成功", OrderSupport.lastToast());
    }

    @Test
    public void aPictureAddedToTheOrderIsUploadedAndStored() throws Exception {
        BackendServer server = OrderSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        File bill = File.createTempFile("bill", ".jpg");
        Files.write(bill.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        Device device = OrderSupport.open("OrderDetailFragment", "6002");
        device.tap("#imgAdd");
        device.tap("+");
        device.tap("从相册选择");
        // the gallery hands back the picked picture
        Intent gallery = shadowOf(device.activity()).getNextStartedActivityForResult().intent;
        shadowOf(device.activity()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));
        device.settle(1500);
        device.tap("提交");

        assertEquals("图片上传成功", OrderSupport.lastToast());
        JsonObject order = OrderSupport.records(server, ORDERS, "orderId", "6002").get(0);
        assertTrue(order.toString(), order.has("decOrderPics") && order.get("decOrderPics").getAsString().contains(bill.getName()));
        // the reloaded detail shows the order's pictures
        assertTrue(device.screen(), device.shows("#shipPhoto"));
    }
}
