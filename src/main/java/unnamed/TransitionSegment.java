package unnamed;

import java.util.LinkedList;

/**
 * Segment joining previous and next; it takes no photos of its own. It must sit strictly between
 * two segments that are not transitions.
 */
public abstract class TransitionSegment<PRE extends MovieSegment, NEXT extends MovieSegment> extends BitmapLoadingAdapter {
    public PRE previous;
    public NEXT next;

    @Override
    public void attach() {
        LinkedList<MovieSegment> segments = source.segments;

        // Đoạn chuyển cảnh phải nằm giữa hai đoạn khác
        int idx = segments.indexOf(this);
        // An index of -1 (absent) or 0 leaves nothing before it, and the last index leaves nothing
        // after it; all of these throw.
        if (idx <= 0 || idx==segments.size()-1) {
            throw new TransitionException();
        }

        //noinspection unchecked
        previous = (PRE) segments.get(idx-1);
        //noinspection unchecked
        next = (NEXT) segments.get(idx+1);
        // Two transitions next to each other are rejected.
        if ((previous instanceof TransitionSegment) || (next instanceof TransitionSegment)) {
            throw new TransitionException();
        }

        // One-shot: when next finishes updating, this segment resets and unhooks the listener.
        next.listener = new MovieSegment.Callback() {
            @Override
            public final void onComplete() {
                onReset();
                next.listener = null;
            }
        };
        next.updateSelection();
        // previous stays disabled until requestUpdate enables it again and reschedules it.
        previous.enabled = false;
    }

    @Override
    public final void requestUpdate() {
        super.requestUpdate();
        // previous is null if attach never assigned it.
        if (previous!=null) {
            previous.enabled = true;
            previous.scheduleUpdate();
        }
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int getMaxCount() {
        return 0;
    }

    /**
     * Preparing a transition links it to its neighbours and loads the next one.
     */
    @Override
    public void onUpdate() {
        attach();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onReset() {
    }

    public static final class TransitionException extends RuntimeException {
        public TransitionException() {
            super("TransitionSegment must be in the middle of two other Segments");
        }
    }
}
