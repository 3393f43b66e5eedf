package com.albelio.cloudmp.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * The clue detail hub, opened as the clue lists open it (RouterActivity
 * "ClueDetailNewFragment" with the clue id), and the pages it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ClueTestSupport.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClueDetailTest {

    private static Device detail(String clueId) throws Exception {
        return ClueTestSupport.route("ClueDetailNewFragment", clueId, false);
    }

    @Test
    public void detailShowsTheClueAndItsFollowUps() throws Exception {
        Device device = detail("101");

        assertTrue(device.screen(), device.shows("张先生"));
        assertTrue(device.screen(), device.shows("阳光小区1栋101"));
        assertTrue(device.screen(), device.shows("跟进记录"));
        assertTrue(device.screen(), device.shows("用户交互"));
        // the app writes the count between two carriage returns
        assertTrue(device.screen(), device.shows("共\r2\r条写跟进记录"));
        assertTrue(device.screen(), device.shows("客户对烟机感兴趣"));
        // newest first, as the list asks (cfu.created_date desc); 跟进时间 turns it to the oldest first
        assertTrue(device.screen(), ClueTestSupport.above(device, "已约周末进店", "客户对烟机感兴趣"));
        device.tap("#tv_content");
        assertTrue(device.screen(), ClueTestSupport.above(device, "客户对烟机感兴趣", "已约周末进店"));
        // 筛选 上门 leaves the phone call out
        device.tap("#tv_filter");
        device.tap("#rv_filter_item/上门");
        device.tap("确定");
        assertTrue(device.screen(), !device.shows("客户对烟机感兴趣") && device.shows("已约周末进店"));
        TextView filter = (TextView) device.find("#tv_filter");
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.colorPrimary), filter.getCurrentTextColor());
        // 重置 then 确定 lists both follow-ups again and greys the label
        device.tap("#tv_filter");
        device.tap("#tv_cancel");
        device.tap("确定");
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.text_color_unselected), filter.getCurrentTextColor());
        assertTrue(device.screen(), device.shows("客户对烟机感兴趣") && device.shows("已约周末进店"));
    }

    @Test
    public void assistantOnlyViewsTheClue() throws Exception {
        Device device = detail("103");
        assertTrue(device.screen(), device.shows("吴先生"));
        assertTrue(device.screen(), !device.shows("编辑线索"));

        device.tap("查看线索");
        assertTrue(device.screen(), device.shows("客户姓名"));
        assertTrue(device.screen(), device.shows("手机/微信号"));
    }

    @Test
    public void followUpIsCheckedThenSaved() throws Exception {
        BackendServer server = ClueTestSupport.server();
        Device device = ClueTestSupport.clueTab();
        // 吴先生: his two follow-ups are in the table, the newest 电话沟通
        device.tap("吴先生");
        device.tap("写跟进");
        assertTrue(device.screen(), device.shows("新增跟进"));
        // a new follow-up's form opens empty: not with his newest follow-up's text
        assertEquals(device.screen(), "", ((TextView) device.find("#remarks")).getText().toString());

        device.tap("提交");
        assertEquals("跟进方式不能为空，请重新输入", ClueTestSupport.lastToast());

        device.tap("#value");
        device.tap("上门");
        device.tap("确定");
        device.type("#remarks", "客户约了周六来店");
        // the form's picture field takes a photo from the picker's camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ClueTestSupport.takePhoto(device);
        device.tap("提交");

        assertEquals("操作成功", ClueTestSupport.lastToast());
        // its pictures, sent as text, are stored as the list the app reads: no stored follow-up holds one
        boolean saved = false;
        for (JsonObject r : server.records("marketing-center/api/cluesFollowUpBusiness")) {
            saved |= r.has("contentText") && "客户约了周六来店".equals(r.get("contentText").getAsString())
                    && "103".equals(r.get("sourceId").getAsString()) && "2".equals(r.get("followUpType").getAsString())
                    && r.get("pictureMarketingList").toString().matches("\\[\"http://127\\.0\\.0\\.1:\\d+/.+\\.jpg\"]");
        }
        assertTrue(server.records("marketing-center/api/cluesFollowUpBusiness").toString(), saved);
        // back on the detail, the new follow-up shows its picture and its day
        assertTrue(device.screen(), device.shows("#photo_grid"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "客户约了周六来店", today));
        // and its way, the name the form's option gives its code
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "客户约了周六来店", "上门"));
        // and who wrote it, the signed-in user (his other follow-ups were written by 刘导购)
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "客户约了周六来店", "王店长"));
        // back in 我的线索 the clue reads as followed up: its count, the new follow-up's time and text
        device.back();
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "吴先生", "已跟进"));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "吴先生", "跟进次数：3"));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "吴先生", "最新更新：" + today));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "吴先生", "客户约了周六来店"));
    }

    @Test
    public void labelsShowTheClueChannelAndActivity() throws Exception {
        Device device = detail("101");
        device.tap("线索标签");

        assertTrue(device.screen(), device.shows("家庭结构"));
        assertTrue(device.screen(), device.shows("三口之家"));
        assertTrue(device.screen(), device.shows("门店"));
        assertTrue(device.screen(), device.shows("双十二"));
        assertTrue(device.screen(), device.shows("保存"));
    }

    @Test
    public void ownerIsReassigned() throws Exception {
        BackendServer server = ClueTestSupport.server();
        Device device = detail("102");
        device.tap("#charge_view");
        assertTrue(device.screen(), device.shows("分配负责人"));

        device.tap("#item_name_view");
        device.tap("刘导购");
        device.tap("确定");
        device.tap("保存");
        // the owner changes, so the app asks first: the assistant is cleared
        device.tap("确定");

        JsonObject clue = ClueTestSupport.record(server, ClueTestSupport.CLUES, "102");
        assertEquals(clue.toString(), "12", clue.get("chargeUserId").getAsString());
        assertEquals(clue.toString(), "刘导购", clue.get("chargeUserName").getAsString());
    }

    @Test
    public void interactionOpensTheKitchenCheckRecord() throws Exception {
        Device device = detail("103");
        device.tap("用户交互");
        assertTrue(device.screen(), device.shows("厨房健康体检报告"));
        // sharing decodes the report's thumbnail: a share that fails to decode it crashes here
        ClueTestSupport.tapInRow(device, "2026-12-05 10:00:00", "分享");

        ClueTestSupport.tapInRow(device, "2026-12-05 10:00:00", "查看详情");
        assertTrue(device.screen(), device.shows("厨房体检明细"));
        assertTrue(device.screen(), device.shows("烟机超5年"));
        assertTrue(device.screen(), device.shows("更换灶具软管"));
    }
}
