/*
 * Runnable that refreshes the video player of the activity reached through the given
 * VideoMakerListener.
 */
package unnamed;

public final class RefreshRunnable implements Runnable {
    public final VideoMakerListener host;

    public RefreshRunnable(VideoMakerListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.activity.videoPlayer.refresh();
    }
}
