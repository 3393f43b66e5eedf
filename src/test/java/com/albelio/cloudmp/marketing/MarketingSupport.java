package com.albelio.cloudmp.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.model.resp.MineResp;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import app.model.SpHelper;
import server.BackendServer;

/**
 * What the marketing, report and live tests share: the store manager of marketing-data.json on
 * the backend stand-in with activities, sign-ups, rankings, targets, reports and lives, and the
 * ways in a signed-in user takes (the login screen, or the route name the app passes).
 */
final class MarketingSupport {

    static final String USER = "13700000001";
    private static boolean seeded;

    private MarketingSupport() {
    }

    static BackendServer server() throws IOException {
        BackendServer server = BackendServer.shared();
        if (!seeded) {
            seeded = true;
            // the records the reports count, as far from today as from the data's day (rankings' past 7 days; those of its day lie
            // in today's month; the calendar's ranges hold the same of them), and the targets' months moved on by as many months
            server.load(Device.dated(data(), "marketing-center/api/salesLeadsBusiness", "oms-center/api/decOrder",
                    "marketing-center/api/cluesFollowUpBusiness", "data-center/api/completeData", "data-center/api/completeData#QueryRecord",
                    "data-center/api/tMarketDateInfo"));
        }
        return server;
    }

    private static JsonObject data() throws IOException {
        try (Reader in = new InputStreamReader(
                MarketingSupport.class.getResourceAsStream("/marketing-data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The session the sign-in leaves behind (token, profile and role menu), as the login screen saves it. */
    static void signedIn(BackendServer server) throws IOException {
        JsonObject user = data().getAsJsonArray("users").get(0).getAsJsonObject();
        freshPhone();
        SpHelper.setGuide(true);
        SpHelper.setToken(server.tokenFor(USER));
        SpHelper.setUserInfo(GsonUtils.fromJson(user.getAsJsonObject("profile").toString(), MineResp.class));
        JsonObject menu = new JsonObject();
        for (JsonElement item : user.getAsJsonObject("menu").getAsJsonArray("menuList")) {
            menu.addProperty(item.getAsJsonObject().get("uri").getAsString(), true);
        }
        SpHelper.setMenu(menu.toString());
    }

    /** From the launcher, signed in, to the main screen. */
    static Device launch() throws IOException {
        signedIn(server());
        Device device = new Device().launch();
        device.settle(2000);
        return device;
    }

    /** Signed in, a screen the app opens through RouterActivity by the route name it passes. */
    static Device route(String name, String arg) throws IOException {
        signedIn(server());
        com.albelio.cloudmp.ui.RouterActivity.startFragmentWithArg(RuntimeEnvironment.getApplication(), name, arg);
        return follow();
    }

    /** Starts the Activity that the app has just asked for, as Android would. */
    static Device follow() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Device device = new Device().start(intent);
        device.settle(1500);
        return device;
    }

    /**
     * A phone as new: the utility library keeps its preference stores and its list of open
     * activities in statics, which outlive the Application that each test gets.
     */
    static void freshPhone() {
        try {
            clearStatic(Class.forName("com.blankj.utilcode.util.SPUtils"), "SP_UTILS_MAP");
            clearStatic(Class.forName("com.blankj.utilcode.util.Utils"), "ACTIVITY_LIST");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatic(Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        if (value instanceof Map) {
            ((Map<?, ?>) value).clear();
        } else if (value instanceof java.util.Collection) {
            ((java.util.Collection<?>) value).clear();
        }
    }

    /** A finger's tap on the row at this position of the list found by "#idName" (rows react to touches only). */
    static void tapRow(Device device, String list, int position) {
        press(((RecyclerView) device.find(list)).getChildAt(position));
        device.settle(1500);
    }

    /** A finger's tap at the view's centre, before the device follows what it starts. */
    static void press(View row) {
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static JsonObject record(BackendServer server, String controller, String id) {
        List<JsonObject> records = server.records(controller);
        for (JsonObject record : records) {
            if (record.has("id") && id.equals(record.get("id").getAsString())) {
                return record;
            }
        }
        return null;
    }

    static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }
}
