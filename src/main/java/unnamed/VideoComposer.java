package unnamed;

/**
 * Renders a movie for export, frame by frame on the exporter's GL thread: the exporter gives it
 * a GlCanvas of the video's size and calls updateAtTime for each frame's time.
 */
public final class VideoComposer extends BaseFilterRenderer {

    /**
     * Takes the preview renderer's filter, so the video looks like the preview.
     */
    public VideoComposer(BaseFilterRenderer preview) {
        super(preview);
    }

    @Override
    public final void onReset() {
        progress = 0;
    }

    @Override
    public final void onTimeChanged(int time) {
        progress = time;
    }
}
