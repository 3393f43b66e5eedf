package com.albelio.cloudmp.widgets;

import com.albelio.cloudmp.Device;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import app.model.SpHelper;
import server.BackendServer;

/**
 * What the widget tests share: the backend stand-in filled from
 * src/test/resources/widgets/widgets-data.json (the file the runs use too), and a phone on which
 * the store manager signed in before.
 */
final class WidgetsSupport {

    static final String USER = "13600000001";
    static final String DATA = "src/test/resources/widgets/widgets-data.json";

    private static boolean loaded;

    private WidgetsSupport() {
    }

    static BackendServer server() throws IOException {
        BackendServer server = BackendServer.shared();
        if (!loaded) {
            loaded = true;
            server.load(new File(DATA));
        }
        return server;
    }

    /** The launcher on a phone that has been signed in before: splash, then the main screen. */
    static Device launchSignedIn() throws IOException {
        return launchSignedIn(USER);
    }

    /** The launcher on a phone on which this user has signed in before. */
    static Device launchSignedIn(String user) throws IOException {
        BackendServer server = server();
        freshPhone();
        SpHelper.setGuide(true);
        SpHelper.setFirstLogin(false);
        SpHelper.setToken(server.tokenFor(user));
        Device device = new Device().launch();
        device.settle(3000);
        return device;
    }

    /** The launcher on a phone that has seen the guide, then the password sign-in. */
    static Device signIn(String phone, String password) throws IOException {
        server();
        freshPhone();
        SpHelper.setGuide(true);
        Device device = new Device().launch();
        device.settle(2500);
        return device.signInWithPassword(phone, password);
    }

    /**
     * A phone as new: the utility library keeps its preference stores (the session, the user) and
     * its list of open activities in statics, which outlive the Application that each test gets.
     */
    static void freshPhone() {
        try {
            for (String[] f : new String[][]{{"SPUtils", "SP_UTILS_MAP"}, {"Utils", "ACTIVITY_LIST"}}) {
                Field field = Class.forName("com.blankj.utilcode.util." + f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else {
                    ((Collection<?>) value).clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets about this many seconds of wall time pass (timers on RxJava's io threads run on it). */
    static void waitSeconds(Device device, int seconds) {
        // settle() sleeps a fifth of the simulated time
        device.settle(seconds * 5000L);
    }

    static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }
}
