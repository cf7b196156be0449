/*
 * Owns one looping MediaPlayer for the soundtrack. PrepareTask resets it on the main thread, sets
 * the data source in the background, then starts asynchronous preparation back on the main thread.
 * play() starts playback at full volume. hasTrack() stays false until preparedPlayer is this same
 * player.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;

public final class MusicPlayer {
    public MediaPlayer player;
    public PlayerCallback callback;
    /**
     * The player once its track is prepared; any other player (none chosen, or a track still
     * loading) has no length or position to ask for.
     */
    public MediaPlayer preparedPlayer;

    public MusicPlayer() {
        player = new MediaPlayer();
    }

    public final void play() {
        boolean isPlaying;
        try {
            // isPlaying throws in the error state; that case counts as not playing.
            isPlaying = player.isPlaying();
        } catch (IllegalStateException e) {
            isPlaying = false;
        }
        if (!isPlaying) {
            try {
                player.setVolume(1.0f, 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                player.setLooping(true);
                // start throws when the track is not yet prepared; the exception is only printed,
                // so calling play() before preparation has no effect.
                player.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean hasTrack() {
        return player != null && player == preparedPlayer;
    }

    public interface PlayerCallback {

    }

    public final class PrepareTask extends AsyncTask<Void, Void, Void> {
        public final MusicPlayer outer = MusicPlayer.this;
        public final Context context;
        public final Uri uri;

        public PrepareTask(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        public final void onPreExecute() {
            super.onPreExecute();
            // Cleared before the reset, so hasTrack() is false for the whole reload.
            preparedPlayer = null;
            player.reset();
        }

        public final Void doInBackground(Void[] params) {
            try {
                player.setDataSource(context, uri);
            } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
                // A failed data source is only printed; prepareAsync then throws from the idle
                // state, which is printed too, and no track is set.
                e.printStackTrace();
            }

            return null;
        }

        public final void onPostExecute(Void v) {
            super.onPostExecute(v);
            player.setOnPreparedListener(new PreparedListener(this));

            try {
                player.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
