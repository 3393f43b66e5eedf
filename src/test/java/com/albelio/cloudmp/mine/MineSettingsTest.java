/*
 * Tests the account tab and the settings pages it opens on a Robolectric device, backed by a
 * BackendServer that MineTestSupport shares across tests. Each test opens the tab, drives it with
 * taps, typing and pulls, then checks the screen, the last toast, the records the server holds or
 * the intents started. Several tests change shared state, such as server records, the SpHelper
 * token or System.out, and put it back before they end. That way the other tests still see the
 * data file's values and the default signed-in user.
 */
package com.albelio.cloudmp.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.snapshot.SnapShotEditActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.model.SpHelper;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 账号 tab and the settings it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.albelio.cloudmp.mine.sandbox", qualifiers = "w360dp-h780dp")
public class MineSettingsTest {

    /**
     * Assigned by each test to the device it opened; leave() closes whichever device was assigned
     * last.
     */
    private Device device;

    @After
    public void leave() {
        MineTestSupport.close(device);
    }

    @Test
    public void m1_profileSummaryShowsTheSignedInUser() throws Exception {
        device = MineTestSupport.openMine();
        assertTrue(device.screen(), device.shows("李店长"));
        assertTrue(device.shows("店长"));
        assertTrue(device.shows("华东分公司"));
    }

    @Test
    public void m2_personalDetailsShowTheProfileAndAreSaved() throws Exception {
        device = MineTestSupport.openMine();
        device.tap("#tv_name");
        assertTrue(device.screen(), device.shows("个人详情"));
        assertTrue(device.shows("13900000001"));
        assertTrue(device.shows("本科"));
        device.tap("#tv_education");
        device.tap("硕士及以上");
        // Each picker choice is confirmed with #btn_sure. #btn_confirm then saves and returns to
        // the account tab, which the #line_tools check confirms.
        device.tap("#btn_sure");
        assertTrue(device.shows("硕士及以上"));
        device.tap("#tv_marital");
        device.tap("未婚");
        device.tap("#btn_sure");
        device.tap("#btn_confirm");
        assertTrue(device.screen(), device.shows("#line_tools"));
        // opened again, after the profile is read anew: the saved values
        device.pull("#refresh_layout");
        device.tap("#tv_name");
        assertEquals(device.screen(), "硕士及以上", ((TextView) device.find("#tv_education")).getText().toString());
        assertEquals(device.screen(), "未婚", ((TextView) device.find("#tv_marital")).getText().toString());

        // another user, whose profile (id 555) the data file's salesman table doesn't hold: their edit shows, and 李店长's stays
        MineTestSupport.close(device);
        BackendServer server = MineTestSupport.server();
        // The profile's education code "1" is expected to show on the detail page as the label
        // asserted just below.
        JsonObject other = com.google.gson.JsonParser.parseString("{\"username\": \"13900000005\", \"password\": \"mine789\", \"profile\":"
                + " {\"id\": 555, \"name\": \"王店员\", \"phone\": \"13900000005\", \"sex\": \"2\", "
                + "\"birthday\": \"1995-03-03\", \"education\": \"1\", \"marital\": \"0\"}}").getAsJsonObject();
        server.addUser(other);
        // Switching the stored token makes the next openMine sign in as the newly added user.
        SpHelper.setToken(server.tokenFor("13900000005"));
        device = MineTestSupport.openMine();
        device.tap("#tv_name");
        assertEquals(device.screen(), "高中", ((TextView) device.find("#tv_education")).getText().toString());
        device.tap("#tv_education");
        device.tap("大专");
        device.tap("#btn_sure");
        device.tap("#btn_confirm");
        device.pull("#refresh_layout");
        device.tap("#tv_name");
        assertEquals(device.screen(), "大专", ((TextView) device.find("#tv_education")).getText().toString());
        MineTestSupport.close(device);
        // The token goes back to the default user. That user's education must still be the value
        // saved earlier, which shows that the other user's edit did not overwrite it.
        SpHelper.setToken(server.tokenFor(MineTestSupport.PHONE));
        device = MineTestSupport.openMine();
        device.tap("#tv_name");
        assertEquals(device.screen(), "硕士及以上", ((TextView) device.find("#tv_education")).getText().toString());
    }

    @Test
    public void m3_homeLayoutListsTheSectionsAndSavesAToggle() throws Exception {
        BackendServer server = MineTestSupport.server();
        // A deep copy of the newest user record is taken before the toggle, so it can be put back
        // later unchanged by the edit.
        JsonObject tools = FieldToolsTest.last(server.records("user-center/api/user")).deepCopy();
        device = MineTestSupport.openMine();
        device.tap("#line_home_layout");
        assertTrue(device.screen(), device.shows("工作日程"));
        assertTrue(device.shows("业务员新增线索排行榜"));
        device.tap("#layout_switch");
        device.back();
        // The saved layout is read from the newest user record as a string. The assertion expects
        // the toggled section to be stored with flag "1".
        String saved = FieldToolsTest.last(server.records("user-center/api/user")).get("pageLayout").getAsString();
        tools.remove("id");
        // The record is put back before the assertion, so a failing check still leaves the
        // original layout for the other tests.
        server.put("user-center/api/user", tools);
        assertTrue(saved, saved.contains("\"id\":\"slcluesamount\",\"flag\":\"1\""));
    }

    @Test
    public void m4_printerSettingsOpenTheDeviceSearch() throws Exception {
        device = MineTestSupport.openMine();
        device.tap("#line_print");
        assertTrue(device.screen(), device.shows("打印设置"));
        device.tap("#tv_printer_name");
        assertTrue(device.screen(), device.shows("#rv_scan_device"));
        device.back();
        device.back();
        // A printer name and address are stored, but no device is paired at that address. The test
        // print is then expected to fail with a connection toast, and settle(500) gives the
        // attempt time to finish.
        SpHelper.setPrintName("XP-58");
        SpHelper.setPrintMacAddress("00:11:22:33:44:55");
        device.tap("#line_print");
        device.tap("#btn_test_printer");
        device.settle(500);
        assertEquals("连接失败", MineTestSupport.lastToast());
    }

    @Test
    public void m4_aTestPrintOnThePairedPrinterWritesTheTicket() throws Exception {
        MineTestSupport.allow(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        device = MineTestSupport.openMine();
        // A printer is paired at this address. Selecting "Printer" in the device search makes it
        // the printer the settings use.
        device.pairPrinter("AA:BB:CC:DD:EE:FF");
        device.tap("#line_print");
        device.tap("#tv_printer_name");
        device.tap("Printer");
        // The printed ticket is captured from System.out into a UTF-8 buffer. The finally block
        // restores the original stream even if the tap throws, so later tests keep their output.
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        System.setOut(new java.io.PrintStream(printed, true, "UTF-8"));
        try {
            device.tap("#btn_test_printer");
        } finally {
            System.setOut(out);
        }
        assertEquals("正在打印...", MineTestSupport.lastToast());
        // The expected output joins the printer's address and the test-page text with "| ".
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("printer AA:BB:CC:DD:EE:FF| 打印测试页"));
        // leaving the settings closes the port
        device.back();
    }

    @Test
    public void m5_feedbackIsListedAddedAndAnswered() throws Exception {
        BackendServer server = MineTestSupport.server();
        device = MineTestSupport.openMine();
        device.tap("#line_feedback");
        assertTrue(device.screen(), device.shows("扫码签到偶尔失败"));
        assertTrue(device.screen(), device.shows("回复了你"));
        // The unread count shown here comes from the data file's feedback records.
        assertTrue(device.screen(), device.shows("(1条未读)"));

        device.tap("#btn_send_feedback");
        device.type("#feed_back_describe", "盘点页面加载慢");
        device.tap("#btn_feed_back_submit");
        assertEquals("新增成功", MineTestSupport.lastToast());
        // the new thread lists with its text, and opens
        assertTrue(device.screen(), device.shows("盘点页面加载慢"));
        device.tap("盘点页面加载慢");
        assertTrue(device.screen(), device.shows("意见反馈聊天"));
        assertTrue(device.screen(), device.shows("盘点页面加载慢"));
        device.back();

        // a reply stays in its thread: it is there when the thread is opened again, and not in another
        device.tap("希望增加导出功能");
        assertTrue(device.shows("意见反馈聊天"));
        device.type("#feed_back_describe", "谢谢，已看到");
        // Sending the editor action posts the reply, and settle(1000) waits for it to appear in
        // the thread.
        device.ime("#feed_back_describe"); // the keyboard's own action key
        device.settle(1000);
        assertTrue(device.shows("谢谢，已看到"));
        device.back();
        device.tap("希望增加导出功能");
        assertTrue(device.screen(), device.shows("谢谢，已看到"));
        device.back();
        device.tap("扫码签到偶尔失败");
        assertFalse(device.screen(), device.shows("谢谢，已看到"));

        // the thread is its maker's: another user's list doesn't show it
        MineTestSupport.close(device);
        // The new user has no feedback threads, so their list should show only the empty
        // placeholder.
        server.addUser("13900000002", "mine456");
        SpHelper.setToken(server.tokenFor("13900000002"));
        device = MineTestSupport.openMine();
        device.tap("#line_feedback");
        assertTrue(device.screen(), device.shows("暂无数据"));
        assertFalse(device.screen(), device.shows("盘点页面加载慢"));
        assertFalse(device.screen(), device.shows("扫码签到偶尔失败"));
        // The token is restored so that later tests sign in as the default user again.
        SpHelper.setToken(server.tokenFor(MineTestSupport.PHONE));
    }

    @Test
    public void m5_markingAllFeedbackReadClearsTheUnreadCount() throws Exception {
        BackendServer server = MineTestSupport.server();
        List<JsonObject> unread = new ArrayList<>();
        // Records with isRead "0" are collected before they get marked read. They give the
        // expected count and are put back at the end.
        for (JsonObject record : server.records("customer-center/api/open/feedback")) {
            if (record.has("isRead") && "0".equals(record.get("isRead").getAsString())) {
                unread.add(record);
            }
        }
        // another user's unread thread, which the page neither lists nor counts
        JsonObject others = new JsonObject();
        others.addProperty("content", "另一位用户的反馈");
        others.addProperty("isRead", "0");
        // A different sub makes this record another user's. The count checked below is built only
        // from the collected records, so it would fail if this one were counted.
        others.addProperty("sub", "another-user");
        server.put("customer-center/api/open/feedback", others);
        device = MineTestSupport.openMine();
        device.tap("#line_feedback");
        assertTrue(device.screen(), device.shows("(" + unread.size() + "条未读)"));
        assertFalse(device.screen(), device.shows("另一位用户的反馈"));

        device.tap("#tv_mark_all_read");
        assertEquals("标记为已读成功", MineTestSupport.lastToast());
        // After marking all as read, the page shows a count of zero.
        assertTrue(device.screen(), device.shows("(0条未读)"));
        // the other tests of the shared server see the data file's unread feedback again
        unread.forEach(record -> server.put("customer-center/api/open/feedback", record));
    }

    @Test
    public void m6_aScreenshotOpensTheAnnotationEditor() throws Exception {
        // The test only signs in, because it starts its own activity below.
        device = MineTestSupport.signIn();
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A blank 40x60 PNG written to the cache directory serves as the screenshot.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RouterActivity gets the fragment name in param1 and the screenshot path in param2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra("param1", "FeedBackAddFragment")
                .putExtra("param2", shot.getAbsolutePath());
        device.start(intent);
        // The last started intent is the one the add-feedback fragment launched. It must open the
        // editor with the same path under "snap_shot_path_key".
        Intent editor = device.startedIntents().get(device.startedIntents().size() - 1);
        assertEquals(SnapShotEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(shot.getAbsolutePath(), editor.getStringExtra("snap_shot_path_key"));
    }

    @Test
    public void m7_fontSizeIsKeptOnThePhone() throws Exception {
        device = MineTestSupport.openMine();
        device.tap("#line_font_size");
        assertTrue(device.screen(), device.shows("文字大小"));
        device.tap("#tv_font_large");
        device.back();
        // The large size is expected to be stored as 2 and the small size as 1, each read after
        // leaving the page.
        assertEquals(2, SpHelper.getFontSize());
        device.tap("#line_font_size");
        device.tap("#tv_font_small");
        device.back();
        assertEquals(1, SpHelper.getFontSize());
    }

    @Test
    public void m8_aboutShowsTheVersionFeaturesAndTheUpdate() throws Exception {
        device = MineTestSupport.openMine();
        device.tap("#line_about");
        assertTrue(device.screen(), device.shows("Version"));
        device.tap("#feature_introduce");
        assertTrue(device.shows("日程提醒"));
        assertTrue(device.shows("样机盘点"));
        // Going back returns from the feature list to the about page, where the update check is
        // tapped.
        device.back();
        device.tap("#app_check_update");
        // The update check is expected to show the update dialog with its release notes.
        assertTrue(device.screen(), device.shows("版本更新"));
        assertTrue(device.shows("修复已知问题"));
    }
}
