/*
 * Sets up the app's global libraries once at application start. A static block registers the
 * default refresh header and footer before any SmartRefreshLayout is built. onCreate then sets up
 * push, Glide's view tag, the utility, log and toast settings, crash reporting, popup defaults,
 * the QR scanner display, analytics and the WeChat API, in that order.
 */
package com.albelio.cloudmp.base;

import android.app.Application;
import android.app.Notification;
import android.graphics.Color;
import android.view.Gravity;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.R;
import com.bumptech.glide.request.target.ViewTarget;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import app.model.SoundPlayer;
import com.lxj.xpopup.XPopup;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class App extends Application {

    static {
        // The two ids set the header's primary and accent colors; the footer's icon size is set to
        // 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(2131099817, 2131099734);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20.0f));
    }

    public final void initCrashReport() {
        String packageName = getPackageName();
        String processName = ProcessUtils.getCurrentProcessName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Crash reports are uploaded only from the main process, whose name equals the package
        // name; a process whose name can't be read is also allowed.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // The false argument turns off the crash library's debug mode.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public final void initPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(App.this);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(App.this);
        builder.statusBarDrawable = 2131623936;
        // 设置为自动消失和呼吸灯闪烁
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        // 设置为铃声、震动、呼吸灯闪烁都要
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        // The builder is registered under id 1, so notifications that name that id use these flags
        // and defaults.
        JPushInterface.setPushNotificationBuilder(1, builder);
        // Only the side effect of creating the singleton is wanted here; the instance returned is
        // dropped.
        SoundPlayer.getInstance();
    }

    public final void initWechat() {
        IWXAPI wechatApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // registerApp gets the same app id that was passed to createWXAPI.
        wechatApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPush();
        // Glide keeps its request under an id of its own, before any request: views it loads into carry the app's tags
        ViewTarget.setTagId(R.id.glide_custom_view_target_tag);
        // Utils.init stores the application, and it runs before the log and toast settings that
        // rely on it.
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(false);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);

        initCrashReport();
        XPopup.setAnimationDuration(100);
        XPopup.setShadowBgColor(Color.parseColor("#cc000000"));
        ZXingLibrary.initDisplayOpinion(this);
        GrowingIO.startWithConfiguration(this, new Configuration()
                .trackAllFragments()//全局开启页面自动化埋点
                .setTestMode(false)
                .setDebugMode(false));
        // The channel passed is s0011 and the last argument, the push secret, is left empty.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "s0011", UMConfigure.DEVICE_TYPE_PHONE, "");
        initWechat();
    }

}
