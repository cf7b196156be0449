package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public final class RepeatingAnimator implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public final Composition composition;
    public final ValueAnimator animator;
    public PlaybackListener listener;
    public boolean resuming;
    public long pausedPlayTime;

    public RepeatingAnimator(Composition composition) {
        this.composition = composition;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
        this.animator = valueAnimator;
        // With a Long.MAX_VALUE duration the animator never ends by itself; playback stops in
        // onAnimationUpdate once play time reaches composition.duration.
        valueAnimator.setDuration(Long.MAX_VALUE);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (this.listener != null) {
            // When resuming, the listener gets onPlayResumed instead of onPlay, and the play time
            // saved on cancel is restored.
            if (this.resuming) {
                this.listener.onPlayResumed();
            } else {
                this.listener.onPlay();
            }
        }
        if (this.resuming) {
            this.animator.setCurrentPlayTime(this.pausedPlayTime);
        }
        this.resuming = false;
        this.pausedPlayTime = 0L;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!this.resuming && animation.isRunning()) {
            long currentPlayTime = animation.getCurrentPlayTime();
            if (currentPlayTime >= this.composition.duration) {
                // Stop without triggering our own callbacks, then re-attach them
                ValueAnimator animator = this.animator;
                animator.removeUpdateListener(this);
                animator.removeListener(this);
                // Without detaching first, end() would call onAnimationEnd and the listener would
                // receive onPlayEnded twice.
                animator.end();

                if (this.listener != null) {
                    this.listener.onPlayEnded();
                }
                animator.addUpdateListener(this);
                animator.addListener(this);

            } else {
                if (this.listener != null) {
                    // Play time in milliseconds, narrowed to int.
                    this.listener.onSeek((int) currentPlayTime);
                }
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.listener == null) {
            return;
        }
        // The resuming flag decides between onPaused and onPlayEnded.
        if (this.resuming) {
            this.listener.onPaused();
        } else {
            this.listener.onPlayEnded();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Saved so a later start with resuming set continues from here.
        this.pausedPlayTime = this.animator.getCurrentPlayTime();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
