/*
 * A clip adapter that runs two frame effects, a PhotoPanTransition and an OverlayEffect, over the
 * same canvas and progress. onUpdate creates one ImageFrame per selected source and starts loading
 * each one. onReset then hands those frames out to each effect in a repeating cycle sized by the
 * effect's duration, and resets the effects. The duration is stored 1000 lower than given,
 * getCount adds the 1000 back, and the ratio of the two sets the pan's split point. Update
 * requests and bounds are forwarded to both effects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;

public final class MultiStageFilterGroup extends BitmapLoadingAdapter {

    public final FrameEffect[] filters;
    public int duration = 4000;

    public MultiStageFilterGroup(final int duration) {
        filters  = new FrameEffect[2];
        // Field initializers run before the constructor body, whatever their position in the
        // source, so pipeline is already built here. filters[0] and pipeline are the same object.
        filters[0] = pipeline;
        filters[1] = new OverlayEffect();
        // For example, passing 5000 stores 4000, and getCount adds the 1000 back.
        this.duration = duration - 1000;
        releaseOnRefresh = true;
    }

    public PhotoPanTransition pipeline = new PhotoPanTransition();

    @Override
    public final void applyValue(GlCanvas canvas, float progress) {
        // Effects render in array order: the pan pipeline first, then the overlay.
        FrameEffect[] effects = filters;
        if (effects != null && effects.length != 0) {
            for (int i = 0; i < effects.length; i++) {
                effects[i].renderFrame(canvas, progress);
            }
        }
    }

    @Override
    public final void onReset() {
        final FrameEffect[] effects = this.filters;
        if (selected.size() != 0 && effects != null && effects.length != 0) {
            // n is not reset between effects, so the second effect continues where the first
            // stopped. Example: with 3 selected sources, a pan duration of 4 and an overlay
            // duration of 2, the pan gets frames 0,1,2,0 and the overlay gets 1,2.
            int n = 0;    //image index
            final ArrayList<ImageFrame> group = new ArrayList<>();

            for (FrameEffect filter : effects) {
                group.clear();
                // One frame is added per unit of getDuration. A duration of 0 or less leaves the
                // effect with an empty list.
                int totalTime = filter.getDuration();

                // hand out the selected' frames in turn, starting over at the first clip
                while (totalTime > 0) {
                    if (n >= selected.size()) {
                        n = 0;
                    }
                    // Frames come from pendingRequests, which onUpdate fills with one new ImageFrame
                    // per clip.
                    group.add((ImageFrame) pendingRequests.get(selected.get(n)));
                    totalTime--;
                    n++;
                }
                // Clearing first makes the new group replace the effect's previous items instead
                // of adding to them.
                filter.items.clear();
                filter.items.addAll(group);
            }
        }

        // Every effect is reset, even when there are no selected.
        for (int i = 0; effects != null && i < effects.length; ++i) {
            effects[i].reset();
        }
    }

    @Override
    public final void onUpdate() {
        // Clearing first drops frames that belong to sources that are no longer selected.
        pendingRequests.clear();
        for (ImageSource source : selected) {
            pendingRequests.put(source, new ImageFrame());
        }
        // The counter is reset before any load starts, because each load is given this adapter as
        // its callback.
        loadedCount = 0;
        for (ImageSource source : selected) {
            source.load(4, this);
        }

        // Example: a stored duration of 4000 gives a total of 5000 and a split ratio of 0.8.
        int total = duration + 1000;
        float ratio = duration/(float)total;
        this.pipeline.splitRatio = ratio;
    }

    @Override
    public final void setItems(LinkedList list) {

        super.setItems(list);
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final int getCount() {
        return this.duration + 1000;
    }

    @Override
    public final int getMaxCount() {
        return 1;
    }

    @Override
    public final void requestUpdate() {
        // The base update runs first, then every effect is released.
        super.requestUpdate();
        int i = 0;
        while (true) {
            FrameEffect[] effects = filters;
            if (effects == null || i >= effects.length) {
                return;
            }
            effects[i].release();
            i++;
        }
    }

    @Override
    public final void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        int i = 0;
        while (true) {
            FrameEffect[] effects = filters;
            if (effects == null || i >= effects.length) {
                return;
            }
            // Every effect gets the same bounds as the adapter.
            effects[i].setBounds(x, y, width, height);
            i++;
        }
    }

}
