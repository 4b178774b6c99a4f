// Stands in for the device's launcher: starts the backend stand-in, then opens the app's launcher screen.
package host;

import host.server.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's entry point: backend first (it sets server.url), then the app under Robolectric. */
public class Launcher {

    public static void main(String[] args) {
        System.out.println("backend: " + BackendServer.startOnce());
        Result result = new JUnitCore().run(LauncherRun.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getMessage());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
