package videoeditor.musicvideomaker.mvedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.SharedPrefs;
import videoeditor.musicvideomaker.mvedit.extension.requestad.AppOpenAdManager;
import videoeditor.musicvideomaker.mvedit.introduction.IntroductionMVActivity;

/** S1–S4: Splash, Intro and Home as the launcher starts them, and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstRunGoesThroughIntroThenStraightToHome() throws Exception {
        assertEquals("SplashMVActivity -> IntroductionMVActivity -> HomeMVActivity", StartApp.run());
        assertTrue(SharedPrefs.getDefault().getValue("INTRO_COMPLETE", Boolean.class, false));
        assertEquals("SplashMVActivity -> HomeMVActivity", StartApp.run());
    }

    @Test
    public void getStartedWalksThePagesThenOpensHome() {
        IntroductionMVActivity intro = Robolectric.buildActivity(IntroductionMVActivity.class).setup().get();
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        for (int page = 1; page <= 2; page++) {
            intro.findViewById(R.id.btnGetStarted).performClick();
            idle(500);
            assertEquals(page, pager.getCurrentItem());
            assertFalse(SharedPrefs.getDefault().getValue("INTRO_COMPLETE", Boolean.class, false));
        }
        intro.findViewById(R.id.btnGetStarted).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(HomeMVActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void rateDialogOpensAndLaterClosesIt() {
        HomeMVActivity home = Robolectric.buildActivity(HomeMVActivity.class).setup().get();
        home.findViewById(R.id.btnRateApp).performClick();
        assertTrue(home.rateDialog.isShowing());
        home.rateDialog.findViewById(R.id.btnLater).performClick();
        assertFalse(home.rateDialog.isShowing());
    }

    @Test
    public void appOpenAdIsSkippedOnceAfterSharingTheApp() {
        AppOpenAdManager ads = Application.instance.appOpenAdManager;
        HomeMVActivity home = Robolectric.buildActivity(HomeMVActivity.class).setup().get();
        idle(100);
        home.findViewById(R.id.btnShareApp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        // What ProcessLifecycleOwner calls when the app comes back to the foreground.
        ads.onMoveToForeground();
        assertFalse("skipped after the share", ads.isShowing);
        ads.onMoveToForeground();
        assertTrue("shown on the next return", ads.isShowing);
    }
}
