/*
 * Drives the launch path under Robolectric. The splash screen is started, and the paused main
 * looper's clock is advanced until the countdown hands off to MainActivity. That start intent then
 * builds the main screen, which is polled until its list has rows. A second case checks that
 * leaving the splash early leaves no start queued afterwards.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.fragment.HomeFragment;
import com.lanvirio.app.hjl.h.activity.AdvertisementActivity;

/**
 * The app's start, as the README's start command runs it: the launcher's splash counts down and
 * opens MainActivity, whose home tab fills from stubs/server.
 */
public class StartAppTest extends AppTest {

    @Test
    public void splashCountsDownIntoMainActivityWithHomeFilled() throws Exception {
        AdvertisementActivity splash = start(AdvertisementActivity.class);
        assertEquals("3 跳过", text(splash, R.id.text));
        // Four one-second idles carry the clock past the three seconds shown as "3 跳过", so the
        // delayed hand-off has run before the start intent is read.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.publicRecyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // Counts HomeFragment instances among the attached fragments; exactly one means the home
        // tab was added once and not twice.
        int homes = 0;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            homes += f instanceof HomeFragment ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    @Test
    public void backOnTheSplashOpensNothingLater() throws Exception {
        org.robolectric.android.controller.ActivityController<AdvertisementActivity> c =
                Robolectric.buildActivity(AdvertisementActivity.class).setup();
        c.get().onBackPressed();
        // The controller runs pause, stop and destroy, then idles five more seconds. Any callback
        // the countdown still had queued would fire in that time and show up as a start.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertNull(nextStarted());
    }
}
