package com.albelio.cloudmp.core;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.model.SpHelper;
import server.BackendServer;

/**
 * What the core tests share: the backend stand-in, a user who may sign in, and the walk from the
 * launcher to the login screen.
 */
final class CoreTestSupport {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "secret1";
    /** A second user, whose password the forgotten-password test replaces. */
    static final String FORGETFUL_PHONE = "13800000002";
    /** A third user, whose password the change-password test replaces. */
    static final String CHANGING_PHONE = "13800000003";
    /** A clerk who picks the common tools. */
    static final String CATALOGUE_PHONE = "13800000006";
    /** A clerk with the rights to the web tools, who keeps the shared tools. */
    static final String TOOLS_PHONE = "13800000007";

    /** The users' subjects by phone: each user's tools record is their own, so no other part sees it. */
    private static final java.util.Map<String, String> SUBS = new java.util.LinkedHashMap<>();

    /** Set once the users are on the shared server, which lives as long as this class. */
    private static boolean seeded;

    private CoreTestSupport() {
    }

    static BackendServer server() throws IOException {
        freshPhone();
        BackendServer server = BackendServer.shared();
        if (!seeded) {
            seeded = true;
            JsonObject user = new JsonObject();
            user.addProperty("username", PHONE);
            user.addProperty("password", PASSWORD);
            user.addProperty("phone", PHONE);
            JsonObject profile = new JsonObject();
            profile.addProperty("name", "王店长");
            profile.addProperty("phone", PHONE);
            profile.addProperty("storeId", 7);
            user.add("profile", profile);
            JsonObject menu = new JsonObject();
            JsonArray menuList = new JsonArray();
            menuList.add(menuItem("tools_audit_cule"));
            menu.add("menuList", menuList);
            JsonArray roleList = new JsonArray();
            JsonObject role = new JsonObject();
            role.addProperty("name", "店长");
            roleList.add(role);
            menu.add("roleList", roleList);
            user.add("menu", menu);
            own(server.addUser(user));
            own(server.addUser(FORGETFUL_PHONE, "oldpass1"));
            own(server.addUser(CHANGING_PHONE, "oldpass1"));
            own(server.addUser(staff(CATALOGUE_PHONE, "赵顾问")));
            JsonObject tooled = staff(TOOLS_PHONE, "钱顾问");
            JsonObject rights = new JsonObject();
            JsonArray rightList = new JsonArray();
            rightList.add(menuItem("tools_order_report"));
            rightList.add(menuItem("tools_door_design"));
            rights.add("menuList", rightList);
            tooled.add("menu", rights);
            own(server.addUser(tooled));
        }
        seedHome(server);
        return server;
    }

    static final String MESSAGE_TYPES =
            "background_interaction,background_feedback,background_schedule,background_system";

    private static void own(JsonObject user) {
        SUBS.put(user.get("username").getAsString(), user.get("sub").getAsString());
    }

    /** The tools (ids such as "1,2,6") and the schedule card that the user's Home shows. */
    static void homeTools(BackendServer server, String phone, String ids) {
        JsonObject tools = new JsonObject();
        tools.addProperty("sub", SUBS.get(phone));
        tools.addProperty("isRefresh", "1");
        tools.addProperty("commonTools", ids);
        tools.addProperty("pageLayout", "[{\"id\":\"schedule\",\"flag\":\"1\"}]");
        server.put("user-center/api/user", tools);
    }

    /**
     * The home's ranking card of core-data.json for the first user: that file's user layout, its orders and the rule
     * by which the stand-in ranks them (its "counted").
     */
    static void rankings(BackendServer server) throws IOException {
        JsonObject part = coreData("counted", "oms-center/api/decOrder", "user-center/api/user");
        JsonObject tools = part.getAsJsonObject("records").remove("user-center/api/user").getAsJsonArray().get(0).getAsJsonObject();
        // the orders as far from today as from the data's day (the card's past 7 days)
        server.load(Device.dated(part, "oms-center/api/decOrder"));
        tools.remove("id");
        tools.addProperty("sub", SUBS.get(PHONE));
        server.put("user-center/api/user", tools);
    }

    /** A part of core-data.json: its declarations named (counted, picked) and the records of its tables named. */
    static JsonObject coreData(String... names) throws IOException {
        JsonObject data = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("src/test/resources/core-data.json")), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject part = new JsonObject();
        JsonObject records = new JsonObject();
        for (String name : names) {
            (data.has(name) ? part : records).add(name, data.has(name) ? data.get(name) : data.getAsJsonObject("records").get(name));
        }
        part.add("records", records);
        return part;
    }

    /** Signed in, then the home's message card: 消息列表. */
    static Device messageList(BackendServer server) throws IOException {
        Device device = signIn(server);
        device.settle(1000);
        touch(device, "#message");
        return device;
    }

    /**
     * The tools and home layout of each user, two feedback messages and, the newest, a customer
     * interaction. They are added anew for each test (no fixed ids).
     */
    static void seedHome(BackendServer server) {
        for (String phone : SUBS.keySet()) {
            homeTools(server, phone, "1,2,6");
        }

        String[][] messages = {{"反馈处理通知", "您提交的反馈已处理", "{\"skipType\":\"1\"}"},
                {"反馈回复", "客服已回复您的问题", "{\"skipType\":\"2\",\"msgGenreCode\":\"user_clues_audit_list\"}"},
                {"顾客交互", "新线索待跟进：李女士", "{\"skipType\":\"1\"}"}};
        for (String[] m : messages) {
            JsonObject message = new JsonObject();
            message.addProperty("msgType", m[0].equals("顾客交互") ? "background_interaction" : "background_feedback");
            message.addProperty("channelCode", "cloudManageApp");
            message.addProperty("title", m[0]);
            message.addProperty("content", m[1]);
            message.addProperty("sendMap", m[2]);
            server.put("msg-center/api/history", message);
        }
    }

    /** A clerk of store 7 who may sign in with the shared password. */
    static JsonObject staff(String phone, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("username", phone);
        user.addProperty("password", PASSWORD);
        user.addProperty("phone", phone);
        JsonObject profile = new JsonObject();
        profile.addProperty("name", name);
        profile.addProperty("phone", phone);
        profile.addProperty("storeId", 7);
        profile.addProperty("stationName", "店员");
        user.add("profile", profile);
        return user;
    }

    static JsonObject menuItem(String uri) {
        JsonObject item = new JsonObject();
        item.addProperty("uri", uri);
        item.addProperty("name", uri);
        return item;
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
        if (value instanceof java.util.Map) {
            ((java.util.Map<?, ?>) value).clear();
        } else if (value instanceof java.util.Collection) {
            ((java.util.Collection<?>) value).clear();
        }
    }

    /** From the launcher to the login screen, as on a phone that has seen the guide before. */
    static Device openLogin() {
        freshPhone();
        SpHelper.setGuide(true);
        Device device = new Device().launch();
        device.settle(2500);
        return device;
    }

    /** Signs in with the SMS code the server sent, from the login screen. */
    static Device signIn(BackendServer server) {
        return signIn(server, PHONE);
    }

    static Device signIn(BackendServer server, String phone) {
        Device device = openLogin();
        device.type("#et_phone", phone);
        device.tap("#tv_send_code");
        device.type("#et_code", server.sentCode(phone));
        device.tap("#btn_login");
        device.settle(2000);
        return device;
    }

    /**
     * Taps a view with a finger's touch (down, then up at its centre) rather than a click, for
     * the list rows whose taps are read from touches (the adapter's item and child clicks).
     */
    static void touch(Device device, String target) {
        touch(device, device.find(target));
    }

    static void touch(Device device, android.view.View view) {
        android.view.View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        device.settle(1500);
    }

    static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }
}
