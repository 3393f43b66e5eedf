package com.albelio.cloudmp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.BackendServer;

/**
 * The quick order (tool 28 of Home) with its pickers, saved as a draft or
 * submitted, and the drafts list with a draft taken up again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = OrderSupport.SANDBOX, qualifiers = OrderSupport.TALL)
public class QuickOrderTest {

    /** The quick order with the clue 王先生 and one 侧吸油烟机 at 3999, and a 嵌入式燃气灶 without a price yet. */
    private static Device quickOrder() throws Exception {
        Device device = OrderSupport.open("OrderDraftCreateFragment");
        device.tap("选择线索");
        device.tap("王先生");
        device.tap("#add_goods_button");
        device.tap("CXW-200-A1");
        device.type("#et_goods_price", "3999");
        device.tap("#add_goods_button");
        device.tap("JZT-Q3");
        return device;
    }

    @Test
    public void quickOrderWithTwoGoodsIsSubmitted() throws Exception {
        BackendServer server = OrderSupport.server();
        Device device = quickOrder();
        assertTrue(device.screen(), device.shows("S301/朝阳店"));
        assertTrue(device.screen(), device.shows("北京市北京市朝阳区"));
        device.tap("提交订单");
        assertEquals("产品价格不能为空，请重新输入", OrderSupport.lastToast());
        // a price above 999999.99 reads 999999.99, and the total counts it so
        device.type("#et_goods_price", "1000000");
        assertEquals(device.screen(), "999999.99", ((android.widget.TextView) device.find("#et_goods_price")).getText().toString());
        assertTrue(device.screen(), device.shows("￥1003998.99"));

        device.type("#et_goods_price", "2399");
        device.tap("提交订单");
        device.tap("#sure");

        assertTrue(device.screen(), device.shows("订单提交成功"));
        assertTrue(device.screen(), device.shows("CXW-200-A1"));
        assertTrue(device.screen(), device.shows("JZT-Q3"));
        JsonObject order = null;
        for (JsonObject record : OrderSupport.records(server, "oms-center/api/decOrder", "goodsAmount", "6398.00")) {
            if (record.has("isFromApp")) {
                order = record;
            }
        }
        assertTrue(server.records("oms-center/api/decOrder").toString(), order != null);
        assertEquals("2", order.get("goodsNum").getAsString());
        assertEquals(2, order.getAsJsonArray("goodsList").size());
        assertEquals("13811112222", order.get("contactMobile").getAsString());
    }

    @Test
    public void savedDraftIsStoredAndOpensAgain() throws Exception {
        BackendServer server = OrderSupport.server();
        Device device = quickOrder();
        device.type("#et_goods_price", "2500");
        device.tap("保存草稿");

        JsonObject saved = null;
        for (JsonObject draft : OrderSupport.records(server, "oms-center/api/decQuickOrder", "goodsAmount", "6499.00")) {
            saved = "王先生".equals(draft.get("contactName").getAsString()) ? draft : saved;
        }
        assertTrue(server.records("oms-center/api/decQuickOrder").toString(), saved != null);
        device = OrderSupport.open("OrderDraftFragment");
        // the list reads the draft's first goods, and counts the printed drafts (7001)
        assertTrue(device.screen(), device.shows("CXW-200-A1等"));
        assertTrue(device.screen(), device.shows("1个已打印小票"));
        // a draft just made reads as made (创建), not as changed by someone (the seeded ones are)
        assertTrue(device.screen(), device.shows("创建"));
        device.tap("订单号：" + saved.get("id").getAsString());
        assertTrue(device.screen(), device.shows("JZT-Q3"));
        // the store and the customer of the picked clue come back
        assertTrue(device.screen(), device.shows("S301/朝阳店"));
        assertEquals("13811112222", ((android.widget.TextView) device.find("#customer_phone_edit")).getText().toString());

        // its ticket printed, the list counts it among the printed drafts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        device.pairPrinter("AA:BB:CC:DD:EE:FF");
        device.tap("操作");
        device.tap("打印小票");
        device.tap("#tv_printer_name");
        device.tap("Printer");
        device.back();
        device = OrderSupport.open("OrderDraftFragment");
        assertTrue(device.screen(), device.shows("2个已打印小票"));
    }

    @Test
    public void aCameraScreenshotShowsAndIsSavedWithTheDraft() throws Exception {
        BackendServer server = OrderSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        File shot = File.createTempFile("shot", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", shot);
        // the camera's photo is uploaded once the location fix for its watermark comes
        System.setProperty("location", "39.92,116.46,朝阳店,北京市朝阳区建国路1号,北京市,110100");
        try {
            // a screenshot is taken before a clue is picked (a clue brings its own and locks it)
            Device device = OrderSupport.open("OrderDraftCreateFragment");
            device.tap("#screenshot_view");
            device.tap("拍照");
            device.photo(shot.getPath());
            // the stamp, the upload and the image's load take their time on a loaded machine: a user waits for it
            for (int i = 0; i < 50 && !(((ImageView) device.find("#screenshot_view")).getDrawable() instanceof BitmapDrawable); i++) {
                device.settle(500);
            }
            assertTrue(device.screen(), ((ImageView) device.find("#screenshot_view")).getDrawable() instanceof BitmapDrawable);
            device.tap("保存草稿");
        } finally {
            System.clearProperty("location");
        }

        JsonObject saved = null;
        for (JsonObject draft : server.records("oms-center/api/decQuickOrder")) {
            saved = draft.has("screenshots") ? draft : saved;
        }
        assertTrue(server.records("oms-center/api/decQuickOrder").toString(), saved != null);
        assertTrue(saved.toString(), saved.get("screenshots").getAsString().matches("http://127\\.0\\.0\\.1:\\d+/.+\\.jpg"));
    }

    @Test
    public void aCityPickedForTheCommunityShows() throws Exception {
        JsonObject city = new JsonObject();
        city.addProperty("areaCode", "320100");
        city.addProperty("areaName", "南京市");
        OrderSupport.server().put("system-center/api/open/area", city);
        Device device = OrderSupport.open("OrderDraftCreateFragment");
        // a phone that no clue holds finds none
        device.type("#customer_phone_edit", "13700000000");
        assertFalse(device.screen(), device.shows("线索已存在"));
        // without a company city or a location permission, the community list opens the city picker
        device.tap("#village_view");
        // the recent cities (常) are those of the user's own orders and drafts
        assertEquals(device.screen(), 1, ((android.support.v7.widget.RecyclerView) device.find("#grid_hot_city")).getAdapter().getItemCount());
        device.find("#grid_hot_city/北京市");
        device.tap("南京市");

        assertEquals(device.screen(), "南京市", ((android.widget.TextView) device.find("#city_view")).getText().toString());
    }

    @Test
    public void thePickersListTheRecordsTheirSearchFinds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        System.setProperty("location", "39.92,116.46,朝阳店,北京市朝阳区建国路1号,北京市,110100");
        // more villages of the city than a page holds, and one of another city
        for (int i = 1; i <= 21; i++) {
            JsonObject village = new JsonObject();
            village.addProperty("id", String.valueOf(9300 + i));
            village.addProperty("title", i == 21 ? "南京小区" : "北京小区" + i);
            village.addProperty("cityName", i == 21 ? "南京市" : "北京市");
            OrderSupport.server().put("marketing-center/api/cluesExaminationDetail/api/open#CommonVillages", village);
        }
        try {
            Device device = OrderSupport.open("OrderDraftCreateFragment");
            // 门店: the stores, the one of the user's orders as 常用; a search by name narrows both
            device.tap("#store_text_view");
            assertTrue(device.screen(), device.shows("常用"));
            assertTrue(device.screen(), device.shows("望京店"));
            device.type("#search_edit_text", "望京");
            device.search("#search_edit_text");
            assertFalse(device.screen(), device.shows("S301"));
            assertTrue(device.screen(), device.shows("S302"));
            // picked with no goods yet, the store is taken: no goods to clear
            device.tap("S302");
            assertTrue(device.screen(), device.shows("S302/望京店"));
            // 产品: a model that none of the user's orders holds is found in the page
            device.tap("#add_goods_button");
            device.type("#search_edit", "JJZ");
            device.search("#search_edit");
            assertTrue(device.screen(), device.shows("JJZ-X5"));
            assertFalse(device.screen(), device.shows("CXW-200-A1"));
            // the category strip lists its category's goods, 常用 too (goodsCategoryIds)
            device.type("#search_edit", "");
            device.tap("#category_recycler_view/燃气灶");
            assertTrue(device.screen(), device.shows("GJ-01"));
            assertFalse(device.screen(), device.shows("CXW-200-A1"));
            device.back();
            // 成交人, 引流渠道 and 小区 list their records
            device.tap("#dealer_text");
            assertTrue(device.screen(), device.shows("张导购"));
            device.back();
            device.tap("#designer_text");
            assertTrue(device.screen(), device.shows("匠心家装"));
            // each tab lists what it names: 装企 the companies, 设计师 the designers
            device.tap("#order_interior_type_company");
            assertTrue(device.screen(), device.shows("匠心家装"));
            assertFalse(device.screen(), device.shows("林设计师"));
            device.tap("#order_interior_type_designer");
            assertTrue(device.screen(), device.shows("林设计师"));
            assertFalse(device.screen(), device.screen().contains("#tv_name \"匠心家装\""));
            // a company picked is the order's company, with its phone
            device.tap("#order_interior_type_company");
            device.tap("匠心家装");
            assertTrue(device.screen(), device.shows("匠心家装\n133****1010"));
            device.tap("#village_view");
            assertTrue(device.screen(), device.shows("望京花园"));
            // a category keeps its own villages; 全部 lists them all again
            device.tap("住宅区");
            assertFalse(device.screen(), device.shows("北京小区1"));
            device.tap("全部");
            assertTrue(device.screen(), device.shows("幸福小区") && device.shows("望京花园") && device.shows("北京小区1"));
            // the next page comes as the finger drags the list on past its end: the city's villages only
            device.scroll("#recycler_view");
            assertTrue(device.screen(), device.shows("北京小区20"));
            assertFalse(device.screen(), device.shows("南京小区"));
        } finally {
            System.clearProperty("location");
        }
    }

    @Test
    public void aWrongCustomerPhoneIsRefused() throws Exception {
        Device device = OrderSupport.open("OrderDraftCreateFragment");
        device.type("#customer_phone_edit", "1381111");
        device.tap("提交订单");

        assertEquals("请输入正确的顾客手机号", OrderSupport.lastToast());
    }

    @Test
    public void draftsAreListedAndOneIsTakenUpAgain() throws Exception {
        Device device = OrderSupport.open("OrderDraftFragment");
        int drafts = Integer.parseInt(device.screen().replaceAll("(?s).*共(\\d+)个草稿.*", "$1"));
        assertTrue(device.screen(), device.shows("订单号：7001"));
        assertTrue(device.screen(), device.shows("收货人：赵女士"));
        assertTrue(device.screen(), device.shows("已打印1次"));
        assertTrue(device.screen(), device.shows("订单号：7002"));

        device.tap("订单号：7001");
        assertTrue(device.screen(), device.shows("订单号：7001"));
        assertTrue(device.screen(), device.shows("13833334444"));
        assertTrue(device.screen(), device.shows("CXW-220-B2"));
        assertTrue(device.screen(), device.shows("JZT-Q3"));

        device.tap("提交订单");
        assertTrue(device.screen(), device.shows("订单提交成功"));
        assertTrue(device.screen(), device.shows("吸油烟机"));
        // the submitted draft leaves the drafts and is an order as a new one is (initial: stage 1, 待审核)
        device = OrderSupport.open("OrderDraftFragment");
        assertTrue(device.screen(), device.shows("共" + (drafts - 1) + "个草稿"));
        assertFalse(device.screen(), device.shows("订单号：7001"));
        device = OrderSupport.open("OrderListFragment");
        device.tap("#stageTab");
        device.tap("待审核");
        assertTrue(device.screen(), device.shows("订单号：7001"));
    }

    @Test
    public void theQuickOrderToolOfHomeOpensTheDrafts() throws Exception {
        Device device = OrderSupport.launch();
        device.tap("快捷订单");

        assertTrue(device.screen(), device.shows("个草稿"));
        assertTrue(device.screen(), device.shows("订单号：7002"));
    }
}
