package com.albelio.cloudmp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: {@code mvn -q test-compile exec:java [-Dsteps=...] [-Dscreenshot=FILE] [-Dserver.data=FILE]}.
 * Starts the backend stand-in (unless -Dcloudmp.api names a backend), then runs the app under Robolectric from its launcher Activity,
 * applies the steps and prints the screen after each one.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric and the app leave threads running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void run() throws Exception {
            // -Dcloudmp.api=URL: another backend; else the stand-in
            if (System.getProperty(server.BackendServer.API_PROPERTY) == null) {
                server.BackendServer.shared();
            }
            // -Dpermissions=a,b: runtime permissions the user has allowed before
            String allowed = System.getProperty("permissions", "");
            if (!allowed.isEmpty()) {
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(allowed.split(","));
            }
            Device device = new Device();
            device.open(device.launchIntent());
            System.out.println(device.screen());
            device.settle(1500);
            System.out.println("-- started\n" + device.screen());
            // -Dsteps=-: the steps are read from the input, a line at a time, as the user types them (the code an SMS brought)
            String steps = System.getProperty("steps", "");
            java.io.BufferedReader input = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, "UTF-8"));
            AssertionError stopped = null;
            for (String line = steps.equals("-") ? input.readLine() : steps;
                    line != null && stopped == null; line = steps.equals("-") ? input.readLine() : null) {
                try {
                    device.run(line, step -> System.out.println("-- " + step + "\n" + device.screen()));
                } catch (AssertionError e) {
                    // a step that finds nothing ends the start, with the shot of the screen it looked at
                    stopped = e;
                    System.out.println("-- " + e.getMessage());
                }
            }
            String screenshot = System.getProperty("screenshot");
            if (screenshot != null) {
                device.screenshot(screenshot);
                System.out.println("screenshot: " + screenshot);
            }
            if (stopped != null) {
                System.exit(1);
            }
        }
    }
}
