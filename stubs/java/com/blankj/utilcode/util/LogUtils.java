// Stand-in for AndroidUtilCode (com.blankj:utilcode) LogUtils: logcat output with a global switch.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    private static final Config CONFIG = new Config();

    private LogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(final Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void e(final Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(final int type, final Object... contents) {
        if (!CONFIG.mLogSwitch) return;
        // Writes the message as one plain logcat entry tagged with the caller's class name.
        // AndroidUtilCode, by default, adds a head with the thread and call site, draws a border
        // around the message and splits long text over several entries.
        Log.println(type, callerTag(), body(contents));
    }

    private static String callerTag() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            if (!className.equals(LogUtils.class.getName())) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "LogUtils";
    }

    private static String body(final Object... contents) {
        if (contents == null) return "null";
        if (contents.length == 1) return toString(contents[0]);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; ++i) {
            sb.append("args[").append(i).append("] = ").append(toString(contents[i]));
            if (i < contents.length - 1) sb.append('\n');
        }
        return sb.toString();
    }

    private static String toString(final Object object) {
        if (object == null) return "null";
        if (object instanceof Object[]) return Arrays.deepToString((Object[]) object);
        return object.toString();
    }

    public static final class Config {
        private boolean mLogSwitch = true;

        private Config() {
        }

        public Config setLogSwitch(final boolean logSwitch) {
            mLogSwitch = logSwitch;
            return this;
        }
    }
}
