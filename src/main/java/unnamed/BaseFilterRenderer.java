/*
 * Renders the movie frame for a given time, either straight to the target or, when a filter is
 * set, off screen first. With a filter, the frame is drawn into outputFbo, both buffers go through
 * the filter, and inputFbo is then drawn onto the target. Each frame also hands any pending ready
 * callback to the main thread and re-enables any pending segments. The two framebuffers are
 * created lazily at the current bounds size and rebuilt when the bounds change size. release
 * destroys them, re-enables the timeline's segments and releases the filter.
 */
package unnamed;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public abstract class BaseFilterRenderer extends MovieSegmentPlayer<GlCanvas> {

    public volatile boolean dirty;

    public final Object frameLock = new Object();
    public final Object filterLock = new Object();

    /**
     * Delivered at most once: the next frame takes it under frameLock, clears it and posts the
     * notification to the main thread.
     */
    public volatile Callback pendingCallback;
    /**
     * Re-enabled at the start of the next frame, on the thread that draws, and then cleared.
     */
    public volatile List<MovieSegment<GlCanvas>> pendingSegments;

    /**
     * Holds the unfiltered frame. It stays null until the first filtered frame or a resize creates
     * it.
     */
    public FrameBuffer outputFbo;
    /**
     * Passed to the filter after outputFbo, and its contents are what finally reaches the target.
     */
    public FrameBuffer inputFbo;

    public Releasable filter;

    public BaseFilterRenderer() {
    }

    /**
     * Starts with the same filter as renderer, so an export looks like the preview.
     */
    public BaseFilterRenderer(BaseFilterRenderer renderer) {
        super();
        // Only the reference is assigned, so both renderers hold one filter object, and releasing
        // either one releases it for both.
        filter = renderer.filter;
    }

    @Override
    public final void updateAtTime(final int time) {
        synchronized (frameLock) {
            dirty = true;
            if (pendingCallback != null) {
                final Callback callback = pendingCallback;
                // Cleared before posting so that a later frame cannot post the same callback
                // again.
                pendingCallback = null;
                Runnable release = new ReadyNotifyTask(callback);
                // Posting to the main looper makes onReady run on the UI thread rather than the
                // drawing thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(release);
            }
        }

        if (pendingSegments != null) {
            releaseSegments(pendingSegments);
            pendingSegments = null;
        }

        if (filter == null) {
            super.updateAtTime(time);
        } else {
            // For example, bounds of 1080 by 1920 with no buffers yet create two 1080 by 1920
            // buffers here.
            if (outputFbo == null || inputFbo == null) {
                resizeBuffers(bounds.width(), bounds.height());
            }
            int[] framebuffer = new int[1];
            // The current binding is saved and restored after drawing, so that drawFrameBuffer
            // writes to the target's own framebuffer and not back into outputFbo.
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, framebuffer, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFbo.frameBufferId);
            super.updateAtTime(time);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            target.beginFilter();

            synchronized (filterLock) {
                // Checked again under filterLock because filter may be cleared after the outer
                // check. The cast requires every filter used here to be a GpuFilterBase.
                if (filter != null) {
                    ((GpuFilterBase) filter).draw(timeline, time, outputFbo, inputFbo);
                }
            }
            target.endFilter();
            target.drawFrameBuffer(inputFbo, bounds.width(), bounds.height());
        }
    }

    @Override
    public final void onBoundsChanged(int left, int top, int right, int bottom) {
        if (timeline != null) {
            for (MovieSegment<GlCanvas> segment : timeline.segments) {
                segment.setBounds(left, top, right, bottom);
            }
        }
        bounds.set(left, top, right, bottom);

        // Buffers are resized only if they already exist and differ in size. For example, 720 by
        // 1280 buffers with new bounds of 1080 by 1920 are rebuilt at 1080 by 1920.
        if (outputFbo != null && (outputFbo.width != right - left || outputFbo.height != bottom - top)) {
            resizeBuffers(right - left, bottom - top);
        }
    }

    public final void resizeBuffers(int width, int height) {
        // Old buffers are destroyed before being replaced, so each call leaves exactly one pair,
        // both width by height.
        if (outputFbo != null) {
            outputFbo.destroy();
        }
        if (inputFbo != null) {
            inputFbo.destroy();
        }
        outputFbo = new FrameBuffer();
        outputFbo.create(width, height);
        inputFbo = new FrameBuffer();
        inputFbo.create(width, height);
    }

    public final void releaseBuffers() {
        if (outputFbo != null) {
            outputFbo.destroy();
            // Nulling the field lets the next filtered frame recreate the buffer.
            outputFbo = null;
        }
        if (inputFbo != null) {
            inputFbo.destroy();
            inputFbo = null;
        }
    }

    public final void release() {
        // Passes null when there is no timeline or segment list, so only the target gets
        // refreshed.
        releaseSegments(timeline == null || timeline.segments == null ? null : timeline.segments);
        releaseBuffers();

        if (filter != null) {
            filter.release();
        }

        target.refresh();
        if (releaseListener != null) {
            releaseListener.onRelease();
        }
    }

    /**
     * Each segment is re-enabled and scheduled to update. A null list skips this part.
     */
    public final void releaseSegments(List<MovieSegment<GlCanvas>> segments) {
        if (segments != null) {
            for (MovieSegment<GlCanvas> segment : segments) {
                segment.enabled = true;
                segment.scheduleUpdate();
            }
        }
        if (target != null) {
            target.refresh();
        }
    }


    /**
     * ReadyNotifyTask casts this to PhotoMoviePlayer.Listener, so any pendingCallback must be of
     * that type.
     */
    public interface Callback {

    }
}
