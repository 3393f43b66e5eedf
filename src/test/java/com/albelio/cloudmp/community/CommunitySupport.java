package com.albelio.cloudmp.community;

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
 * What the community tests share: the store manager of community-data.json on the backend
 * stand-in (two community stores, customers, members, service and points orders, point audits,
 * lottery records and addresses), and the ways in a user takes.
 */
final class CommunitySupport {

    static final String USER = "13900000077";
    static final String PASSWORD = "comm1234";

    private static boolean seeded;

    private CommunitySupport() {
    }

    static BackendServer server() throws IOException {
        BackendServer server = BackendServer.shared();
        if (!seeded) {
            seeded = true;
            server.load(new File("src/test/resources/community-data.json"));
        }
        return server;
    }

    private static JsonObject data() throws IOException {
        try (Reader in = new InputStreamReader(
                CommunitySupport.class.getResourceAsStream("/community-data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** From the launcher through the password sign-in to the home screen. */
    static Device signIn() throws IOException {
        server();
        // A session saved by an earlier test would skip the login screen.
        SpHelper.clearSession();
        SpHelper.setGuide(true);
        Device device = new Device().launch();
        device.settle(2500);
        return device.signInWithPassword(USER, PASSWORD);
    }

    /** The session a sign-in leaves behind: token, profile and role menu. */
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

    /**
     * Tool 15 "社区服务": the route name the tool grid passes to RouterActivity. The warning about
     * orders waiting over 24 hours is acknowledged.
     */
    static Device openCommunityHome() throws IOException {
        signedIn(server());
        RouterActivity.startFragment(RuntimeEnvironment.getApplication(), "CommunityHomeFragment");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Device device = new Device().start(intent);
        device.settle(2500);
        if (device.shows("我知道了")) {
            device.tap("我知道了");
        }
        return device;
    }

    /** The records stored under a controller whose field has the value. */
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
