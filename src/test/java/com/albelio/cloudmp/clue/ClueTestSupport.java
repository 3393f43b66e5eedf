package com.albelio.cloudmp.clue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.RouterActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.model.SpHelper;
import server.BackendServer;

/**
 * What the clue tests share: the backend stand-in filled from src/test/resources/clue/clue-data.json
 * (the same file the runs use), a phone that has seen the guide, the store manager's sign-in, and
 * the ways a user reaches the clue screens. The clue test classes run with native graphics: that
 * gives them a Robolectric sandbox of their own, hence their own backend stand-in (not the one that
 * the other parts' tests of the JVM fill with their records) and their own app statics.
 */
final class ClueTestSupport {

    /** A common phone screen, tall enough for a few list rows. */
    static final String PHONE = "w360dp-h780dp";
    static final String USER = "13800000011";
    static final String PASSWORD = "secret1";
    static final String CLUES = "marketing-center/api/salesLeadsBusiness";

    private static boolean loaded;

    private ClueTestSupport() {
    }

    static BackendServer server() throws IOException {
        BackendServer server = BackendServer.shared();
        if (!loaded) {
            loaded = true;
            server.load(new File("src/test/resources/clue/clue-data.json"));
        }
        return server;
    }

    /** The launcher on a phone that has seen the guide, then a password sign-in as the store manager. */
    static Device launch() throws IOException {
        return launch(USER);
    }

    /** The launcher, then a password sign-in as this user of the data file (password secret1). */
    static Device launch(String user) throws IOException {
        server();
        // the preference stores outlive each test's Application: a session saved by an earlier
        // test would skip the sign-in
        SpHelper.clearSession();
        SpHelper.setGuide(true);
        Device device = new Device().launch();
        device.settle(2500);
        return device.signInWithPassword(user, PASSWORD);
    }

    /** The launcher, then the clue tab of the bottom bar. */
    static Device clueTab() throws IOException {
        return clueTab(USER);
    }

    /** The launcher as this user, then the clue tab of the bottom bar. */
    static Device clueTab(String user) throws IOException {
        Device device = launch(user);
        device.tap("线索");
        device.settle(1500);
        return device;
    }

    /** A RouterActivity page, opened with the route name and extras the app itself passes. */
    static Device route(String name, String arg, boolean flag) throws IOException {
        Device device = launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class);
        intent.putExtra("param1", name);
        intent.putExtra("param2", arg);
        intent.putExtra("param3", flag);
        intent.putExtra("param4", "");
        intent.putExtra("param5", false);
        device.start(intent);
        device.settle(1500);
        return device;
    }

    /** Presses the keyboard's search key in a field, as a user ends a search. */
    static void search(Device device, String target, String text) {
        device.type(target, text);
        View field = device.find(target);
        ((EditText) field).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.settle(1500);
    }

    /** Taps the view ("#idName" or its text) in the list row that shows the other text, as a finger would. */
    static void tapInRow(Device device, String rowText, String target) {
        View row = row(device, rowText);
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, target, View.FIND_VIEWS_WITH_TEXT);
        if (target.startsWith("#")) {
            found.add(row.findViewById(row.getResources().getIdentifier(target.substring(1), "id", row.getContext().getPackageName())));
        }
        int[] at = new int[2];
        found.get(0).getLocationOnScreen(at);
        float x = at[0] + found.get(0).getWidth() / 2f;
        float y = at[1] + found.get(0).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        device.settle(1500);
    }

    /** Whether the list row that shows the one text also shows the other (whole or part), visibly. */
    static boolean rowShows(Device device, String rowText, String text) {
        ArrayList<View> found = new ArrayList<>();
        row(device, rowText).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Whether the view that shows the one text lies above the one that shows the other (list rows in their order). */
    static boolean above(Device device, String upper, String lower) {
        int[] up = new int[2];
        int[] down = new int[2];
        device.find(upper).getLocationOnScreen(up);
        device.find(lower).getLocationOnScreen(down);
        return up[1] < down[1];
    }

    /** The list row that shows the text. */
    private static View row(Device device, String rowText) {
        View row = device.find(rowText);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The picker's camera (拍照 under the form's +) takes a picture. */
    static void takePhoto(Device device) throws IOException {
        File picture = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        device.tap("+");
        device.tap("拍照");
        device.photo(picture.getPath());
    }

    static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    static JsonObject record(BackendServer server, String controller, String id) {
        List<JsonObject> records = server.records(controller);
        for (JsonObject r : records) {
            if (r.has("id") && id.equals(r.get("id").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
