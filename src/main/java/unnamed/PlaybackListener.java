/*
 * Callbacks for playback events: start, seek to a position in milliseconds, resume, end and pause.
 */
package unnamed;

public interface PlaybackListener {
    void onPlay();
    void onSeek(int ms);
    void onPlayResumed();
    void onPlayEnded();
    void onPaused();
}
