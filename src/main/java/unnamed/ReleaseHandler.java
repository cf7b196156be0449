/*
 * Release callback for a segment player. It clears itself from the player, then posts
 * owner.onPlayerReleased to the given Handler, so the owner is notified on that handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class ReleaseHandler implements MovieSegmentPlayer.ReleaseCallback {
    public final PhotoMoviePlayer owner;
    public final Handler          handler;

    public ReleaseHandler(PhotoMoviePlayer owner, Handler handler) {
        this.owner   = owner;
        this.handler = handler;
    }

    @Override
    public final void onRelease() {
        owner.segmentPlayer.releaseListener = null;
        handler.post(new Runnable() {
            @Override
            public final void run() {
                owner.onPlayerReleased();
            }
        });
    }
}
