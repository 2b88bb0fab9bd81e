/*
 * Runs the game headless for a number of seconds from the command line and prints the scene it
 * ends on. main hands the seconds to the nested Robolectric test through a system property, runs
 * it with JUnitCore, prints any failure traces and exits 0 on success or 1 on failure.
 */
package com.Zentalia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts RoachMain under Robolectric and plays it for args[0] seconds (default 5). */
public class PlayGame {
    public static void main(String[] args) {
        // JUnitCore cannot pass arguments to a test, so the seconds travel as the system property
        // read below.
        if (args.length > 0) System.setProperty("seconds", args[0]);
        Result r = JUnitCore.runClasses(Run.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void play() {
            // Sends Android log output to standard output.
            ShadowLog.stream = System.out;
            RoachMain a = Robolectric.buildActivity(RoachMain.class).setup().get();
            // Steps 16 ms at a time, so the total rounds up to a multiple of 16: 5 s runs 313
            // steps, 5008 ms; a missing or non-numeric property gives 5.
            for (long t = Long.getLong("seconds", 5) * 1000; t > 0; t -= 16)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            System.out.println("Scene: " + a.getEngine().getScene().getClass().getSimpleName());
        }
    }
}
