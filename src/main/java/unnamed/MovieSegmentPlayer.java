/*
 * Drives a timeline of movie segments onto a render target: each updateAtTime call finds the
 * segment covering the elapsed time, finishes and releases the previous one when it changes,
 * prepares the following segment ahead of time, and applies the segment's own progress, from 0 to
 * 1, to the target. The current and prepared segments, the segment list and the movie duration
 * live in the composition's SegmentState, so they are shared with anything else holding that
 * composition. A timeline must be set before updates do anything.
 */
package unnamed;

import android.graphics.Rect;

import com.blankj.utilcode.util.LogUtils;

import java.util.Iterator;
import java.util.List;

public abstract class MovieSegmentPlayer<T> {
    public volatile int progress;
    public T target;
    public ReleaseCallback releaseListener;
    /**
     * While null, updateAtTime returns without drawing.
     */
    public Composition<T> timeline;

    public interface ReleaseCallback {
        void onRelease();
    }

    /**
     * Kept so setTimeline can replay bounds set before a timeline existed.
     */
    public final Rect bounds = new Rect();

    /**
     * Last segment applied to the target; change detection uses the SegmentState's own current
     * segment instead.
     */
    public MovieSegment<T> currentSegment;

    public boolean enabled = true;

    public abstract void onBoundsChanged(int left, int top, int right, int bottom);

    public abstract void onReset();

    public abstract void onTimeChanged(int time);

    /**
     * elapsedTime is in the same units as segment counts and the movie duration.
     */
    public void updateAtTime(int elapsedTime) {
        Composition<T> timeline = this.timeline;
        if (timeline != null && this.enabled) {
            Composition.SegmentState<T> state = timeline.segmentState;
            List<MovieSegment<T>> segments = state.segments;
            int offset = 0;
            MovieSegment<T> segment = null;
            if (segments != null && segments.size() != 0) {
                // Time 0 clears the current and prepared segments, so a restart finishes nothing
                // and prepares the next segment again.
                if (elapsedTime == 0) {
                    state.currentSegment = null;
                    state.preparedSegment = null;
                }
                int duration = state.movie.duration;
                // A zero or negative movie duration is raised as an error before any segment is
                // picked.
                if (duration <= 0) {
                    throw new RuntimeException("Segment duration must >0!");
                }
                int size = segments.size();
                // Finds the segment that covers elapsedTime; falls back to the first or last one.
                found: {
                    int index;
                    // Each segment spans count units from where the previous one ended; e.g.
                    // counts 2200 and 1000 give spans 0 to 2199 and 2200 to 3199, so time 2500
                    // picks the second.
                    if (elapsedTime < duration) {
                        Iterator<MovieSegment<T>> iterator = segments.iterator();
                        int start = 0;
                        while (iterator.hasNext()) {
                            segment = iterator.next();
                            int count = segment.getCount();
                            if (elapsedTime >= start && elapsedTime < start + count) {
                                break found;
                            }
                            start += count;
                        }
                        // Reached when no span covers the time, such as a negative time; the time
                        // is logged and the first segment is used.
                        LogUtils.e("PhotoMovie",
                                AnimationMath.concat("getCurrentSegment \u51fa\u9519,elapsedTime:", elapsedTime,
                                " \u8fd4\u56de\u7b2c\u4e00\u4e2a\u7247\u6bb5"));
                        index = 0;
                    } else {
                        // At or past the duration the last segment is used, and its progress is
                        // later capped at 1.
                        index = size - 1;
                    }
                    segment = segments.get(index);
                }
                MovieSegment<T> previous = state.currentSegment;
                // On a change the old segment gets onFinish and then release, both before the new
                // one is stored.
                if (segment != previous) {
                    if (previous != null) {
                        previous.onFinish();
                        state.currentSegment.release();
                    }
                    state.currentSegment = segment;
                    LogUtils.i("PhotoMovie", "pick segment :" + segment.toString());
                }
                // updateSelection runs once per distinct upcoming segment, because preparedSegment
                // remembers the last one prepared.
                MovieSegment<T> nextSegment = state.nextSegmentAt(elapsedTime);
                if (nextSegment != state.preparedSegment) {
                    LogUtils.i("PhotoMovie", "onPrepare next segment :" + nextSegment.toString());
                    nextSegment.updateSelection();
                    state.preparedSegment = nextSegment;
                }
            }
            // segment stays null only when the list is missing or empty, and then nothing is
            // applied.
            if (segment != null) {
                Iterator<MovieSegment<T>> iterator = state.segments.iterator();
                float value;
                // Sums the counts of the segments before the chosen one to find its start, then
                // maps time to progress inside it; e.g. start 2200, count 1000 and time 2500 give
                // 0.3.
                while (true) {
                    if (!iterator.hasNext()) {
                        value = 0.0f;
                        break;
                    }
                    MovieSegment<T> clip = iterator.next();
                    if (clip != segment) {
                        offset += clip.getCount();
                        continue;
                    }
                    value = (float) (elapsedTime - offset) / clip.getCount();
                    if (value > 1.0f) {
                        value = 1.0f;
                    }
                    break;
                }
                // NaN from a zero count at its start time, or a negative value, becomes 0.
                if (!(value >= 0.0f) || !(value <= 1.0f)) {
                    value = 0.0f;
                }
                // For a transition, the following segment is first applied at progress 0 and the
                // transition is applied after it.
                if (segment instanceof TransitionSegment) {
                    MovieSegment<T> transitionClip = state.nextSegmentAt(elapsedTime);
                    if (transitionClip != null && transitionClip != segment) {
                        transitionClip.applyValue(this.target, 0.0f);
                    }
                }
                segment.applyValue(this.target, value);
                this.currentSegment = segment;
                return;
            }
        }
    }

    /**
     * Bounds recorded before the timeline was set are replayed through onBoundsChanged; an empty
     * rectangle is skipped.
     */
    public final void setTimeline(Composition timeline) {
        this.timeline = timeline;
        if (this.bounds.width() > 0 && this.bounds.height() > 0) {
            onBoundsChanged(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom);
        }
    }
}
