package com.cocos.game;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/*
 * Plays the part of the Cocos engine and game script, which are not in this layer: launches
 * AppActivity, then reads NetSeekSdk calls from the file named on the command line, one a line (a
 * method name, then at most one string argument), calls each public static method by name as the
 * engine does and prints what it returns. Events sent to script show as JsbBridgeWrapper log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptCallsExample {

    public static void main(String[] args) {
        System.setProperty("script.calls", args[0]);
        Result result = JUnitCore.runClasses(ScriptCallsExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void runScriptCalls() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script.calls")))) {
            String[] call = line.trim().split("\\s+", 2);
            if (call[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            Object returned = call.length == 1
                    ? NetSeekSdk.class.getMethod(call[0]).invoke(null)
                    : NetSeekSdk.class.getMethod(call[0], String.class).invoke(null, call[1]);
            if (returned != null) {
                System.out.println("< " + returned);
            }
        }
    }
}
