/*
 * Checks the launch flow and the home screen under Robolectric. StartApp.run follows the screens
 * from the launcher activity, the intro button is clicked page by page, the rate dialog is opened
 * and closed, and the app-open ad is watched as the app leaves and returns. The tests move the
 * main looper forward by hand through idle, so posted and delayed work runs only when a test
 * allows it. The ad test sets up InitializationProvider first, because ProcessLifecycleOwner
 * reports leaving and returning to the app only once it follows the activities.
 */
package videoeditor.musicvideomaker.mvedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.SharedPrefs;
import videoeditor.musicvideomaker.mvedit.extension.requestad.AppOpenAdManager;
import videoeditor.musicvideomaker.mvedit.introduction.IntroductionMVActivity;

/** S1–S4: Splash, Intro and Home as the launcher starts them, and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs the main-looper tasks that fall due within the next millis of fake time; without this,
     * posted work, page changes and lifecycle callbacks stay pending.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstRunGoesThroughIntroThenStraightToHome() throws Exception {
        // run is called twice in one test, so the second launch sees the INTRO_COMPLETE flag the
        // first one left in SharedPrefs: the first path goes through the intro and the second
        // skips it.
        assertEquals("SplashMVActivity -> IntroductionMVActivity -> HomeMVActivity", StartApp.run());
        // Read with a default of false, so the assertion fails if the flag was never written.
        assertTrue(SharedPrefs.getDefault().getValue("INTRO_COMPLETE", Boolean.class, false));
        assertEquals("SplashMVActivity -> HomeMVActivity", StartApp.run());
    }

    @Test
    public void getStartedWalksThePagesThenOpensHome() {
        IntroductionMVActivity intro = Robolectric.buildActivity(IntroductionMVActivity.class).setup().get();
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        // Each of the first two clicks only turns the pager one page (0 to 1, then 1 to 2) and
        // must not mark the intro complete yet; idle(500) lets the page change settle before the
        // current item is read.
        for (int page = 1; page <= 2; page++) {
            intro.findViewById(R.id.btnGetStarted).performClick();
            idle(500);
            assertEquals(page, pager.getCurrentItem());
            assertFalse(SharedPrefs.getDefault().getValue("INTRO_COMPLETE", Boolean.class, false));
        }
        // On the last page the same button leaves instead: it starts HomeMVActivity and finishes
        // the intro.
        intro.findViewById(R.id.btnGetStarted).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(HomeMVActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void rateDialogOpensAndLaterClosesIt() {
        HomeMVActivity home = Robolectric.buildActivity(HomeMVActivity.class).setup().get();
        home.findViewById(R.id.btnRateApp).performClick();
        // rateDialog is a field of the activity; the Rate click shows it and Later hides it again.
        assertTrue(home.rateDialog.isShowing());
        home.rateDialog.findViewById(R.id.btnLater).performClick();
        assertFalse(home.rateDialog.isShowing());
    }

    @Test
    public void appOpenAdIsSkippedOnceAfterSharingTheApp() {
        // What the manifest's InitializationProvider does at a device's process start: ProcessLifecycleOwner
        // starts following the activities.
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppOpenAdManager ads = Application.instance.appOpenAdManager;
        ActivityController<HomeMVActivity> controller = Robolectric.buildActivity(HomeMVActivity.class).setup();
        // Lets the first resume's posted work run; no ad is showing on the first start.
        idle(100);
        assertFalse(ads.isShowing);
        controller.get().findViewById(R.id.btnShareApp).performClick();
        // The share click starts a chooser intent; taking it off the started-activity queue
        // confirms the share happened before the app leaves.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(controller.get()).getNextStartedActivity().getAction());
        // The trip right after the share keeps the ad hidden, and the next ordinary return shows
        // it, so the skip holds for exactly one return.
        leaveAndComeBack(controller);
        assertFalse("skipped after the share", ads.isShowing);
        leaveAndComeBack(controller);
        assertTrue("shown on the next return", ads.isShowing);
    }

    /** The app goes to the background (ProcessLifecycleOwner waits 700 ms before it says so) and comes back. */
    static void leaveAndComeBack(ActivityController<?> controller) {
        // Pause and stop take the only activity out of the foreground; the 1000 ms idle outlasts
        // ProcessLifecycleOwner's 700 ms delay, so the background is reported before the restart
        // and the return counts as coming back.
        controller.pause().stop();
        idle(1000);
        controller.restart().resume();
    }
}
