package com.albelio.cloudmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.jpush.MyJPushReceiver;
import com.albelio.cloudmp.ui.Html5Activity;
import com.albelio.cloudmp.ui.RouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.SpHelper;
import cn.jpush.android.api.NotificationMessage;
import server.BackendServer;

/** Jobs A3, A8 and N1: a tapped push opens its page, the update prompt, the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class PushAndWebTest {

    @Test
    public void tappedFeedbackPushOpensItsMessages() throws Exception {
        Device device = CoreTestSupport.signIn(CoreTestSupport.server());
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"skipType\":\"2\",\"skip\":\"11\",\"msgGenreCode\":\"background_feedback\"}";
        new MyJPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        device.settle(1500);

        assertTrue(device.screen(), device.activity() instanceof RouterActivity);
        assertTrue(device.screen(), device.shows("操作反馈"));
        assertTrue(device.screen(), device.shows("反馈处理通知"));
    }

    @Test
    public void auditPushWithoutTheRightOnlyExplains() throws Exception {
        Device device = CoreTestSupport.signIn(CoreTestSupport.server());
        SpHelper.setMenu("{}");
        MyJPushReceiver.openTargetPage(device.activity(), "2", "1", "user_clues_audit_list");
        device.settle(500);

        assertEquals("当前账号角色没有审核权限，请联系管理员", CoreTestSupport.lastToast());
        assertTrue(device.screen(), !(device.activity() instanceof RouterActivity));
    }

    @Test
    public void newerVersionShowsTheUpdatePrompt() throws Exception {
        BackendServer server = CoreTestSupport.server();
        com.google.gson.JsonObject version = new com.google.gson.JsonObject();
        version.addProperty("id", 1);
        version.addProperty("platformType", "02");
        version.addProperty("channelType", "11");
        version.addProperty("versions", "99.0.0");
        version.addProperty("updateContent", "修复了若干问题");
        version.addProperty("way", "0");
        server.put("system-center/api/open/version", version);
        try {
            Device device = CoreTestSupport.openLogin();

            assertTrue(device.screen(), device.shows("版本更新"));
            assertTrue(device.screen(), device.shows("修复了若干问题"));
        } finally {
            server.put("system-center/api/open/version", emptyVersion());
        }
    }

    @Test
    public void webPageShowsItsTitle() throws Exception {
        CoreTestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Html5Activity.class)
                .putExtra("url", "about:blank")
                .putExtra("title", "销售漏斗");
        Device device = new Device().start(intent);

        assertTrue(device.screen(), device.shows("销售漏斗"));
    }

    /** A version record equal to none, so the later tests see no update. */
    private static com.google.gson.JsonObject emptyVersion() {
        com.google.gson.JsonObject version = new com.google.gson.JsonObject();
        version.addProperty("id", 1);
        version.addProperty("platformType", "02");
        version.addProperty("channelType", "11");
        version.addProperty("versions", "");
        return version;
    }
}
