package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses decide readiness, the maximum count and how values are applied; this class builds the
 * selected list.
 */
public abstract class MovieSegment<T> {
    public Callback listener;
    public int count;
    public boolean dirty;
    public Composition source;
    public boolean releaseOnRefresh = false;

    public final ArrayList<ImageSource> items = new ArrayList<>();
    public final ArrayList<ImageSource> selected = new ArrayList<>();
    public final RectF bounds = new RectF();
    public boolean enabled = true;

    public int getCount() {
        return this.count;
    }

    public abstract void applyValue(T canvas, float progress);

    /**
     * Returns null when nothing is selected.
     */
    public final ImageSource getFirstSelected() {
        return this.selected.size() > 0 ? this.selected.get(0) : null;
    }

    public abstract int getMaxCount();

    public abstract boolean isReady();

    /**
     * When ready, only the listener is notified and onUpdate is skipped. With no items, selected
     * keeps its old contents.
     */
    public final void updateSelection() {
        if (isReady()) {
            if (this.listener != null) {
                this.listener.onComplete();
            }
            return;
        } else if (this.items != null && this.items.size() != 0) {
            boolean allReady = true;
            for (int i = 0; i < this.items.size(); i++) {
                // An item counts as ready when its state is at least 2.
                if (this.items.get(i).state < 2) {
                    allReady = false;
                    break;
                }
            }
            this.selected.clear();
            ArrayList<ImageSource> selection;
            if (allReady) {
                selection = items;
            } else {
                final Composition source = this.source;
                int baseCount;
                int freeSlots;
                if (source == null) {
                    selection = null;
                } else {
                    final DataLoader dataLoader = source.dataLoader;
                    if (dataLoader == null) {
                        selection = null;
                    } else {
                        // Keep the ready items, fill the free slots with random ready candidates,
                        // then repeat the kept items until the maximum count is reached.
                        freeSlots = getMaxCount();
                        List<ImageSource> result = new LinkedList<>(this.items);
                        // Walks backward so a removal does not shift indices not yet visited.
                        for (int j = result.size() - 1; j >= 0; --j) {
                            if (result.get(j).state < 2) {
                                result.remove(j);
                            }
                        }
                        // Free slots left; this goes to zero or below when the ready items already
                        // reach the maximum.
                        freeSlots -= result.size();
                        final ArrayList<ImageSource> resultCopy = new ArrayList<>(result);
                        final ArrayList<ImageSource> readyCandidates = new ArrayList<>();
                        final List<ImageSource> randItems = new LinkedList<>(dataLoader.candidates);
                        for (final ImageSource candidate : randItems) {
                            if (candidate.state >= 2 && !resultCopy.contains(candidate) && freeSlots > 0) {
                                readyCandidates.add(candidate);
                            }
                        }
                        // Picks with replacement, so one candidate can appear several times.
                        while (freeSlots > 0 && readyCandidates.size() > 0) {
                            resultCopy.add(readyCandidates.get((int) (Math.random() * readyCandidates.size())));
                            --freeSlots;
                        }
                        baseCount = resultCopy.size();
                        // Repeats the list built so far in turn. Example: a maximum count of 5 with
                        // ready items A and B and no candidates gives A, B, A, B, A.
                        for (int k = 0; baseCount > 0 && freeSlots > 0; ++k, --freeSlots) {
                            resultCopy.add(resultCopy.get(k % baseCount));
                        }
                        selection = resultCopy;
                    }
                }
                // Without a source or loader, all items are used as they are.
                if (selection == null) {
                    selection = this.items;
                }
            }
            this.selected.addAll(selection);
        }
        onUpdate();
        // source must be set whenever releaseOnRefresh is true.
        if (this.releaseOnRefresh) {
            this.source.refresh();
        }
    }

    public abstract void requestUpdate();

    /**
     * Does nothing while disabled.
     */
    public final void scheduleUpdate() {
        if (!this.enabled) {
            return;
        }
        this.requestUpdate();
    }

    public abstract void onReset();

    public abstract void onUpdate();

    public void onFinish() {
    }

    /**
     * Called by the renderer when it moves on from this segment: frees what it drew unless it is
     * disabled (a transition still draws it).
     */
    public void release() {
        scheduleUpdate();
    }

    /**
     * Links the segment to its neighbours in source.segments; a plain segment has none.
     */
    public void attach() {
    }

    /**
     * True when the segment has no photo to show.
     */
    public boolean isEmpty() {
        return this.selected.isEmpty();
    }

    /**
     * Drawing layer; 0 for a plain segment.
     */
    public int getLayer() {
        return 0;
    }

    public void setBounds(final int left, final int top, final int right, final int bottom) {
        this.bounds.set(left, top, right, bottom);
    }

    /**
     * Replaces the items only; selected is not rebuilt until updateSelection runs.
     */
    public void setItems(final LinkedList<ImageSource> coll) {
        this.items.clear();
        this.items.addAll(coll);
    }

    public interface Callback {
        void onComplete();
    }
}
