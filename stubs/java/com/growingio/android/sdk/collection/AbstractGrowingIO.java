// Stand-in for the GrowingIO SDK (vds-android-agent) AbstractGrowingIO; the analytics service is not here, so nothing is sent.
package com.growingio.android.sdk.collection;

import android.support.v4.app.Fragment;

public abstract class AbstractGrowingIO {

    static GrowingIO sInstance;

    /** The started instance; before startWithConfiguration, one that records nothing. */
    public static GrowingIO getInstance() {
        synchronized (AbstractGrowingIO.class) {
            if (sInstance == null) {
                sInstance = new GrowingIO(new Configuration());
            }
            return sInstance;
        }
    }

    public AbstractGrowingIO track(String eventId) {
        return this;
    }

    public AbstractGrowingIO setPageName(Fragment fragment, String name) {
        return this;
    }
}
