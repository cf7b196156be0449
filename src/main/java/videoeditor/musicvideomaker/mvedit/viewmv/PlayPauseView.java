package videoeditor.musicvideomaker.mvedit.viewmv;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Round play/pause button of the movie preview. It shows the pause bars while playing and the play
 * triangle while paused, cross-fading between them. A click toggles the state and tells the
 * listener; setPlaying and pause change the state without telling it.
 */
public class PlayPauseView extends View {
    /**
     * Told when a click changes the state.
     */
    public interface Listener {
        void onPlay();

        void onPause();
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path trianglePath = new Path();
    private boolean playing;
    /**
     * 0 shows the play triangle, 1 the pause bars.
     */
    private float progress;
    private ValueAnimator playPauseAnim;
    private Listener listener;

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0x66000000);
        iconPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    public void setPlayPauseListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows the state at once, with no animation.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        progress = playing ? 1f : 0f;
        invalidate();
    }

    /**
     * Shows the play icon, animating from the pause bars.
     */
    public void pause() {
        setPlaying(false);
        getPlayPauseAnim().start();
    }

    /**
     * The animation from the other state's icon to the current state's icon. Never null.
     */
    public Animator getPlayPauseAnim() {
        if (playPauseAnim == null) {
            playPauseAnim = new ValueAnimator();
            playPauseAnim.setDuration(200);
            playPauseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        float target = playing ? 1f : 0f;
        playPauseAnim.setFloatValues(1f - target, target);
        return playPauseAnim;
    }

    @Override
    public boolean performClick() {
        if (playing) {
            pause();
            if (listener != null) {
                listener.onPause();
            }
        } else {
            setPlaying(true);
            getPlayPauseAnim().start();
            if (listener != null) {
                listener.onPlay();
            }
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h);
        float cx = w / 2f;
        float cy = h / 2f;
        canvas.drawCircle(cx, cy, size / 2f, circlePaint);

        float icon = size * 0.4f;
        // Pause bars, fading in with progress.
        iconPaint.setAlpha((int) (255 * progress));
        float barWidth = icon / 3f;
        canvas.drawRect(cx - icon / 2f, cy - icon / 2f, cx - icon / 2f + barWidth, cy + icon / 2f, iconPaint);
        canvas.drawRect(cx + icon / 2f - barWidth, cy - icon / 2f, cx + icon / 2f, cy + icon / 2f, iconPaint);
        // Play triangle, fading out with progress.
        iconPaint.setAlpha((int) (255 * (1f - progress)));
        trianglePath.reset();
        trianglePath.moveTo(cx - icon / 3f, cy - icon / 2f);
        trianglePath.lineTo(cx + icon / 2f, cy);
        trianglePath.lineTo(cx - icon / 3f, cy + icon / 2f);
        trianglePath.close();
        canvas.drawPath(trianglePath, iconPaint);
    }
}
