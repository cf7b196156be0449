/*
 * Runs the three-page introduction screen. createBinding inflates the layout and checks each
 * required view, throwing with the first missing id. initViews then fills a ViewPager2 with three
 * IntroPageFragment pages and an indicator list of three entries, which IndicatorPageListener
 * keeps in step, and wires the Get Started button. When a network connection exists, it also shows
 * a loading shimmer and requests a native ad. hideShimmer removes the placeholder, and onDestroy
 * releases any loaded ad.
 */
package videoeditor.musicvideomaker.mvedit.introduction;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.NetworkUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityIntroductionBinding;
import unnamed.BaseBindingActivity;
import unnamed.ClickDispatcher;
import unnamed.FragmentPageAdapter;
import unnamed.IndicatorAdapter;
import unnamed.IndicatorPageListener;
import unnamed.IntroAdListener;
import unnamed.IntroPageFragment;
import unnamed.NativeAdLoader;

import videoeditor.musicvideomaker.mvedit.R;

public class IntroductionMVActivity extends BaseBindingActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays null when the device was offline during initViews, which is why onDestroy checks it
     * before destroying.
     */
    public NativeAd nativeAd;
    /**
     * Assigned in initViews, and hideShimmer uses it, so hideShimmer must not run before that
     * assignment.
     */
    public ShimmerFrameLayout shimmerLayout;


    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root must be a RelativeLayout, as it is cast to one for
        // the binding.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_introduction, null, false);
        // id always holds the id being checked, so the exception names the first required view that
        // is missing.
        int id = R.id.btnGetStarted;
        LinearLayout btnGetStarted = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnGetStarted);
        if (btnGetStarted != null) {
            id = R.id.imgBackground;
            // imgBackground, the ad layouts and shimmerLayout are only checked for presence; the
            // binding keeps just the button, the indicator list, the label and the pager.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgBackground) != null) {
                id = R.id.layoutAdIntro;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutAdIntro) != null) {
                    id = R.id.layoutNativeIntroAds;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutNativeIntroAds) != null) {
                        id = R.id.layoutShimmer;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutShimmer) != null) {
                            id = R.id.rvIndicator;
                            RecyclerView rvIndicator = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvIndicator);
                            if (rvIndicator != null) {
                                id = R.id.shimmerLayout;
                                if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmerLayout)
                                        != null) {
                                    id = R.id.tvGetStarted;
                                    TextView tvGetStarted = (TextView) ViewBindings.findChildViewById(view, R.id.tvGetStarted);
                                    if (tvGetStarted != null) {
                                        id = R.id.viewPager;
                                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view,
                                                R.id.viewPager);
                                        if (pager != null) {
                                            return new ActivityIntroductionBinding((RelativeLayout) view, btnGetStarted,
                                                    rvIndicator, tvGetStarted, pager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, so id names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) nativeAd.destroy();
    }

    @Override
    public final void initViews() {
        // Three indicator entries, one for each page added below.
        List<Integer> listIndicatorIntro = Arrays.asList(0, 1, 2);

        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(this, listIndicatorIntro);
        ((ActivityIntroductionBinding) binding).rvIndicator.setAdapter(indicatorAdapter);
        // Pages are added in order 0, 1, 2, and the offscreen limit is then set to the item count,
        // 3, so every page stays alive while the user swipes.
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(this);
        fragmentPageAdapter.fragments.add(IntroPageFragment.newInstance(0));
        fragmentPageAdapter.fragments.add(IntroPageFragment.newInstance(1));
        fragmentPageAdapter.fragments.add(IntroPageFragment.newInstance(2));
        ((ActivityIntroductionBinding) binding).viewPager.setAdapter(fragmentPageAdapter);
        ((ActivityIntroductionBinding) binding).viewPager.setOffscreenPageLimit(fragmentPageAdapter.getItemCount());
        ((ActivityIntroductionBinding) binding).viewPager.registerOnPageChangeCallback(new IndicatorPageListener(this, indicatorAdapter));

        ((ActivityIntroductionBinding) binding).btnGetStarted.setOnClickListener(new ClickDispatcher(this, 6));


        // Looked up directly rather than through the binding, which does not hold this view.
        shimmerLayout = findViewById(R.id.shimmerLayout);
        // When online, the ad area and the animated placeholder are shown; when offline, the ad
        // area becomes INVISIBLE, keeping its space, and the placeholder is removed.
        if (NetworkUtils.isConnected()) {
            findViewById(R.id.layoutAdIntro).setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        } else {
            findViewById(R.id.layoutAdIntro).setVisibility(View.INVISIBLE);

            hideShimmer();
        }
        RelativeLayout adContainer = findViewById(R.id.layoutNativeIntroAds);


        // An ad is requested only when online, into layoutNativeIntroAds with the medium native
        // layout; the returned NativeAd is kept so that onDestroy can release it.
        if (NetworkUtils.isConnected()) {
            nativeAd = NativeAdLoader.loadNativeAd(this, adContainer, R.layout.layout_medium_native_ads, "ca-app-pub-0000000000000000/1111111111", false, new IntroAdListener(this));
        }
    }

    /**
     * Stops the animation and sets both the shimmer view and its container to GONE, so neither
     * takes up space in the layout.
     */
    public void hideShimmer() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        findViewById(R.id.layoutShimmer).setVisibility(View.GONE);
    }

}
