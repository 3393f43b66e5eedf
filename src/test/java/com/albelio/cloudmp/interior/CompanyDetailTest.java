package com.albelio.cloudmp.interior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** A company's detail with its follow-ups, designers, orders and clues, and its audit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CompanyDetailTest {

    @Test
    public void approvedCompanyShowsItsDetailAndTabs() throws Exception {
        // a clue made with no source (the row is optional), saved, after which the next form lists only its fields (not the clue, that
        // has no pageType)
        Device device = InteriorSupport.addClue();
        device.type("请输入", "13900007777");
        device.type("请输入", "钱先生");
        device.tap("提交");
        assertEquals("操作成功", InteriorSupport.lastToast());
        Device form = InteriorSupport.addClue();
        assertEquals(form.screen(), 4, ((RecyclerView) form.find("#recycler_view")).getChildCount());

        device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");

        assertTrue(device.screen(), device.activity() instanceof InteriorRouterActivity);
        assertTrue(device.screen(), device.shows("公司详情"));
        assertTrue(device.screen(), device.shows("审核通过"));
        assertTrue(device.screen(), device.shows("新建家装公司"));
        assertTrue(device.screen(), device.shows("资料齐全"));

        device.tap("展开");
        assertTrue(device.screen(), device.shows("匠心家装有限公司"));
        assertTrue(device.screen(), device.shows("91330100MA71102"));
        assertTrue(device.screen(), device.shows("标准化整装"));

        device.tap("线索");
        // the add-clue form rows and the clue with no source (no decorateCompanyCode) are no clues of the company
        assertEquals(device.screen(), 2, ((RecyclerView) device.find("#rv_brand_list")).getChildCount());
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#rv_brand_list", "黄女士"));
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#rv_brand_list", "吴先生"));
        // the file's clue reads its creation time and the company as its source, and is edited, as one made from the company's detail is
        device.tap("黄女士");
        assertTrue(device.screen(), device.shows("创建时间：2026-11-06 09:00:00"));
        device.tap("编辑线索");
        assertTrue(device.screen(), device.shows("匠心家装\n137****0102"));
        device.back();
        device.back();

        // 写跟进: the form offers the follow-up dictionaries, and its type is required
        device.tap("跟进记录");
        device.tap("写跟进");
        device.tap("提交");
        assertEquals("跟进类型不能为空，请重新输入", InteriorSupport.lastToast());
        InteriorSupport.choose(device, "*跟进类型", "上门拜访");
        InteriorSupport.choose(device, "*服务动作", "产品培训");
        InteriorSupport.choose(device, "跟进状态", "意向合作");
        device.type("#id_add_clue_name", "约了下周培训");
        device.tap("提交");
        assertEquals("操作成功", InteriorSupport.lastToast());
        // the company's 跟进记录 lists it, with their count, its type and action by name
        device.settle(1000);
        assertTrue(device.screen(), device.shows("共1条写跟进记录"));
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#rv_list", "跟进类型：上门拜访"));
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#rv_list", "服务动作：产品培训\n跟进内容：约了下周培训"));
        java.util.List<JsonObject> logs = InteriorSupport.server().records("org-center/api/operatorOrgLog");
        JsonObject follow = logs.get(logs.size() - 1);
        assertEquals("2", follow.get("followType").getAsString());
        assertEquals("1", follow.get("serviceAction").getAsString());
        // the company's 跟进状态 on its detail, opened again, is its newest follow-up's
        device.back();
        device.tap("匠心家装");
        assertEquals(device.screen(), "意向合作", ((TextView) device.find("#level_text")).getText().toString());
        // it is the company's only: its designer's 跟进记录 lists none (许设计师, of whom no log is stored)
        device.tap("设计师");
        device.tap("许设计师");
        assertTrue(device.screen(), device.shows("共0条写跟进记录"));
    }

    @Test
    public void aClueWithOrdersIsTransferredToAnOldUser() throws Exception {
        BackendServer server = InteriorSupport.server();
        int clues = server.records("marketing-center/api/salesLeadsBusiness").size();
        Device device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");
        device.tap("线索");
        device.tap("黄女士");
        device.tap("订单记录");
        device.tap("转带单老用户");
        device.tap("保存");
        device.tap("确认");
        assertEquals("新增成功", InteriorSupport.lastToast());
        // the clue it names takes its 带单老用户 (addUserCluesExtend), no clue is added, and its 订单记录 offers no transfer again
        assertEquals(clues, server.records("marketing-center/api/salesLeadsBusiness").size());
        device.back();
        device.tap("黄女士");
        device.tap("订单记录");
        assertFalse(device.screen(), device.shows("转带单老用户"));
    }

    @Test
    public void theOrdersAndDesignersTabsListTheirRows() throws Exception {
        // an order of the company newer than the file's, as one made in the app
        BackendServer server = InteriorSupport.server();
        JsonObject newest = InteriorSupport.record(server, "oms-center/api/decOrder", "71501").deepCopy();
        newest.addProperty("id", 71503);
        newest.addProperty("orderCreatetime", "2026-12-01 09:00:00");
        newest.getAsJsonObject("goods").addProperty("goodsName", "品牌甲灶具JZT5");
        server.put("oms-center/api/decOrder", newest);
        Device device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");
        device.tap("设计师");
        assertTrue(device.screen(), device.shows("林设计师"));
        assertTrue(device.screen(), device.shows("新增设计师"));
        device.tap("跟进记录");
        device.tap("带单");
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#rv_list", "品牌甲油烟机EMC5"));
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#rv_list", "合计:¥8999.00"));
        // 排序: 创建时间 从新到旧 on the first load (no orderSort), 从旧到新 (orderSort=1)
        assertTrue(device.screen(), device.screen().indexOf("品牌甲灶具JZT5") < device.screen().indexOf("品牌甲油烟机EMC5"));
        device.tap("#tv_sort");
        device.tap("创建时间\r从旧到新");
        assertTrue(device.screen(), device.screen().indexOf("品牌甲油烟机EMC5") < device.screen().indexOf("品牌甲灶具JZT5"));
    }

    @Test
    public void aFileCompanyIsEditedAndSaved() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");
        device.tap("编辑");
        device.type("#et_company_contact_phone", "13912340077");
        device.tap("保存");
        assertEquals("编辑成功", InteriorSupport.lastToast());
        JsonObject stored = InteriorSupport.record(server, "org-center/api/decorate", "71102");
        assertEquals("13912340077", stored.get("contactPhone").getAsString());
        // its 客户分类 is sent by the code the form was set with, as the file's company holds it
        assertEquals("A", stored.get("customerClassifyCode").getAsString());
    }

    @Test
    public void aHallTakenOffAndBackIsShownAgain() throws Exception {
        Device device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");
        device.tap("编辑");
        device.tap("#cb_company_exhibition");
        device.tap("保存");
        device.tap("编辑");
        device.tap("#cb_company_exhibition");
        device.tap("保存");
        device.tap("展开");
        assertTrue(device.screen(), device.shows("城西展厅"));
    }

    @Test
    public void aDesignerIsInvitedByTheCompanysMiniProgramCode() throws Exception {
        Device device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");
        device.tap("设计师");
        device.tap("邀请设计师");
        assertTrue(device.screen(), device.shows("设计师邀请"));
        assertTrue(device.screen(), device.shows("匠心家装"));
        assertTrue(device.screen(), device.shows("保存图片"));
        ImageView code = (ImageView) device.find("#img_design");
        for (int i = 0; i < 50 && !(code.getDrawable() instanceof BitmapDrawable); i++) {
            device.settle(100);
        }
        // the stand-in's picture of the request: the scene names the signed-in user and the company
        Bitmap picture = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        String scene = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
        assertTrue(scene, scene.contains("scene=sT=3&sId=21&cId=71102"));
    }

    @Test
    public void rejectingFromTheDetailNeedsAnExplanation() throws Exception {
        BackendServer server = InteriorSupport.server();
        JsonObject pending = InteriorSupport.record(server, "org-center/api/decorate", "71103").deepCopy();
        pending.addProperty("id", 71106);
        pending.addProperty("name", "青木装饰");
        pending.addProperty("auditStatus", "1");
        server.put("org-center/api/decorate", pending);
        Device device = InteriorSupport.openChannelHome();
        device.tap("青木装饰");
        assertTrue(device.screen(), device.shows("待审核"));

        device.tap("拒绝");
        assertEquals("请输入说明", InteriorSupport.lastToast());
        assertEquals("1", InteriorSupport.record(server, "org-center/api/decorate", "71106").get("auditStatus").getAsString());

        device.type("#content", "证照过期");
        device.tap("拒绝");
        JsonObject stored = InteriorSupport.record(server, "org-center/api/decorate", "71106");
        assertEquals("3", stored.get("auditStatus").getAsString());
        assertEquals("证照过期", stored.get("auditMsg").getAsString());
        assertTrue(device.screen(), device.shows("审核未通过"));
    }
}
