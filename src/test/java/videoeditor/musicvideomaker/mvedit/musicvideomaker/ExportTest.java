/*
 * Runs the movie maker's export end to end under Robolectric. Three solid-colour photos become a
 * playing preview, then Save and a quality start the export. The tests check the file, the muxer's
 * recorded tracks, the MediaStore row, the Save screen and My Studio, and they also cover
 * cancelling, an encoder that refuses the size, and a song. Time moves only by hand: frames are
 * paused, and idle() advances the main looper 16 ms at a time after a short sleep for the worker
 * threads. The helpers are used in order: movieOfThreePhotos, then export, then waitForSaveScreen
 * or waitUntilHidden. Each wait gives up after a fixed count and leaves the failure to the
 * assertion after it.
 */
package videoeditor.musicvideomaker.mvedit.musicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import host.DeviceMediaStore;
import host.RecordingMuxer;
import unnamed.PhotoMoviePlayer;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.SaveMVActivity;
import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;

/** M11: Save → quality → the .mp4 → the Save screen and My Studio; cancel; a song; an encoder that refuses the size. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void framesAtTheDisplaysPace() {
        // As in MovieMakerTest: the host's frames would otherwise move its clock on by themselves while
        // the preview's clock animator runs, and a device has been up for a while.
        ShadowChoreographer.setPaused(true);
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
    }

    /** Lets the other threads work a little, then moves the clock on by millis, a frame (16 ms) at a time. */
    static void idle(long millis) throws InterruptedException {
        // The 2 ms sleep gives the encoder and loader threads a moment before the main looper
        // moves.
        Thread.sleep(2);
        for (long t = 0; t < millis; t += 16) {
            // The last step is cut short so the total is exactly millis: idle(50) runs 16, 16, 16
            // and then 2 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - t)));
        }
    }

    /** The movie maker with three photos (content URIs, as the picker sends them), the length each gets picked
     * in the duration panel (secondsId), playing. */
    VideoMakerMVActivity movieOfThreePhotos(int secondsId) throws Exception {
        // The host's DeviceMediaStore serves the MediaStore authority, so the content URIs and the
        // export's new row resolve inside the test.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each photo gets its own colour: over opaque black, i = 0, 1 and 2 put 0xc0 into the
            // blue, green and red byte.
            photos.add(MovieMakerTest.photo(0xff000000 | (0xc0 << (8 * i))));
        }
        Intent intent = new Intent(app, VideoMakerMVActivity.class).putStringArrayListExtra("PHOTO", photos);
        VideoMakerMVActivity maker = Robolectric.buildActivity(VideoMakerMVActivity.class, intent).setup().get();
        // Loading shows the dialog. Up to 200 rounds of 50 ms, 10 s of looper time, are allowed
        // for it to close.
        for (int i = 0; i < 200 && maker.loadingDialog.isShowing(); i++) {
            idle(50);
        }
        // Opens the duration panel and lets it animate for 400 ms before a length is picked.
        // Picking rebuilds the movie behind the loading dialog, hence the second wait.
        maker.findViewById(R.id.layoutTimerMenu).performClick();
        idle(400);
        maker.findViewById(secondsId).performClick();
        for (int i = 0; i < 200 && maker.loadingDialog.isShowing(); i++) {
            idle(50);
        }
        // The export starts from a playing preview.
        assertEquals(PhotoMoviePlayer.STATE_PLAYING, maker.videoPlayer.state);
        return maker;
    }

    /** Save, then a quality in the dialog; returns the export overlay once it shows. */
    static View export(VideoMakerMVActivity maker, int quality) throws InterruptedException {
        maker.findViewById(R.id.llSave).performClick();
        // Save only opens the quality dialog. The quality button closes it and starts the export.
        assertTrue(maker.renderDialog.isShowing());
        maker.renderDialog.findViewById(quality).performClick();
        assertFalse(maker.renderDialog.isShowing());
        View overlay = maker.findViewById(R.id.layoutRender);
        // With an interstitial loaded, the export starts when it is dismissed (on the main looper).
        for (int i = 0; i < 20 && overlay.getVisibility() != View.VISIBLE; i++) {
            idle(16);
        }
        // After at most 20 frames the overlay must be showing.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        return overlay;
    }

    /** Idles until the export overlay hides, at most 10 s. */
    static void waitUntilHidden(View overlay) throws InterruptedException {
        for (int i = 0; i < 200 && overlay.getVisibility() == View.VISIBLE; i++) {
            idle(50);
        }
        // When an export ends, the overlay is set to GONE, not INVISIBLE.
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /** Idles until the export opens the next screen, at most 10 s. */
    static Intent waitForSaveScreen(VideoMakerMVActivity maker) throws InterruptedException {
        Intent save = null;
        for (int i = 0; i < 200 && save == null; i++) {
            idle(50);
            // getNextStartedActivity takes the intent off the queue, so the returned intent is the
            // caller's only copy. Null means nothing has started yet.
            save = shadowOf(maker).getNextStartedActivity();
        }
        assertNotNull("the Save screen opens", save);
        return save;
    }

    @Test
    public void sdAtOneToOneWritesTheMovieThenSaveAndMyStudioShowIt() throws Exception {
        // At 1 s per photo the movie lasts 3000 ms.
        VideoMakerMVActivity maker = movieOfThreePhotos(R.id.radio1s);
        View overlay = export(maker, R.id.tvSD);
        Intent save = waitForSaveScreen(maker);
        assertEquals(SaveMVActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(View.GONE, overlay.getVisibility());
        // The overlay is hidden, but its percentage is left at 100%, the sign that the export ran
        // to the end.
        assertEquals("100%", ((TextView) maker.findViewById(R.id.tvPercentage)).getText().toString());
        ImageView thumbnail = maker.findViewById(R.id.imageViewRender);
        // The thumbnail may arrive after the Save screen opens, so it gets its own wait of up to
        // 100 × 20 ms.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
            idle(20);
        }
        assertNotNull("the overlay's thumbnail", thumbnail.getDrawable());

        String path = save.getStringExtra("file");
        File file = new File(path);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                app.getString(R.string.app_name));
        // The movie goes to a folder named after the app inside the public Movies directory.
        assertEquals(folder, file.getParentFile());
        assertTrue(file.getName(), file.getName().matches("VideoMaker_\\d+\\.mp4"));
        assertTrue(file.length() > 0);

        // RecordingMuxer keeps, per path, what was muxed: the track formats, the sample and byte
        // counts per track, and whether stop was called.
        RecordingMuxer.Output muxed = RecordingMuxer.written(path);
        assertTrue(muxed.stopped);
        assertEquals("video only (no song picked)", 1, muxed.tracks.size());
        MediaFormat video = muxed.tracks.get(0);
        assertEquals(MediaFormat.MIMETYPE_VIDEO_AVC, video.getString(MediaFormat.KEY_MIME));
        // SD at 1:1 gives a 480 × 480 frame at 4 Mbit/s and 30 fps.
        assertEquals(480, video.getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(480, video.getInteger(MediaFormat.KEY_HEIGHT));
        assertEquals(4000000, video.getInteger(MediaFormat.KEY_BIT_RATE));
        assertEquals(30, video.getInteger(MediaFormat.KEY_FRAME_RATE));
        int duration = maker.exportConfig.composer.timeline.duration;
        assertEquals("3 photos of 1 s", 3000, duration);
        // Video samples = duration × 30 / 1000, so 3000 ms gives 90 frames.
        assertEquals(duration * 30 / 1000, (int) muxed.samples.get(0));

        // Once the file is done, its MediaStore row must no longer be pending.
        try (Cursor row = app.getContentResolver().query(maker.outputFile.uri,
                new String[]{MediaStore.MediaColumns.IS_PENDING}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("published", 0, row.getInt(0));
        }

        // The Save screen is built from the export's intent and must show the same path it
        // received under "file".
        SaveMVActivity saveScreen = Robolectric.buildActivity(SaveMVActivity.class, save).setup().get();
        assertEquals(path, ((TextView) saveScreen.findViewById(R.id.tvPath)).getText().toString());

        MyAlbumMVActivity studio = Robolectric.buildActivity(MyAlbumMVActivity.class).setup().get();
        // My Studio lists the videos in the background. It gets up to 2 s, and the list must then
        // hold this file alone.
        for (int i = 0; i < 100 && studio.videoFiles.isEmpty(); i++) {
            idle(20);
        }
        assertEquals(Collections.singletonList(file), studio.videoFiles);
    }

    @Test
    public void cancelStopsTheExportDeletesTheFileAndResumesThePreview() throws Exception {
        // 3 × 8 s: 720 frames, so the cancel lands long before the end.
        VideoMakerMVActivity maker = movieOfThreePhotos(R.id.radio8s);
        View overlay = export(maker, R.id.tvHD);
        // The path is read before cancelling, because cancelling deletes the file.
        String path = maker.outputFile.name;
        // The frame count a finished export would reach, the bound that a cancelled export must
        // stay under.
        int frames = maker.exportConfig.composer.timeline.duration * 30 / 1000;
        assertTrue("the MediaStore made the file", new File(path).exists());
        // Back is ignored while exporting: no discard dialog opens and the overlay stays up.
        maker.onBackPressed();
        assertFalse("back is swallowed", maker.discardDialog.isShowing());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        maker.findViewById(R.id.btnCloseRender).performClick();
        waitUntilHidden(overlay);
        assertFalse(new File(path).exists());
        assertFalse(maker.exportConfig.success);
        RecordingMuxer.Output muxed = RecordingMuxer.written(path);
        // A cancel may leave no muxer output, no video samples, or fewer samples than the full
        // count. Any of these passes.
        assertTrue("stopped midway", muxed == null || muxed.samples.isEmpty() || muxed.samples.get(0) < frames);
        assertNull("no Save screen", shadowOf(maker).getNextStartedActivity());
        assertEquals("the preview plays again", PhotoMoviePlayer.STATE_PLAYING, maker.videoPlayer.state);
    }

    @Test
    public void anEncoderThatRefusesTheSizeEndsTheExportAsFailed() throws Exception {
        // A device whose H.264 encoder takes at most 1280×720 pixels: Full HD at 1:1 (1080×1080) is refused.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1024, 1024,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        // The fake codec copies its input to its output unchanged.
                        out.put(in);
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                        // The refusal comes at configure time. 1280 × 720 = 921,600 pixels is the
                        // limit, and 1080 × 1080 = 1,166,400 is over it, so Full HD at 1:1 throws.
                        if (format.getInteger(MediaFormat.KEY_WIDTH) * format.getInteger(MediaFormat.KEY_HEIGHT)
                                > 1280 * 720) {
                            throw new IllegalArgumentException("unsupported size");
                        }
                    }
                }));
        VideoMakerMVActivity maker = movieOfThreePhotos(R.id.radio1s);
        View overlay = export(maker, R.id.tvFullHD);
        String path = maker.outputFile.name;

        waitUntilHidden(overlay);
        // A failed export leaves success false, deletes the file and opens no Save screen.
        assertFalse(maker.exportConfig.success);
        assertFalse(new File(path).exists());
        assertNull("no Save screen", shadowOf(maker).getNextStartedActivity());
    }

    @Test
    public void aBuiltInSongIsMuxedCutToTheMoviesLength() throws Exception {
        VideoMakerMVActivity maker = movieOfThreePhotos(R.id.radio1s);
        // The built-in song is 0.mp3 in the maker's output directory. The media player is told it
        // lasts 5000 ms, with no preparation delay.
        File song = new File(maker.outputDir, "0.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(maker, Uri.fromFile(song)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The host decodes only what is registered, and its codecs pass bytes through: the song is
        // 5 s of 8 kHz mono 16-bit PCM (16000 bytes a second).
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song.getPath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 8000, 1), new byte[5 * 16000]);
        maker.findViewById(R.id.layoutMusicMenu).performClick();
        idle(400);
        RecyclerView songs = maker.findViewById(R.id.rvMusic);
        // Row 1 of the music list is that song. Picking it sets selectedAudioPath and rebuilds the
        // movie behind the loading dialog.
        songs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(song.getPath(), maker.selectedAudioPath);
        for (int i = 0; i < 200 && maker.loadingDialog.isShowing(); i++) {
            idle(50);
        }

        export(maker, R.id.tvSD);
        String path = waitForSaveScreen(maker).getStringExtra("file");
        // A null audioError means the song was encoded without error.
        assertNull(maker.exportConfig.audioError);
        RecordingMuxer.Output muxed = RecordingMuxer.written(path);
        // Video is track 0 and the AAC audio is track 1.
        assertEquals(2, muxed.tracks.size());
        assertEquals(MediaFormat.MIMETYPE_AUDIO_AAC, muxed.tracks.get(1).getString(MediaFormat.KEY_MIME));
        // The song is cut to the 3 s movie: 3 × 16000 = 48000 bytes of the 80000 registered, since
        // the pass-through codecs keep the byte count.
        assertEquals("3 s of the song", 3 * 16000, (long) muxed.bytes.get(1));
        // Adding the song leaves the video at 90 frames.
        assertEquals(90, (int) muxed.samples.get(0));
    }
}
