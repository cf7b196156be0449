package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.introduction.IntroductionMVActivity;

/**
 * Keeps the intro's dots and the button text in step with the page shown: "Next" until the last
 * page, then "Get started".
 */
public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final IntroductionMVActivity activity;
    public final IndicatorAdapter adapter;

    public IndicatorPageListener(IntroductionMVActivity activity, IndicatorAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onPageSelected(int position) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        boolean lastPage = position == adapter.getItemCount() - 1;
        ((ActivityIntroductionBinding) activity.binding).tvGetStarted.setText(lastPage ? R.string.intro_get_started : R.string.intro_next);
    }
}
