// Stand-in for the GrowingIO SDK (vds-android-agent) Configuration; the analytics service is not here, so nothing is sent.
package com.growingio.android.sdk.collection;

public class Configuration {

    boolean trackAllFragments;
    boolean testMode;
    boolean debugMode;

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }
}
