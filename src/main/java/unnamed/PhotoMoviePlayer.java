package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import videoeditor.musicvideomaker.mvedit.viewmv.movievideo.export.TextureMovieRenderer;

/**
 * Plays a Composition: reset loads its photos and prepares its segments, then a
 * RepeatingAnimator clock moves the time, which the renderer (segmentPlayer) draws and the
 * activity shows. The music player is kept in step: it plays, pauses and starts over with the
 * movie, which starts over at its end. Use it on the main thread.
 */
public final class PhotoMoviePlayer implements PlaybackListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public final Context context;
    public final MusicPlayer musicPlayer;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public MovieSegmentPlayer segmentPlayer;
    public Composition composition;
    public MovieListener listener;
    public ErrorListener playerListener;
    public PlaybackListener activity;
    public boolean autoPlay;
    public volatile int state = STATE_IDLE;
    public RepeatingAnimator clock;
    /**
     * The time last shown, in ms; play starts from here.
     */
    public int currentTime;
    public boolean playWhenPrepared;

    public PhotoMoviePlayer(Context context) {
        this.context = context;
        this.musicPlayer = new MusicPlayer();
    }

    /**
     * Takes a new movie: the clock stops, the time goes back to 0 and the renderer is handed the
     * movie; the old movie's segments are freed on the renderer's next frame. reset prepares it,
     * and the renderer draws it once it is prepared: its render thread prepares the segments it
     * is about to draw, and would take them from under the preparing.
     */
    public final void setComposition(Composition composition) {
        stopClock();
        Composition old = this.composition;
        this.composition = composition;
        this.currentTime = 0;
        this.state = STATE_IDLE;
        this.clock = new RepeatingAnimator(composition);
        this.clock.listener = this;
        composition.segmentPlayer = segmentPlayer;
        if (segmentPlayer != null) {
            segmentPlayer.enabled = false;
            if (old != null && old != composition && segmentPlayer instanceof BaseFilterRenderer) {
                ((BaseFilterRenderer) segmentPlayer).pendingSegments = old.segments;
            }
            segmentPlayer.setTimeline(composition);
        }
    }

    /**
     * Loads the movie's photos and prepares its first segments; listener hears the progress, and
     * the movie plays once prepared when autoPlay is set or play was asked for.
     */
    public final void reset() {
        Composition movie = this.composition;
        if (movie == null) {
            return;
        }
        stopClock();
        state = STATE_PREPARING;
        if (movie.dataLoader == null) {
            onPrepareError();
            return;
        }
        movie.dataLoader.load(new PlayerDataLoadListener(this));
    }

    /**
     * Prepares the segments start..start+count-1 (clipped to the movie) that draw photos; the
     * transitions between them are prepared by the renderer as playback reaches them.
     */
    public final void prepareSegments(int start, int count) {
        final Composition movie = this.composition;
        if (movie == null) {
            return;
        }
        List<MovieSegment> segments = movie.segments;
        int end = Math.min(segments.size(), start + count);
        int total = 0;
        for (int i = Math.max(0, start); i < end; i++) {
            if (segments.get(i).getMaxCount() > 0) {
                total++;
            }
        }
        if (total == 0) {
            onPrepared(movie, 0);
            return;
        }
        final int needed = total;
        final int[] done = {0};
        for (int i = Math.max(0, start); i < end; i++) {
            final MovieSegment segment = segments.get(i);
            if (segment.getMaxCount() <= 0) {
                continue;
            }
            segment.listener = new MovieSegment.Callback() {
                @Override
                public void onComplete() {
                    if (segment.listener == this) {
                        segment.listener = null;
                    }
                    done[0]++;
                    MovieListener movieListener = listener;
                    if (movie == composition && movieListener != null) {
                        movieListener.onProgress((float) done[0] / needed);
                    }
                    if (done[0] == needed) {
                        onPrepared(movie, needed);
                    }
                }
            };
            segment.updateSelection();
        }
    }

    public final void onPrepared(Composition movie, int prepared) {
        if (movie != composition || state != STATE_PREPARING) {
            return;
        }
        state = STATE_PREPARED;
        LogUtils.i("PhotoMoviePlayer", "prepared " + prepared + " segments");
        if (segmentPlayer instanceof BaseFilterRenderer && playerListener != null) {
            ((BaseFilterRenderer) segmentPlayer).pendingCallback = new Listener(this, listener);
        }
        if (segmentPlayer != null) {
            segmentPlayer.enabled = true;
            segmentPlayer.onTimeChanged(currentTime);
        }
        MovieListener movieListener = listener;
        if (movieListener != null) {
            movieListener.onComplete(prepared);
        }
        if (autoPlay || playWhenPrepared) {
            playWhenPrepared = false;
            play();
        }
    }

    public final void onPrepareError() {
        state = STATE_ERROR;
        MovieListener movieListener = listener;
        if (movieListener != null) {
            movieListener.onError();
        }
    }

    /**
     * Plays from the current time; before the movie is prepared it prepares it and plays after.
     */
    public final void play() {
        if (composition == null) {
            return;
        }
        if (state == STATE_IDLE || state == STATE_ERROR) {
            playWhenPrepared = true;
            reset();
            return;
        }
        if (state == STATE_PREPARING) {
            playWhenPrepared = true;
            return;
        }
        if (state == STATE_PLAYING && clock.animator.isStarted()) {
            return;
        }
        if (composition.duration <= 0) {
            return;
        }
        state = STATE_PLAYING;
        clock.resuming = true;
        clock.pausedPlayTime = currentTime;
        clock.animator.start();
    }

    public final void start() {
        play();
    }

    public final void resume() {
        play();
    }

    /**
     * Stops the clock and the music where they are.
     */
    public final void pause() {
        playWhenPrepared = false;
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
        }
        stopClock();
        pauseMusic();
    }

    /**
     * Moves to ms: the renderer draws it and the music follows; a playing movie goes on from
     * there.
     */
    public final void seekTo(int ms) {
        currentTime = ms;
        prepareSegmentAt(ms);
        if (clock != null && clock.animator.isStarted()) {
            clock.animator.setCurrentPlayTime(ms);
        }
        if (segmentPlayer != null && state >= STATE_PREPARED) {
            segmentPlayer.onTimeChanged(ms);
        }
        seekMusic(ms);
    }

    /**
     * Draws the current time again.
     */
    public final void refresh() {
        if (segmentPlayer != null) {
            segmentPlayer.onTimeChanged(currentTime);
        }
    }

    public final void setState(int state) {
        this.state = state;
    }

    /**
     * Frees the renderer's GL resources on its thread; onPlayerReleased follows on the main
     * thread.
     */
    public final void release() {
        pause();
        MovieSegmentPlayer renderer = segmentPlayer;
        if (renderer instanceof TextureMovieRenderer) {
            renderer.releaseListener = new ReleaseHandler(this, mainHandler);
            ((TextureMovieRenderer) renderer).releaseAsync();
        } else {
            onPlayerReleased();
        }
    }

    public final void onPlayerReleased() {
        state = STATE_IDLE;
        try {
            musicPlayer.player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlay() {
        state = STATE_PLAYING;
        playMusic();
        if (activity != null) {
            activity.onPlay();
        }
    }

    @Override
    public final void onSeek(int ms) {
        currentTime = ms;
        if (segmentPlayer != null) {
            segmentPlayer.onTimeChanged(ms);
        }
        if (activity != null) {
            activity.onSeek(ms);
        }
    }

    /**
     * The clock went on after a pause (or from a set time).
     */
    @Override
    public final void onPlayResumed() {
        state = STATE_PLAYING;
        playMusic();
        if (activity != null) {
            activity.onPlayResumed();
        }
    }

    /**
     * The movie reached its end: it starts over, with the music.
     */
    @Override
    public final void onPlayEnded() {
        if (activity != null) {
            activity.onPlayEnded();
        }
        currentTime = 0;
        seekMusic(0);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_PLAYING) {
                    play();
                }
            }
        });
    }

    /**
     * The clock was stopped by pause.
     */
    @Override
    public final void onPaused() {
        if (activity != null) {
            activity.onPaused();
        }
    }

    public final void stopClock() {
        RepeatingAnimator clock = this.clock;
        if (clock != null && clock.animator.isStarted()) {
            clock.resuming = true;
            clock.animator.cancel();
        }
    }

    /**
     * Asks the segment at ms (and, for a transition, the one before it) to load, so a seek shows
     * it.
     */
    public final void prepareSegmentAt(int ms) {
        Composition movie = this.composition;
        if (movie == null || state < STATE_PREPARED) {
            return;
        }
        List<MovieSegment> segments = movie.segments;
        int start = 0;
        for (int i = 0; i < segments.size(); i++) {
            MovieSegment segment = segments.get(i);
            if (ms < start + segment.getCount() || i == segments.size() - 1) {
                if (segment instanceof TransitionSegment && i > 0) {
                    segments.get(i - 1).updateSelection();
                }
                segment.updateSelection();
                return;
            }
            start += segment.getCount();
        }
    }

    /**
     * Starts the music; a player with no track (none chosen) has nothing to start.
     */
    public final void playMusic() {
        if (!musicPlayer.hasTrack()) {
            return;
        }
        try {
            musicPlayer.play();
        } catch (RuntimeException e) {
            LogUtils.w("PhotoMoviePlayer", "no music to play: " + e);
        }
    }

    public final void pauseMusic() {
        try {
            if (musicPlayer.player.isPlaying()) {
                musicPlayer.player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The music loops, so ms is taken modulo its length.
     */
    public final void seekMusic(int ms) {
        if (!musicPlayer.hasTrack()) {
            return;
        }
        try {
            int length = musicPlayer.player.getDuration();
            if (length > 0) {
                musicPlayer.player.seekTo(ms % length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hears how preparing a movie goes.
     */
    public interface MovieListener {
        void onError();

        void onProgress(float progress);

        void onComplete(int prepared);
    }

    /**
     * Hears that preparing failed, and that the first frame of a prepared movie was drawn.
     */
    public interface ErrorListener {
        void onError();

        void onReady(MovieListener listener);
    }

    /**
     * Left with the renderer when a movie is prepared, so that its next frame tells
     * outer.playerListener (see ReadyNotifyTask).
     */
    public static final class Listener implements BaseFilterRenderer.Callback {
        public final PhotoMoviePlayer outer;
        public final MovieListener callback;

        public Listener(PhotoMoviePlayer outer, MovieListener callback) {
            this.outer = outer;
            this.callback = callback;
        }
    }
}
