package com.albelio.cloudmp.interior;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.RouterActivity;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.model.SpHelper;
import server.BackendServer;

/**
 * What the interior tests share: the channel manager of interior-data.json on the backend
 * stand-in with the companies, referrers, designers and their clues, orders and follow-ups, and
 * the way in a signed-in user takes.
 */
final class InteriorSupport {

    private static boolean seeded;

    private InteriorSupport() {
    }

    static BackendServer server() throws IOException {
        BackendServer server = BackendServer.shared();
        if (!seeded) {
            seeded = true;
            server.load(new File("src/test/resources/interior-data.json"));
        }
        return server;
    }

    /**
     * The session the sign-in leaves behind (token, profile and role menu), as the login screen
     * saves it.
     */
    static void signedIn(BackendServer server) throws IOException {
        signedIn(server, user());
    }

    /** As signedIn, for this user of the stand-in. */
    private static void signedIn(BackendServer server, JsonObject user) {
        SpHelper.setGuide(true);
        SpHelper.setToken(server.tokenFor(user.get("username").getAsString()));
        SpHelper.setUserInfo(GsonUtils.fromJson(user.getAsJsonObject("profile").toString(), MineResp.class));
        JsonObject menu = new JsonObject();
        for (JsonElement item : user.getAsJsonObject("menu").getAsJsonArray("menuList")) {
            menu.addProperty(item.getAsJsonObject().get("uri").getAsString(), true);
        }
        SpHelper.setMenu(menu.toString());
    }

    /** The data file's user, the channel manager. */
    static JsonObject user() throws IOException {
        try (Reader in = new InputStreamReader(
                InteriorSupport.class.getResourceAsStream("/interior-data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("users").get(0).getAsJsonObject();
        }
    }

    /** Tool 13 "引流渠道": the route name the tool grid passes to RouterActivity. */
    static Device openChannelHome() throws IOException {
        return openChannelHome(user());
    }

    /** Tool 13 "引流渠道", signed in as this user of the stand-in. */
    static Device openChannelHome(JsonObject user) throws IOException {
        return open("InteriorCompanyHomeFragment", 1500, user);
    }

    /** Tool 7 "新增线索": the route name the tool grid passes to RouterActivity. */
    static Device addClue() throws IOException {
        return open("ClueAddFragment", 2000, user());
    }

    /** The screen of a route the tool grid opens, signed in, after the given milliseconds. */
    private static Device open(String route, long settle, JsonObject user) throws IOException {
        signedIn(server(), user);
        RouterActivity.startFragment(RuntimeEnvironment.getApplication(), route);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Device device = new Device().start(intent);
        device.settle(settle);
        return device;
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

    /** Picks an option of the form's select row that the title names. */
    static void choose(Device device, String title, String option) {
        ((View) device.find(title).getParent()).findViewById(com.albelio.cloudmp.R.id.value).performClick();
        device.settle(1000);
        device.tap(option);
        device.tap("确定");
    }

    /** The text of the clue form's 引流来源 row. */
    static String referral(Device device) {
        return ((TextView) device.find("#et_code_customServiceId")).getText().toString();
    }

    static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    private static int count(View view, String text) {
        if (!view.isShown()) {
            return 0;
        }
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    /** How many shown text views in the list row that shows this text read exactly the other text. */
    static int countInRow(Device device, String rowText, String text) {
        View row = device.find(rowText);
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return count(row, text);
    }

    /**
     * Whether a row of the list found by "#idName" shows the text once scrolled into sight: other
     * parts' records on the shared server may come first.
     */
    static boolean listShows(Device device, String list, String text) {
        RecyclerView view = (RecyclerView) device.find(list);
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            view.scrollToPosition(i);
            device.settle(100);
            if (device.shows(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text inside the list row that shows the row text, as a finger would. */
    static void tapInRow(Device device, String rowText, String text) {
        View row = device.find(rowText);
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View target = find(row, text);
        if (target == null) {
            throw new AssertionError("no \"" + text + "\" in the row of \"" + rowText + "\"\n" + device.screen());
        }
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        device.settle(1500);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text inside the view found by "#idName" (a tab bar), as Device.tap does. */
    static void tapWithin(Device device, String container, String text) {
        View target = find(device.find(container), text);
        if (target == null) {
            throw new AssertionError("no \"" + text + "\" in " + container + "\n" + device.screen());
        }
        View clickable = target;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        device.settle(1500);
    }
}
