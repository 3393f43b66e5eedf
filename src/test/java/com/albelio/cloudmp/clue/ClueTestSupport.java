package com.albelio.cloudmp.clue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.RouterActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.model.SpHelper;
import server.BackendServer;

/**
 * What the clue tests share: the backend stand-in filled from src/test/resources/clue/clue-data.json
 * (the same file the runs use), a phone on which the store manager signed in before, and the ways
 * a user reaches the clue screens.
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
        server();
        SpHelper.setGuide(true);
        Device device = new Device().launch();
        device.settle(2500);
        device.tap("密码登录");
        device.type("#et_phone", USER);
        device.type("#et_password", PASSWORD);
        device.tap("#btn_login");
        device.settle(2500);
        return device;
    }

    /** The launcher, then the clue tab of the bottom bar. */
    static Device clueTab() throws IOException {
        Device device = launch();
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
