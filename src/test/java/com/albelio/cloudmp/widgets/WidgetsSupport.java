package com.albelio.cloudmp.widgets;

import com.albelio.cloudmp.Device;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.model.SpHelper;
import server.BackendServer;

/**
 * What the widget tests share: the backend stand-in filled from
 * src/test/resources/widgets/widgets-data.json (the file the runs use too), and a phone on which
 * the store manager signed in before.
 */
final class WidgetsSupport {

    static final String USER = "13600000001";

    private static boolean loaded;

    private WidgetsSupport() {
    }

    static BackendServer server() throws IOException {
        BackendServer server = BackendServer.shared();
        if (!loaded) {
            loaded = true;
            server.load(new File("src/test/resources/widgets/widgets-data.json"));
        }
        return server;
    }

    /** The launcher on a phone that has been signed in before: splash, then the main screen. */
    static Device launchSignedIn() throws IOException {
        BackendServer server = server();
        SpHelper.setGuide(true);
        SpHelper.setFirstLogin(false);
        SpHelper.setToken(server.tokenFor(USER));
        Device device = new Device().launch();
        device.settle(3000);
        return device;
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
