package com.albelio.cloudmp.order;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.RouterActivity;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.SpHelper;
import server.BackendServer;

/**
 * What the order tests share: the shop assistant of order-data.json on the backend stand-in with
 * the goods, clues, orders and drafts of the store, and the ways in a signed-in user takes.
 */
final class OrderSupport {

    static final String USER = "13900000008";

    /**
     * A tall phone: the shared backend stand-in also holds the clues and orders of other parts'
     * tests, which the lists show before or among this user's.
     */
    static final String TALL = "h4000dp";

    /** The user's tools row stays out of the shared server: other parts keep their own. */
    private static final String TOOLS = "user-center/api/user";

    private static boolean seeded;

    private OrderSupport() {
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
                OrderSupport.class.getResourceAsStream("/order-data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * The session the sign-in leaves behind (token, profile and role menu), as the login screen
     * saves it.
     */
    static void signedIn(BackendServer server) throws IOException {
        JsonObject user = data().getAsJsonArray("users").get(0).getAsJsonObject();
        SpHelper.setGuide(true);
        SpHelper.setToken(server.tokenFor(USER));
        SpHelper.setUserInfo(GsonUtils.fromJson(user.getAsJsonObject("profile").toString(), MineResp.class));
        JsonObject menu = new JsonObject();
        for (JsonElement item : user.getAsJsonObject("menu").getAsJsonArray("menuList")) {
            menu.addProperty(item.getAsJsonObject().get("uri").getAsString(), true);
        }
        SpHelper.setMenu(menu.toString());
    }

    /** A screen the home tools open: RouterActivity with the route name the tool passes. */
    static Device open(String route) throws IOException {
        signedIn(server());
        RouterActivity.startFragment(RuntimeEnvironment.getApplication(), route);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Device device = new Device().start(intent);
        device.settle(1500);
        return device;
    }

    /** A screen opened with a target id, as a push message or another screen passes it. */
    static Device open(String route, String targetId) throws IOException {
        signedIn(server());
        RouterActivity.startFragmentWithArg(RuntimeEnvironment.getApplication(), route, targetId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Device device = new Device().start(intent);
        device.settle(1500);
        return device;
    }

    /** Tool 8 "订单录入" with the clue 王先生 picked and one 顶吸油烟机 taken to the order form. */
    static Device orderForm() throws IOException {
        Device device = open("ClueOrderEntryFragment");
        device.tap("选择线索");
        device.tap("王先生");
        device.tap("吸油烟机");
        device.tap("#add");
        device.tap("去下单");
        return device;
    }

    static JsonObject record(BackendServer server, String controller, String id) {
        for (JsonObject record : server.records(controller)) {
            if (record.has("id") && id.equals(record.get("id").getAsString())) {
                return record;
            }
        }
        return null;
    }

    /** The records of a controller that have this field with this value. */
    static List<JsonObject> records(BackendServer server, String controller, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : server.records(controller)) {
            if (record.has(field) && !record.get(field).isJsonNull() && value.equals(record.get(field).getAsString())) {
                found.add(record);
            }
        }
        return found;
    }

    static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }
}
