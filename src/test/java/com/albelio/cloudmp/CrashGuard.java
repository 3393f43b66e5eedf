package com.albelio.cloudmp;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Gives the JVM a default uncaught-exception handler before the app starts. Bugly's crash handler,
 * which App installs, hands crashes on to the handler it found; with none it ends the JVM. This
 * one rethrows, so a crash fails the test (or the start) that caused it.
 */
public class CrashGuard extends RunListener {

    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            if (error instanceof Error) {
                throw (Error) error;
            }
            throw new IllegalStateException(error);
        });
    }

    @Override
    public void testRunStarted(Description description) {
        install();
    }
}
