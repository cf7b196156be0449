/*
 * Runs on the main thread after BaseFilterRenderer takes a pending callback, passing that
 * callback's inner callback to the player's onReady.
 */
package unnamed;

public final class ReadyNotifyTask implements Runnable {
    public final BaseFilterRenderer.Callback callback;

    public ReadyNotifyTask(BaseFilterRenderer.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ((PhotoMoviePlayer.Listener) callback).outer.playerListener.onReady(((PhotoMoviePlayer.Listener) callback).callback);
    }
}
