/*
 * Tests the launcher Splashscreen with the interstitial load succeeding and with it failing,
 * switched by a_2.failLoads and reset after each test. Either way the timer must reach maxTicks
 * and end on MainActivity with no ad left and the splash screen finishing. After a pause and
 * resume with an ad loaded, the ad is shown at once, the main screen starts and the timer stops.
 */
package com.belsaza.TeluguStories;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import A1.a_2;

import android.app.Application;
import android.content.Intent;

import com.belsaza.TeluguStories.ui.activity.MainActivity;
import com.belsaza.TeluguStories.ui.activity.Splashscreen;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void loadAds() {
        // failLoads is static, so resetting it keeps one test's setting from reaching the next.
        a_2.failLoads = false;
    }

    private ActivityController<Splashscreen> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This confirms the manifest's launch intent names Splashscreen.
        assertEquals(Splashscreen.class.getName(), intent.getComponent().getClassName());
        ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class, intent).setup();
        // Idling delivers the ad load result that a_2.a posted during setup.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    @Test
    public void endsOnTheMainScreenThroughTheAdOrWithout() throws Exception {
        // Each pass launches a fresh splash screen, and a new SplashTimerTask resets the shared
        // static timerTicks to 0.
        for (boolean fail : new boolean[]{false, true}) {
            a_2.failLoads = fail;
            Splashscreen splash = launch().get();
            assertEquals(fail, splash.interstitialAd == null);
            Intent next = null;
            // The loop waits up to 200 rounds of 50 ms, about 10 seconds, for the timer thread to
            // finish counting.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(Splashscreen.maxTicks, Splashscreen.timerTicks);
            // With an ad, c runs the dismiss listener at once, which clears the field and opens
            // the main screen. Without an ad, the timer opens the main screen directly.
            assertNull(splash.interstitialAd);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void returnAfterPauseShowsTheAdOnceAndGoesStraightOn() throws Exception {
        ActivityController<Splashscreen> controller = launch();
        assertNotNull(controller.get().interstitialAd);
        controller.pause().resume();
        assertNull(controller.get().interstitialAd);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The count is taken after the resume. 300 ms later it must be unchanged and no further
        // screen started, which shows the timer stopped.
        int ticks = Splashscreen.timerTicks;
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(ticks, Splashscreen.timerTicks);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
