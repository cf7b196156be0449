/*
 * Keeps the introduction screen's views (the page pager, the row of page indicators and the
 * get-started button with its label) as final fields around a RelativeLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for activity_introduction. IntroductionMVActivity.createBinding looks the views up.
 */
public final class ActivityIntroductionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout btnGetStarted;
    @NonNull
    public final RecyclerView rvIndicator;
    @NonNull
    public final TextView tvGetStarted;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only stores the given views. No lookup or null check happens here, so the caller must supply
     * every one of them.
     */
    public ActivityIntroductionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnGetStarted,
                                       @NonNull RecyclerView rvIndicator, @NonNull TextView tvGetStarted,
                                       @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.rvIndicator = rvIndicator;
        this.tvGetStarted = tvGetStarted;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
