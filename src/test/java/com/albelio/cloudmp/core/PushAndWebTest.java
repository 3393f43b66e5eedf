package com.albelio.cloudmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.jpush.MyJPushReceiver;
import com.albelio.cloudmp.ui.Html5Activity;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.RouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.SpHelper;
import cn.jpush.android.api.NotificationMessage;
import server.BackendServer;

/** A tapped push opens its page, the update prompt, the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class PushAndWebTest {

    @Test
    public void tappedFeedbackPushOpensItsMessages() throws Exception {
        Device device = CoreTestSupport.signIn(CoreTestSupport.server());
        // a push that names no page (skipType 1, no msgGenreCode) leaves the app as it is
        device.push(0, "{\"skipType\":\"1\"}", true);
        assertTrue(device.screen(), device.activity() instanceof MainActivity);
        device.push(0, "{\"skipType\":\"2\",\"skip\":\"11\",\"msgGenreCode\":\"background_feedback\"}", true);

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
        version.addProperty("way", "1");
        version.addProperty("skipUrl", "dl.example/cloudmp.apk");
        server.put("system-center/api/open/version", version);
        try {
            Device device = CoreTestSupport.openLogin();

            assertTrue(device.screen(), device.shows("版本更新"));
            assertTrue(device.screen(), device.shows("修复了若干问题"));
            // a forced update has no cancel; its address gets a scheme when it lacks one
            assertTrue(device.screen(), !device.shows("取消"));
            device.tap("前往更新");
            Intent browser = device.startedIntents().get(device.startedIntents().size() - 1);
            assertEquals("http://dl.example/cloudmp.apk", browser.getDataString());
        } finally {
            server.put("system-center/api/open/version", emptyVersion());
        }
    }

    @Test
    public void newerVersionInAnAnswerShowsTheUpdatePrompt() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Device device = CoreTestSupport.signIn(server);
        com.google.gson.JsonObject version = emptyVersion();
        version.addProperty("versions", "99.0.1");
        version.addProperty("way", "2");
        version.addProperty("updateContent", "新增日程提醒");
        server.put("system-center/api/open/version", version);
        try {
            device.tap("线索");

            assertTrue(device.screen(), device.shows("新增日程提醒"));
            assertTrue(device.screen(), device.shows("取消"));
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

    @Test
    public void arrivedPushPlaysTheSoundOfItsBuilder() throws Exception {
        CoreTestSupport.server();
        NotificationMessage message = new NotificationMessage();
        message.notificationBuilderId = 2;
        android.media.SoundPool pool = app.model.SoundPlayer.getInstance().soundPool;
        org.robolectric.Shadows.shadowOf(pool).clearPlayed();
        new MyJPushReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), message);

        // builder 2 is the success sound, raw resource 2131689475 in the player
        assertTrue(org.robolectric.Shadows.shadowOf(pool).wasResourcePlayed(2131689475));
        assertTrue(!org.robolectric.Shadows.shadowOf(pool).wasResourcePlayed(2131689477));
    }

    @Test
    public void pageBridgesCloseThePageAndLogOut() throws Exception {
        Device device = CoreTestSupport.signIn(CoreTestSupport.server());
        Html5Activity.start(device.activity(), "about:blank", "销售漏斗");
        device.settle(1000);
        Html5Activity page = (Html5Activity) device.activity();
        android.webkit.WebView web = webView(page.getWindow().getDecorView());
        ((com.albelio.cloudmp.bean.CloseNpsJs) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("closeFunc")).closeNps();
        device.settle(500);
        assertTrue(device.screen(), page.isFinishing());

        Html5Activity.start(device.activity(), "about:blank", "销售漏斗");
        device.settle(1000);
        web = webView(device.activity().getWindow().getDecorView());
        ((com.albelio.cloudmp.bean.H5LogoutJs) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("logoutByH5Func")).logout("登录已失效，请重新登录");
        device.settle(1000);
        assertTrue(device.screen(), device.activity() instanceof com.albelio.cloudmp.ui.login.LoginActivity);
        assertTrue(SpHelper.getToken() == null || SpHelper.getToken().isEmpty());
    }

    @Test
    public void pageBridgesSaveAPictureAndShareADownloadedFile() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Device device = CoreTestSupport.signIn(server);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Html5Activity.start(device.activity(), "about:blank", "上门设计");
        device.settle(1000);
        android.webkit.WebView web = webView(device.activity().getWindow().getDecorView());
        ((com.albelio.cloudmp.bean.DesignToolJs) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("designToolFunc"))
                .saveToLocal("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
        device.settle(2000);
        assertTrue(CoreTestSupport.lastToast(), CoreTestSupport.lastToast().startsWith("图片已保存至"));

        // a file on the image host (the backend stand-in serves it), as an upload leaves it
        okhttp3.RequestBody file = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "plan.pdf", okhttp3.RequestBody.create(okhttp3.MediaType.get("application/pdf"), "PDF"))
                .build();
        String body = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + "file-center/api/open/upload").post(file).build()).execute().body().string();
        String url = com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data").get(0).getAsString()
                .replace(server.url(), "https://images.example/");
        ((com.albelio.cloudmp.bean.DownloadJs) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("downloadFunc")).shareFile(url);
        device.settle(2000);
        Intent chooser = device.startedIntents().get(device.startedIntents().size() - 1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)), share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void pageBridgeScansACardAndHandsItsCodeToThePage() throws Exception {
        Device device = CoreTestSupport.signIn(CoreTestSupport.server());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Html5Activity.start(device.activity(), "about:blank", "券码核销");
        device.settle(1000);
        android.webkit.WebView web = webView(device.activity().getWindow().getDecorView());
        ((com.albelio.cloudmp.bean.CardWriteOffJs) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("cardWriteOffFunc")).toScanPage();
        device.settle(1000);
        assertTrue(device.screen(), device.activity() instanceof com.uuzuche.lib_zxing.activity.CaptureActivity);

        device.activity().setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "CARD-001"));
        device.activity().finish();
        device.settle(1000);
        assertEquals("javascript:onScanResult(\"CARD-001\")", org.robolectric.Shadows.shadowOf(web).getLastEvaluatedJavascript());
    }

    private static android.webkit.WebView webView(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
