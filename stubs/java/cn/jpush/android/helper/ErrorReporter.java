// Stand-in for JPush's ErrorReporter: there is no JPush server to report to.
package cn.jpush.android.helper;

import android.content.Context;

public class ErrorReporter {

    public static void report(String taskId, int code, Context context) {
    }
}
