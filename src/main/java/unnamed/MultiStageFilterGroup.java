package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Runs two effects on every frame, pipeline first and then an overlay. The stored duration is kept
 * 1000 ms below the total.
 */
public final class MultiStageFilterGroup extends FilterGroupBase {

    public final FrameEffect[] filters;
    public int duration = 4000;

    public MultiStageFilterGroup(final int duration) {
        filters  = new FrameEffect[2];
        // pipeline is set by its field initializer before this constructor body runs, so this slot
        // is not null.
        filters[0] = pipeline;
        filters[1] = new OverlayEffect();
        // For example, passing 5000 stores 4000, and totalDuration adds the 1000 back.
        this.duration = duration - 1000;
        releaseOnRefresh = true;
    }

    public PhotoPanTransition pipeline = new PhotoPanTransition();

    @Override
    public final void applyFrame(Object canvas0, float progress) {
        final GlCanvas canvas = (GlCanvas) canvas0;
        FrameEffect[] effects = filters;
        if (effects != null && effects.length != 0) {
            for (int i = 0; i < effects.length; i++) {
                effects[i].renderFrame(canvas, progress);
            }
        }
    }

    @Override
    public final void prepareFilters() {
        final FrameEffect[] effects = this.filters;
        if (clips.size() != 0 && effects != null && effects.length != 0) {
            // n carries over between filters, so the second filter starts with the clip after the
            // first filter's last clip.
            int n = 0;    //image index
            final ArrayList<ImageFrame> group = new ArrayList<>();

            for (FrameEffect filter : effects) {
                group.clear();
                int totalTime = filter.getDuration();

                // hand out the clips' frames in turn, starting over at the first clip
                while (totalTime > 0) {
                    if (n >= clips.size()) {
                        n = 0;
                    }
                    // Frames come from frameMap, which resetFilters fills with one new ImageFrame
                    // per clip.
                    group.add((ImageFrame) frameMap.get(clips.get(n)));
                    totalTime--;
                    n++;
                }
                filter.items.clear();
                filter.items.addAll(group);
            }
        }

        // Every effect is reset, even when there are no clips.
        for (int i = 0; effects != null && i < effects.length; ++i) {
            effects[i].reset();
        }
    }

    @Override
    public final void resetFilters() {
        // Fresh frames replace the previous ones.
        frameMap.clear();
        for (TimelineItem v : (ArrayList<TimelineItem>) clips) {
            frameMap.put(v, new ImageFrame());
        }
        elapsedTime = 0;
        for (TimelineItem v : (ArrayList<TimelineItem>) clips) {
            v.prepare(4, this);
        }

        // With a stored duration of 4000, the total is 5000 and splitRatio is 0.8.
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
        // Always returns false.
        return false;
    }

    @Override
    public final int totalDuration() {
        return this.duration + 1000;
    }

    @Override
    public final int stageCount() {
        // Always reports a single stage.
        return 1;
    }

    @Override
    public final void recycle() {
        super.recycle();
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
    public final void setViewport(int x, int y, int width, int height) {
        super.setViewport(x, y, width, height);
        int i = 0;
        while (true) {
            FrameEffect[] effects = filters;
            if (effects == null || i >= effects.length) {
                return;
            }
            effects[i].setBounds(x, y, width, height);
            i++;
        }
    }

}
