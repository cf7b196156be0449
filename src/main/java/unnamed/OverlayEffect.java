package unnamed;

/**
 * Second stage of MultiStageFilterGroup, drawn over the photo stage. It takes no photos and has
 * nothing of its own to draw yet.
 */
public final class OverlayEffect extends FrameEffect {

    @Override
    public final void release() {
    }

    @Override
    public final int getDuration() {
        return 0;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void renderFrame(GlCanvas glCanvas, float progress) {
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }
}
