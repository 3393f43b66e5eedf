/*
 * Tests the home screen and the message centre reached from its message card, all after
 * CoreTestSupport has signed the first user in. Each test first puts its own records on the shared
 * BackendServer: ranking orders, a schedule entry, another user's message or a message to delete.
 * It then checks what the screens show and what the server keeps afterwards. The last test also
 * replaces RxJava's IO scheduler so that responses arrive only after the user has left the
 * settings screen.
 */
package com.albelio.cloudmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.RouterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import server.BackendServer;

/** The home dashboard, the message centre and a category's messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndMessagesTest {

    @Test
    public void homeShowsToolsAndTheLatestMessage() throws Exception {
        BackendServer server = CoreTestSupport.server();
        // Loads the ranking orders from core-data.json, shifted to match today, together with the
        // first user's tools record.
        CoreTestSupport.rankings(server);
        Device device = CoreTestSupport.signIn(server);
        device.settle(1000);

        assertTrue(device.screen(), device.shows("首页"));
        assertTrue(device.screen(), device.shows("通讯录"));
        assertTrue(device.screen(), device.shows("新线索待跟进：李女士"));
        // the ranking card counts the made orders of the store's salesmen in the past 7 days, in 万元 (a void one left out)
        device.scroll("工作日程");
        assertTrue(device.screen(), device.shows("业务员成交金额排行榜"));
        // Both amounts come from the orders in core-data.json as ranked by that file's counted
        // rule.
        assertTrue(device.screen(), device.shows("1.7"));
        assertTrue(device.screen(), device.shows("1.28"));
    }

    @Test
    public void tappingAScheduleDayShowsThatDaysEntry() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Calendar day = Calendar.getInstance();
        // another day of this week's card
        day.add(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ? -1 : 1);
        // The yyyy-MM-dd date is the entry's day and the prefix of its start and end times.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        JsonObject entry = new JsonObject();
        entry.addProperty("date", date);
        entry.addProperty("title", "上门测量");
        entry.addProperty("startDate", date + " 10:00:00");
        entry.addProperty("endDate", date + " 11:00:00");
        server.put("user-center/api/open/schedule", entry);
        Device device = CoreTestSupport.signIn(server);
        device.settle(1000);
        // The card starts on today, so the other day's entry stays hidden until that day is
        // tapped.
        assertFalse(device.screen(), device.shows("上门测量"));

        // The day is found by its number as text, e.g. "11" for the 11th.
        device.tap(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        assertTrue(device.screen(), device.shows("上门测量"));
    }

    @Test
    public void messageCardOpensTheCategoriesAndTheirMessages() throws Exception {
        // messageList signs in, waits, and touches #message on the home screen.
        Device device = CoreTestSupport.messageList(CoreTestSupport.server());

        assertTrue(device.screen(), device.activity() instanceof RouterActivity);
        assertTrue(device.screen(), device.shows("消息列表"));
        assertTrue(device.screen(), device.shows("操作反馈"));
        assertTrue(device.screen(), device.shows("客服已回复您的问题"));

        // A touch rather than a tap, since these list rows read their clicks from touches.
        CoreTestSupport.touch(device, "操作反馈");
        assertTrue(device.screen(), device.shows("反馈处理通知"));
        assertTrue(device.screen(), device.shows("客服已回复您的问题"));

        // In seedHome this reply's sendMap has skipType 2 and msgGenreCode user_clues_audit_list;
        // opening it must lead to the "审核线索" screen.
        CoreTestSupport.touch(device, "客服已回复您的问题");
        assertTrue(device.screen(), device.shows("审核线索"));
    }

    @Test
    public void markingAllReadClearsTheCategoryBadgesAndBackReturnsHome() throws Exception {
        BackendServer server = CoreTestSupport.server();
        // another user's unread message, which his badge counts
        JsonObject others = new JsonObject();
        others.addProperty("msgType", "background_feedback");
        others.addProperty("content", "另一位用户的消息");
        // The message takes the sub of a newly added user, so it belongs to that user and not to
        // the one signed in.
        others.addProperty("sub", server.addUser("13800000009", "secret9").get("sub").getAsString());
        server.put("msg-center/api/history", others);
        Device device = CoreTestSupport.messageList(server);
        // The badge is shown before anything is marked read.
        assertTrue(device.screen(), device.shows("#dot_layout"));

        device.tap("#toolbar_right_view");
        device.tap("标记为已读");
        assertEquals("操作成功", CoreTestSupport.lastToast());
        assertFalse(device.screen(), device.shows("#dot_layout"));
        // No record of the other user's message may have gained a status, so marking all read
        // leaves other users' messages as they were.
        assertFalse(server.records("msg-center/api/history").toString(), server.records("msg-center/api/history").stream()
                .anyMatch(m -> m.toString().contains("另一位用户的消息") && m.has("status")));

        // the title bar's back button, not the icon beside it, is at the top left
        CoreTestSupport.touch(device, "#back_button");
        assertFalse(device.screen(), device.shows("消息列表"));
        // Back on the home screen, its card again shows the newest message seeded by seedHome.
        assertTrue(device.screen(), device.shows("新线索待跟进：李女士"));
    }

    @Test
    public void aMessageIsDeletedOnceConfirmed() throws Exception {
        BackendServer server = CoreTestSupport.server();
        JsonObject message = new JsonObject();
        message.addProperty("msgType", "background_feedback");
        message.addProperty("channelCode", "cloudManageApp");
        message.addProperty("title", "过期通知");
        message.addProperty("content", "这条通知已过期");
        server.put("msg-center/api/history", message);
        Device device = CoreTestSupport.messageList(server);
        CoreTestSupport.touch(device, "操作反馈");

        // The row is the parent of the message's text, so the delete button found inside it
        // belongs to this message and not to another row.
        android.view.View row = (android.view.View) device.find("这条通知已过期").getParent();
        CoreTestSupport.touch(device, row.findViewById(com.albelio.cloudmp.R.id.tv_delete));
        assertTrue(device.screen(), device.shows("确认删除此消息？"));
        device.tap("确定");

        assertFalse(device.screen(), device.shows("这条通知已过期"));
        // The server's history no longer holds the message, so the confirmation deleted it there
        // as well as on screen.
        assertFalse(server.records("msg-center/api/history").toString().contains("这条通知已过期"));
    }

    @Test
    public void pushSettingsAreShownAndSaved() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Device device = CoreTestSupport.messageList(server);
        device.tap("#toolbar_right_view");
        device.tap("消息设置");
        assertTrue(device.screen(), device.shows("日程提醒"));

        // Tapping the box changes it, and leaving with back is followed by a search for a user
        // record whose reminders is "1".
        device.tap("日程提醒");
        device.back();

        boolean saved = false;
        for (com.google.gson.JsonObject record : server.records("user-center/api/user")) {
            saved |= record.has("reminders") && "1".equals(record.get("reminders").getAsString());
        }
        assertTrue(server.records("user-center/api/user").toString(), saved);

        // on a slow network the user leaves before the stored settings arrive: the boxes' first states are not stored over them
        java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
        // Every task sent to the IO scheduler now waits on the latch before running, so the
        // settings screen's network calls stall until countDown.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.from(task -> scheduler.scheduleDirect(() -> {
            try {
                slow.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            task.run();
        })));
        device.tap("#toolbar_right_view");
        device.tap("消息设置");
        // the first back closes the loading notice
        device.back();
        // The second back leaves the settings screen while its stored settings are still held
        // back.
        device.back();
        // Releasing the latch lets the held tasks run; the settle gives them time to finish.
        slow.countDown();
        device.settle(1500);
        saved = false;
        for (com.google.gson.JsonObject record : server.records("user-center/api/user")) {
            saved |= record.has("reminders") && "1".equals(record.get("reminders").getAsString());
        }
        // A record with reminders "1" must still be on the server after the delayed calls have
        // run.
        assertTrue(server.records("user-center/api/user").toString(), saved);
    }
}
