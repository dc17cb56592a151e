package com.welravia.hrmanagementapp.devtools;

import hrbackend.HrServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app outside the test suite, inside Robolectric, for a person to drive from the terminal.
 *
 * <pre>
 *   mvn -q test-compile exec:exec@run-app                                   # interactive, launcher activity
 *   mvn -q test-compile exec:exec@run-app -Dapp.activity=com.example.OtherActivity
 *   mvn -q test-compile exec:exec@run-app -Dapp.script="tree; shot target/screen.png; quit"
 * </pre>
 *
 * Robolectric needs a JUnit runner to build its sandbox, so this main runs {@link AppSession} through JUnitCore.
 * Unless -Dserver.url points at a running HR backend, the stubs/server replacement starts in this JVM.
 */
public final class AppLauncher {
    private AppLauncher() {}

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (System.getProperty("server.url", "").isEmpty()) {
            System.setProperty("server.url", HrServer.start(0).url());
            System.out.println("HR backend (stubs/server) at " + System.getProperty("server.url"));
        }
        // real pixels for "shot": Robolectric's native graphics exist for Linux x86_64 (and macOS, Windows), not Linux arm64
        if (System.getProperty("robolectric.graphicsMode") == null) {
            boolean x86 = System.getProperty("os.arch", "").matches("amd64|x86_64");
            System.setProperty("robolectric.graphicsMode", x86 ? "NATIVE" : "LEGACY");
        }
        Result result = new JUnitCore().run(Request.method(AppSession.class, "session"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
