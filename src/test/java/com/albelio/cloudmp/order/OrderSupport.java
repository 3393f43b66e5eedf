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

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model.SpHelper;
import server.BackendServer;

/**
 * What the order tests share: the shop assistant of order-data.json on the backend stand-in with
 * the goods, clues, orders and drafts of the store, and the ways in a signed-in user takes.
 */
final class OrderSupport {

    static final String USER = "13900000008";

    /** A tall phone: the lists show the store's orders, and those the tests add, all at once. */
    static final String TALL = "h4000dp";

    /**
     * A sandbox, and so a backend stand-in, of the order tests' own (an instrumented package of
     * their own): the stand-in's lists keep the records that lack a filter's field, so the orders
     * here would show in other parts' order lists (a company's orders), and theirs here.
     */
    static final String SANDBOX = "com.albelio.cloudmp.order.sandbox";

    private static boolean seeded;

    private OrderSupport() {
    }

    static BackendServer server() throws IOException {
        BackendServer server = BackendServer.shared();
        if (!seeded) {
            seeded = true;
            server.load(new File("src/test/resources/order-data.json"));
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

    /** The launcher with the session of a signed-in user: splash, then the main screen. */
    static Device launch() throws IOException {
        signedIn(server());
        Device device = new Device().launch();
        device.settle(3000);
        return device;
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
