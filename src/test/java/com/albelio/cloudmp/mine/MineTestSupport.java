package com.albelio.cloudmp.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.albelio.cloudmp.Device;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the mine tests share: the backend stand-in filled from the mine data file (a store
 * manager who may sign in, with the field tools in the menu), and the walk from the launcher to
 * the main screen.
 */
final class MineTestSupport {

    static final String PHONE = "13900000001";
    static final String PASSWORD = "mine123";

    private static boolean loaded;

    private MineTestSupport() {
    }

    static BackendServer server() throws IOException {
        BackendServer server = BackendServer.shared();
        if (!loaded) {
            loaded = true;
            server.load(new File("src/test/resources/mine-data.json"));
        }
        return server;
    }

    /** From the launcher through the password login to the main screen. */
    static Device signIn() throws IOException {
        server();
        // the phone was told of the data file's newer version (3.3.0) before, so no answer prompts for it
        app.model.SpHelper.setNewVersion("3.3.0");
        Device device = new Device().launch();
        device.settle(2500);
        // a session kept from before opens the main screen straight away
        if (device.shows("#tv_pwd_login")) {
            device.signInWithPassword(PHONE, PASSWORD);
        }
        return device;
    }

    /** Signed in, then 账号 > 工具 > the named tool. */
    static Device openTool(String name) throws IOException {
        Device device = openMine();
        device.tap("#line_tools");
        device.tap(name);
        device.settle(1500);
        return device;
    }

    /** Signed in, then the 账号 tab. */
    static Device openMine() throws IOException {
        Device device = signIn();
        device.tap("账号");
        device.settle(1000);
        return device;
    }

    /** Runtime permissions the user has allowed. */
    static void allow(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Closes every Activity the device still holds, top first, as leaving the app would, so that
     * screens of one test no longer listen for events of the next.
     */
    @SuppressWarnings("unchecked")
    static void close(Device device) {
        if (device == null) {
            return;
        }
        try {
            java.lang.reflect.Field field = Device.class.getDeclaredField("stack");
            field.setAccessible(true);
            java.util.List<org.robolectric.android.controller.ActivityController<?>> stack =
                    (java.util.List<org.robolectric.android.controller.ActivityController<?>>) field.get(device);
            for (int i = stack.size() - 1; i >= 0; i--) {
                try {
                    stack.get(i).pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // already paused or stopped
                }
            }
            stack.clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    /** The shown fragment of this type in the top Activity, child fragments included. */
    static <T> T fragment(Device device, Class<T> type) {
        T found = find(((FragmentActivity) device.activity()).getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + "\n" + device.screen());
        }
        return found;
    }

    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
