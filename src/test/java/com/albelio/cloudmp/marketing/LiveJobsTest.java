package com.albelio.cloudmp.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.live.BackLiveActivity;
import com.albelio.cloudmp.ui.live.CreateLiveActivity;
import com.albelio.cloudmp.ui.live.LiveActivity;
import com.albelio.cloudmp.ui.live.LookLiveActivity;
import com.albelio.cloudmp.ui.live.PushFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * Area L: the live square, creating a live session from a subscription, broadcasting with chat
 * and its end, the user's own lives and subscriptions, and watching a live or a replay.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    @Test
    public void liveSquareListsTheLivesAndTheReplays() throws Exception {
        // openLive leaves the device on LiveActivity with the square's list showing.
        Device device = openLive();

        assertTrue(device.screen(), device.activity() instanceof LiveActivity);
        assertTrue(device.screen(), device.shows("直播广场"));
        assertTrue(device.screen(), device.shows("烟灶新品直播"));
        assertTrue(device.screen(), device.shows("洗碗机使用课堂"));
        device.tap("回放");
        assertTrue(device.screen(), device.shows("双十二烟灶专场回放"));
        assertTrue(device.screen(), device.shows("集成灶安装讲解回放"));

        // 筛选 12-12 23:00 to 12-13 00:00 (startTime, endTime) holds the 12-12 20:00 replay by its first day, not the 12-10 one
        pickRange(device, new int[] {2026, 12, 12, 23}, new int[] {2026, 12, 13, 0});
        assertTrue(device.screen(), device.shows("双十二烟灶专场回放") && !device.shows("集成灶安装讲解回放"));
        // 重置 lists both again
        device.tap("#filter_ll");
        device.tap("#cancel_button");
        device.tap("#time_confirm_button");
        assertTrue(device.screen(), device.shows("双十二烟灶专场回放") && device.shows("集成灶安装讲解回放"));
    }

    @Test
    public void subscriptionBecomesALiveSession() throws Exception {
        BackendServer server = MarketingSupport.server();
        Device device = openCreateFromSubscription();

        // The title field starts out holding the subscription's title.
        assertEquals("元旦焕新直播预告", text(device, "#et_title"));
        device.tap("开始直播");
        // Starting is refused with a toast until an activity is chosen.
        assertEquals("请先选择活动", MarketingSupport.lastToast());
        chooseActivityStoreAndProduct(device);
        // The store field shows the brand with the store's name in parentheses.
        assertEquals("星厨(鄞州体验店)", text(device, "#et_store"));
        device.tap("开始直播");

        // the new live is on air: the online list the square reads holds it
        JsonObject created = created(server);
        assertNotNull(created);
        assertEquals("总部周年庆", created.get("activeName").getAsString());
        assertEquals("https://shop.example/p2", created.get("purchaseUrl").getAsString());
        // noticeId links the live to its subscription, and the phone, purchase link and address
        // are carried into it.
        assertEquals("21", created.get("noticeId").getAsString());
        assertEquals("13700000001", created.get("mobile").getAsString());
        assertTrue(created.get("locationAddress").getAsString().contains("天童南路8号"));
        // the push goes to the stream the server allocated; no RTMP server runs here
        assertEquals("rtmp://127.0.0.1/live/" + created.get("streamId").getAsString(), created.get("pushUrl").getAsString());
        assertEquals("推流失败[网络断开]", MarketingSupport.lastToast());
        assertTrue(device.screen(), device.shows("说点什么"));
    }

    @Test
    public void broadcastShowsTheChatAndEndsWithTheSummary() throws Exception {
        BackendServer server = MarketingSupport.server();
        Device device = openCreateFromSubscription();
        chooseActivityStoreAndProduct(device);
        device.tap("开始直播");
        device.tap("说点什么");
        device.type("#et_input_message", "欢迎来到直播间");
        device.tap("#send_button");
        assertTrue(device.screen(), device.shows("欢迎来到直播间"));
        // The stream id is read before the live ends, so it can be looked for among the online
        // records afterwards.
        String stream = created(server).get("streamId").getAsString();

        // The first back only warns; the second back is what ends the live.
        device.back();
        assertEquals("再按一次结束直播", MarketingSupport.lastToast());
        device.back();

        // the close call succeeded: the end screen sums up the room
        assertEquals("元旦焕新直播预告", text(device, "#tv_title"));
        // No viewer joined, so the summary counts 0.
        assertEquals("累计观看：0人", text(device, "#tv_view_count"));
        assertTrue(device.screen(), device.shows("#tv_time"));
        // the close call named the live's stream, which the server took off the air
        for (JsonObject live : server.records("fss-center/api/open/live/v1.1/online")) {
            assertFalse(live.toString(), live.has("streamId") && stream.equals(live.get("streamId").getAsString()));
        }
    }

    @Test
    public void beautySliderSetsThePushersLevel() throws Exception {
        Device device = openCreateFromSubscription();
        chooseActivityStoreAndProduct(device);
        device.tap("开始直播");
        device.tap("#record_btn_beautiful");
        android.widget.SeekBar slider = (android.widget.SeekBar) device.find("#beauty_seek_bar");
        // MarketingSupport.press moves the slider as a touch would. The settle lets the change
        // reach the pusher.
        MarketingSupport.press(slider);
        device.settle(500);

        // the level reaches the pusher the live goes through
        Object pusher = ((me.yokeyword.fragmentation.SupportActivity) device.activity()).findFragment(PushFragment.class).livePusher;
        // beautyLevel is private, so it is read through reflection with access forced open.
        java.lang.reflect.Field level = pusher.getClass().getDeclaredField("beautyLevel");
        level.setAccessible(true);
        // A progress above zero keeps the next equality from passing on two untouched zeros.
        assertTrue(slider.getProgress() > 0);
        assertEquals(slider.getProgress(), level.getInt(pusher));
    }

    @Test
    public void myLivesShowOwnReplaysAndSubscriptions() throws Exception {
        Device device = openLive();
        // 我的 lists only the user's own replays, so the other replay must be absent.
        device.tap("我的");

        assertTrue(device.screen(), device.shows("我的直播"));
        assertTrue(device.screen(), device.shows("双十二烟灶专场回放"));
        assertFalse(device.screen(), device.shows("集成灶安装讲解回放"));
        device.tap("我的预约");
        assertTrue(device.screen(), device.shows("元旦焕新直播预告"));
        assertTrue(device.screen(), device.shows("2026-12-30 19:00"));
        // A subscription with no customer-service phone cannot become a live and is refused with a
        // toast.
        device.tap("未填写客服电话的预约");
        assertEquals("预约不完整", MarketingSupport.lastToast());
    }

    @Test
    public void livesAndReplaysAreWatched() throws Exception {
        Device device = openLive();
        device.tap("烟灶新品直播");

        assertTrue(device.screen(), device.activity() instanceof LookLiveActivity);
        assertEquals("烟灶新品直播", text(device, "#title_view"));
        // #count_view shows the watched live's viewer count.
        assertEquals("128", text(device, "#count_view"));
        device.tap("说点什么");
        device.type("#et_input_message", "请问有优惠吗");
        device.tap("#send_button");
        assertTrue(device.screen(), device.shows("请问有优惠吗"));
        // 关闭 leaves the live room for the square, where the 回放 tab is tapped.
        device.tap("关闭");
        device.tap("回放");
        device.tap("双十二烟灶专场回放");
        assertTrue(device.screen(), device.activity() instanceof BackLiveActivity);
        assertEquals("双十二烟灶专场回放", text(device, "#title_view"));
        // Pausing the replay turns its control's label to 播放.
        device.tap("暂停");
        assertTrue(device.screen(), device.shows("播放"));
    }

    /** 账号 > 工具 (the route MineFragment passes), then 直播 in the marketing tools. */
    private static Device openLive() throws Exception {
        Device device = MarketingSupport.route("ToolsFragment", "");
        device.scroll("常用工具");
        device.tap("直播");
        return device;
    }

    /**
     * 回放's 筛选: its start's and end's time picked in turn (year from 2020, month, day, hour), each wheel settling as a finger leaves
     * it, so that the next offers the items of the time so far (a past year's twelve months); then 确定.
     */
    private static void pickRange(Device device, int[]... ends) throws ReflectiveOperationException {
        // WheelView keeps its selection listener in a private field. Calling that listener by hand
        // after setCurrentItem makes the next wheel refill as it would after a finger's fling.
        java.lang.reflect.Field settled = com.contrarywind.view.WheelView.class.getDeclaredField("onItemSelectedListener");
        settled.setAccessible(true);
        device.tap("#filter_ll");
        for (int[] time : ends) {
            // The identity check sends the first array to the start time and any later one to the
            // end time.
            device.tap(time == ends[0] ? "#start_text" : "#end_text");
            java.util.List<com.contrarywind.view.WheelView> wheels = device.wheels();
            for (int i = 0; i < time.length; i++) {
                // The array is rebuilt on each pass and indexed by i, so a time may have at most
                // four parts.
                int item = new int[] {time[0] - 2020, time[1] - 1, time[2] - 1, time[3]}[i];
                wheels.get(i).setCurrentItem(item);
                ((com.contrarywind.listener.OnItemSelectedListener) settled.get(wheels.get(i))).onItemSelected(item);
            }
            // Each end's picker closes with 确定 before the next end is opened.
            device.tap("确定");
        }
        device.tap("#time_confirm_button");
    }

    private static Device openCreateFromSubscription() throws Exception {
        // The permissions are granted through Robolectric's shadow of the application before the
        // create screen opens, so its checks for camera, microphone and storage pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Device device = openLive();
        device.tap("我的");
        device.tap("我的预约");
        device.tap("元旦焕新直播预告");
        // Tapping the subscription must open CreateLiveActivity, the screen the broadcast tests
        // start from.
        assertTrue(device.screen(), device.activity() instanceof CreateLiveActivity);
        return device;
    }

    private static void chooseActivityStoreAndProduct(Device device) {
        // The first activity offered is chosen with its 选择, then a store and a product are picked
        // from their lists.
        device.tap("选择活动");
        device.tap("选择");
        device.tap("选择门店");
        device.tap("鄞州体验店");
        device.tap("选择产品");
        device.tap("嵌入式洗碗机 W3");
    }

    /** The live last created from the subscription, as the server stored it. */
    private static JsonObject created(BackendServer server) {
        // The loop does not stop at the first match, so the last stored live with the title wins;
        // it returns null when none has it.
        JsonObject created = null;
        for (JsonObject record : server.records("fss-center/api/open/live/v1.1/online")) {
            if (record.has("title") && "元旦焕新直播预告".equals(record.get("title").getAsString())) {
                created = record;
            }
        }
        return created;
    }

    private static String text(Device device, String target) {
        // The target must be a TextView, or the cast fails.
        return ((android.widget.TextView) device.find(target)).getText().toString();
    }
}
