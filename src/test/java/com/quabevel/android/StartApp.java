package com.quabevel.android;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app as a device would, against the stand-in server, follows the screens
 * that the start opens, prints what the screen it reaches shows and saves a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AppRun run = AppRun.start()) {
            Activity screen = run.follow(run.launch(), 5000);
            System.out.println(AppRun.describe(screen));
            System.out.println("Saved " + AppRun.screenshot(screen, "start").getAbsolutePath());
        }
    }
}
