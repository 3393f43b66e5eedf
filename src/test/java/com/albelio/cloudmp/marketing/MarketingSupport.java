package com.albelio.cloudmp.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.albelio.cloudmp.Device;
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

import server.BackendServer;

/**
 * What the marketing, report and live tests share: the store manager of marketing-data.json on
 * the backend stand-in with activities, sign-ups, rankings, targets, reports and lives, and the
 * ways in a signed-in user takes (the login screen, or the route name the app passes).
 */
final class MarketingSupport {

    static final String USER = "13700000001";
    static final String PASSWORD = "secret1";

    /** The user's tools row stays out of the shared server: other parts keep their own. */
    private static final String TOOLS = "user-center/api/user";

    private static boolean seeded;

    private MarketingSupport() {
    }

    static BackendServer server() throws IOException {
        BackendServer server = BackendServer.shared();
        if (!seeded) {
            seeded = true;
            JsonObject data = data();
            for (JsonElement user : data.getAsJsonArray("users")) {
                server.addUser(user.getAsJsonObject());
            }
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("records").entrySet()) {
                if (!e.getKey().equals(TOOLS)) {
                    for (JsonElement record : e.getValue().getAsJsonArray()) {
                        server.put(e.getKey(), record.getAsJsonObject());
                    }
                }
            }
        }
        return server;
    }

    private static JsonObject data() throws IOException {
        try (Reader in = new InputStreamReader(
                MarketingSupport.class.getResourceAsStream("/marketing-data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** From the launcher through the password login to the main screen. */
    static Device signIn() throws IOException {
        server();
        freshPhone();
        app.model.SpHelper.setGuide(true);
        Device device = new Device().launch();
        device.settle(2500);
        device.tap("#tv_pwd_login");
        device.type("#et_phone", USER);
        device.type("#et_password", PASSWORD);
        device.tap("#btn_login");
        device.settle(2000);
        return device;
    }

    /** A screen the app opens through RouterActivity, by the route name the app passes. */
    static Device route(Device device, String name, String arg) {
        com.albelio.cloudmp.ui.RouterActivity.startFragmentWithArg(RuntimeEnvironment.getApplication(), name, arg);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        device.start(intent);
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

    /** Taps the row at this position of the first visible list with the given id. */
    static void tapRow(Device device, String listId, int position) {
        RecyclerView list = (RecyclerView) device.find(listId);
        View row = list.getChildAt(position);
        row.performClick();
        device.settle(1500);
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
