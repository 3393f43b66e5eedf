package com.albelio.cloudmp;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Bugly (robolectric.properties): its crash service is not here, so crash
 * reporting is not started. Started, it ends the JVM on any uncaught exception and dials its
 * servers.
 */
@Implements(CrashReport.class)
public class ShadowCrashReport {

    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
    }

    @Implementation
    protected static void putUserData(Context context, String key, String value) {
    }
}
