// Stand-in for the GrowingIO SDK (vds-android-agent) GrowingIO; the analytics service is not here, so nothing is sent.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {

    private final Configuration configuration;

    GrowingIO(Configuration configuration) {
        this.configuration = configuration;
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        synchronized (AbstractGrowingIO.class) {
            sInstance = new GrowingIO(configuration);
            return sInstance;
        }
    }
}
