/*
 * Checks the screens before the list under Robolectric: the splash's timing and back handling, the
 * category tiles and more-apps link, the share item, and the ads. Time is driven by idling the
 * main looper for set durations instead of waiting. The ad checks rely on the shown AdView and
 * InterstitialAd: loadAd posts onAdLoaded to the main looper, destroy removes that post, and show
 * reports the display at once.
 */
package com.belvitro.lotterypapers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.belvitro.lottery123.R;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** The splash, the home screen's tiles, links and share item, and the ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Test
    public void splashBlinksThenOpensCategoryActivityAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // An animation attached to the icon at setup shows that the blink has begun.
        assertNotNull(splash.findViewById(R.id.splashIcon).getAnimation());

        // Nothing has started after 2000 ms, but CategoryActivity has by 3000 ms, so the splash's
        // delay is over 2 s and at most 3 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(CategoryActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back finishes the splash. Destroying it and then idling past the 3 s mark shows that its
        // pending start was cancelled, not just delayed.
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void tilesOpenMainActivityWithTheirCategory() {
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        int[] tiles = {R.id.img_a, R.id.img_b, R.id.img_c, R.id.img_d};
        // Tile i opens category_(i+1): img_a gives category_1 through img_d giving category_4, the
        // categories CategoryListTest loads.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only its
            // own tile's intent.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("category_" + (i + 1), started.getStringExtra("category"));
        }
    }

    @Test
    public void moreAppsOpensTheDeveloperPageAndSurvivesNoHandler() {
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        home.findViewById(R.id.img_e).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example-developer", view.getDataString());

        // From here an intent that no activity resolves makes startActivity throw
        // ActivityNotFoundException, as on a device with no store or browser. The second click
        // must neither crash the test nor start anything.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.img_e).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // True means the activity handled the share item.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Download Lottery app from play store https://play.google.com/store/apps/details?id=com.belvitro.lottery123",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bothScreensPutABannerIntoTheirAdContainer() {
        for (Class<? extends Activity> screen : List.of(CategoryActivity.class, MainActivity.class)) {
            LinearLayout container = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.ll_adbellow);
            // Exactly one child, so each screen adds its banner once.
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the onAdLoaded post from InterstitialAd.loadAd. The log order shows that show is
        // called only after the load and reports the display synchronously.
        shadowOf(getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TAG");
        assertEquals("Interstitial ad is loaded and ready to be displayed!", logs.get(0).msg);
        assertEquals("Interstitial ad displayed.", logs.get(1).msg);
    }

    @Test
    public void leavingTheListBeforeTheInterstitialLoadsShowsNothing() {
        // Destroyed before the looper runs, so the test passes only if destroying the screen drops
        // the pending load, as InterstitialAd.destroy does by removing its posted callback.
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
    }
}
