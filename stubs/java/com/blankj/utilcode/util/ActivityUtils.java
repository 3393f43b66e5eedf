// Stand-in for AndroidUtilCode (com.blankj:utilcode) ActivityUtils: starts, finds and finishes activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Activity getTopActivity() {
        for (int i = Utils.ACTIVITY_LIST.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITY_LIST.get(i);
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }

    public static void startActivity(final Class<? extends Activity> clz) {
        Context context = getTopActivityOrApp();
        startActivity(context, new Intent(context, clz));
    }

    public static void startActivity(final Intent intent) {
        startActivity(getTopActivityOrApp(), intent);
    }

    public static void startActivityForResult(final Activity activity,
                                              final Class<? extends Activity> clz,
                                              final int requestCode) {
        activity.startActivityForResult(new Intent(activity, clz), requestCode);
    }

    public static void finishActivity(final Class<? extends Activity> clz) {
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITY_LIST);
        for (Activity activity : activities) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    private static void startActivity(final Context context, final Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Context getTopActivityOrApp() {
        Activity top = getTopActivity();
        return top == null ? Utils.getApp() : top;
    }
}
