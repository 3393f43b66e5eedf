// Stand-in for JPush's ActionIntentFactory: no JPush action service is here, so it makes no intent.
package cn.jpush.android.action;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.notify.DownloadEntry;

public class ActionIntentFactory {

    private static volatile ActionIntentFactory instance;

    public static ActionIntentFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (ActionIntentFactory.class) {
                if (instance == null) {
                    instance = new ActionIntentFactory();
                }
            }
        }
        return instance;
    }

    public Intent createIntent(DownloadEntry entry, String action) {
        return null;
    }
}
