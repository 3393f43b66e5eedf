// Stand-in for JPush's StatReporter: there is no JPush server to report to.
package cn.jpush.android.stats;

import android.content.Context;

public class StatReporter {

    public static void report(Context context, String event, String taskId) {
    }
}
