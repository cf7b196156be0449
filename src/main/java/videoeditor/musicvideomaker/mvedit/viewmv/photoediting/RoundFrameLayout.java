/*
 * Wraps a FrameLayout around a RoundTextBackground delegate built from the view's XML attributes,
 * and reapplies the delegate's background after every layout pass. When the delegate's
 * radiusHalfHeight flag is set, the corner radius is recomputed from the current height first.
 * When widthHeightEqual is set and the view already has a size, measuring is forced square.
 */
package videoeditor.musicvideomaker.mvedit.viewmv.photoediting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.RoundTextBackground;

import videoeditor.musicvideomaker.mvedit.R;

public class RoundFrameLayout extends FrameLayout {
    public final RoundTextBackground delegate;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        delegate=new RoundTextBackground(context,this,attrs);
    }

    public RoundTextBackground getDelegate() {
        return delegate;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(delegate.radiusHalfHeight){
            // Integer halving happens before the density multiply, and +0.5 rounds; e.g. height
            // 101 at density 2 gives 50*2+0.5=100.5, stored as 100.
            delegate.cornerRadius=(int)(getHeight()/2* delegate.context.getResources().getDisplayMetrics().density+0.5F);
            delegate.applyBackground();
        }else {
            delegate.applyBackground();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On the very first measure the width and height are still 0, so the incoming specs pass
        // through unchanged and squaring only starts on later passes; e.g. a prior 300x200 layout
        // gives EXACTLY 300 for both specs.
        if(delegate.widthHeightEqual&&getWidth()>0&&getHeight()>0){
            int size=Math.max(getWidth(),getHeight());
            int measureSpec=MeasureSpec.makeMeasureSpec(size,MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec,measureSpec);
        }else {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }
}
