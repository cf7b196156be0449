/*
 * Drives the movie-maker screen under Robolectric from launch through each editing panel, checking
 * its player, composition, render thread and views. Each test adds MediaStore photo uris to
 * photos, then start launches the screen with them as the "PHOTO" extra and waits until the player
 * plays with the loading dialog gone. Setup pauses the choreographer, so the main looper's clock
 * moves only through idle, one 16 ms frame at a time. waitUntil mixes short real sleeps with that
 * idling so work on other threads can finish. drawnAt ties a seek to the segment the render thread
 * actually drew, and leave tears the screen down unless it is already destroyed.
 */
package videoeditor.musicvideomaker.mvedit.musicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import unnamed.Composition;
import unnamed.FadeTransition;
import unnamed.GpuFilterBase;
import unnamed.ImageLoader;
import unnamed.LutShader;
import unnamed.MessageEvent;
import unnamed.MultiStageFilterGroup;
import unnamed.PhotoEditResult;
import unnamed.PhotoMoviePlayer;
import unnamed.TemplateItem;
import unnamed.TimeFormat;
import unnamed.MovieSegment;
import unnamed.TransitionAdapter;
import unnamed.VideoPreviewBinding;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.arrange.ArrangeMVActivity;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoTest;
import videoeditor.musicvideomaker.mvedit.viewmv.movievideo.export.TextureMovieRenderer;

/**
 * M4–M10, M12: the movie maker opened with the "PHOTO" list as the picker sends it (MediaStore
 * content uris of photos made here), its GL preview drawn on its render thread, and its panels.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieMakerTest {
    /**
     * Colors for open's photos in order; open(n) indexes this array, so it can open at most five
     * photos.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};
    ActivityController<VideoMakerMVActivity> controller;
    VideoMakerMVActivity maker;
    /**
     * The screen's binding, cast to the preview layout's type so tests reach its panels and
     * controls directly.
     */
    VideoPreviewBinding views;
    /**
     * Uri strings in the order start sends them; tests compare segments and intents against these
     * by index.
     */
    final ArrayList<String> photos = new ArrayList<>();

    @Before
    public void framesFollowTheClock() {
        // The device's MediaStore, where the picker finds the photos.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // The host otherwise moves its clock on by itself at each frame, so idling never ends while
        // the movie's clock animator runs; on a device frames come at the display's pace.
        ShadowChoreographer.setPaused(true);
        // A device has been up for a while; the host's clock starts at 0, and a ValueAnimator
        // seeked further back than the clock's start would restart from 0.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
    }

    @After
    public void leave() {
        // start sets maker together with controller, so maker is non-null here; a screen that is
        // already destroyed is not taken down again.
        if (controller != null && !maker.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** A solid photo made here as a row of the host's MediaStore; returns its uri as the picker puts it in "PHOTO". */
    static String photo(int width, int height, int color) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        // Only the display name is set here; the size and color go to SelectPhotoTest.image, whose
        // returned uri becomes the string.
        return SelectPhotoTest.image(values, width, height, color).toString();
    }

    static String photo(int color) {
        // Every photo that open makes is 64×48.
        return photo(64, 48, color);
    }

    /** Opens the movie maker with n photos made here. */
    void open(int n) {
        for (int i = 0; i < n; i++) {
            photos.add(photo(COLORS[i]));
        }
        start();
    }

    /** Opens the movie maker with photos and waits until its movie plays. */
    void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMakerMVActivity.class)
                .putStringArrayListExtra("PHOTO", new ArrayList<>(photos));
        controller = Robolectric.buildActivity(VideoMakerMVActivity.class, intent).setup();
        maker = controller.get();
        views = (VideoPreviewBinding) maker.binding;
        // Checked right after setup and before any idling, so the dialog must already be up at
        // launch.
        assertTrue("loading until prepared", maker.loadingDialog.isShowing());
        waitPlaying();
    }

    /** Runs the main looper in 10 ms steps (photos load on other threads) until done holds, at most 4 s of clock. */
    static void waitUntil(String what, BooleanSupplier done) {
        // 400 passes of 10 ms give the 4 s clock limit. The 2 ms real sleep lets loader threads
        // run between passes, while the clock moves only through idle. The final assert reads done
        // again, so a condition met on the last pass still passes.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Moves the clock on by millis, a frame (16 ms) at a time as a display does. */
    static void idle(long millis) {
        // Example: idle(50) runs steps of 16, 16, 16 and 2 ms; idle(10) is one 10 ms step. With
        // the choreographer paused, this loop is what delivers frames to the animators.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - t)));
        }
    }

    void waitPlaying() {
        // Needs both the player state and the loading dialog gone, so callers can follow a rebuild
        // without racing its load.
        waitUntil("movie plays", () -> maker.videoPlayer.state == PhotoMoviePlayer.STATE_PLAYING
                && !maker.loadingDialog.isShowing());
    }

    /** A tap on the preview, which pauses or plays. */
    void tapPreview() {
        views.textureView.performClick();
    }

    /** Drags the seek bar's thumb to ms. */
    void seek(int ms) {
        views.seekBar.setProgress(ms);
        // Calls the listener by hand with fromUser true, as a drag would; setProgress on its own
        // reports fromUser false.
        shadowOf(views.seekBar).getOnSeekBarChangeListener().onProgressChanged(views.seekBar, ms, true);
    }

    /** Waits until the render thread has drawn time ms, and returns the segment it drew. */
    MovieSegment drawnAt(int ms) {
        TextureMovieRenderer renderer = maker.movieRenderer;
        // Requires that the drawn segment belongs to the current composition and spans ms, not
        // just that progress reached ms. A segment left over from before a seek or a rebuild
        // therefore doesn't pass.
        waitUntil("frame at " + ms, () -> renderer.progress == ms && renderer.currentSegment != null
                && maker.composition.segments.contains(renderer.currentSegment)
                && coversTime(renderer.currentSegment, ms));
        return renderer.currentSegment;
    }

    /**
     * Segments lie end to end from 0, and start is the running sum of getCount; the segment is
     * found by identity. Example: with three 3000 ms segments, segment 1 spans [3000, 6000), so
     * 4000 is covered and 6000 is not.
     */
    boolean coversTime(MovieSegment segment, int ms) {
        int start = 0;
        for (Object each : maker.composition.segments) {
            if (each == segment) {
                return ms >= start && ms < start + segment.getCount();
            }
            start += ((MovieSegment) each).getCount();
        }
        // The segment is not in the composition at all.
        return false;
    }

    /** Opens a panel from the main menu and waits out its slide. */
    void openPanel(View menu, int panelId) {
        menu.performClick();
        idle(400);
        assertEquals(View.VISIBLE, maker.findViewById(panelId).getVisibility());
    }

    static void clickRow(RecyclerView list, int position) {
        // Scrolls first so the row has a view holder; for a row that isn't laid out,
        // findViewHolderForAdapterPosition returns null. The 50 ms idle lets the layout pass run.
        list.scrollToPosition(position);
        idle(50);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String photoOf(MovieSegment segment) {
        // The path of the segment's first selected item, which tests compare with the uri strings
        // in photos.
        return segment.getFirstSelected().path;
    }

    @Test
    public void previewPreparesPlaysAndDrawsTheSegmentOfEachTime() {
        open(3);
        Composition movie = maker.composition;
        // Three photos at the default length give 3000 ms each and 9000 in all, which also sets
        // the seek bar's max and the "00:09" label.
        assertEquals(3, movie.segments.size());
        assertEquals(9000, movie.duration);
        assertEquals("00:09", views.tvDuration.getText().toString());
        assertEquals(9000, views.seekBar.getMax());

        // Pause, rewind and play again, so the timing below starts from 0.
        tapPreview();
        seek(0);
        tapPreview();
        idle(1500);
        int now = views.seekBar.getProgress();
        // Allows 100 ms either way around the 1500 ms of frames that passed.
        assertTrue("time moves on with the clock: " + now, now >= 1400 && now <= 1600);
        assertEquals(maker.videoPlayer.currentTime, now);
        assertEquals(TimeFormat.formatTime(now), views.tvCurrentTime.getText().toString());

        // Paused again, so drawnAt sees a fixed time.
        tapPreview();
        seek(0);
        MultiStageFilterGroup first = (MultiStageFilterGroup) drawnAt(0);
        assertSame(movie.segments.get(0), first);
        assertEquals(photos.get(0), photoOf(first));
        // drawnAt doesn't check the GPU side, so this waits separately for the pipeline's current
        // source to load.
        waitUntil("first photo on the GPU", () -> first.pipeline.currentItem != null
                && first.pipeline.currentItem.source != null && first.pipeline.currentItem.source.isLoaded());
        // 8999 is the last millisecond, since segment 2 spans [6000, 9000).
        seek(8999);
        MovieSegment last = drawnAt(8999);
        assertSame(movie.segments.get(2), last);
        assertEquals(photos.get(2), photoOf(last));
    }

    @Test
    public void aPhotoThatCannotBeReadLeavesTheOthersPlaying() {
        photos.add(photo(Color.RED));
        // A uri the test never made a row for, placed between two good photos.
        photos.add("content://media/external/images/media/404");
        photos.add(photo(Color.BLUE));
        start();
        tapPreview();
        seek(4000);
        // 4000 falls in the middle slot [3000, 6000), which still gets its own segment.
        assertSame(maker.composition.segments.get(1), drawnAt(4000));
        seek(7000);
        // 7000 lies in the third slot, so the photo after the unreadable one keeps its place.
        assertEquals(photos.get(2), photoOf(drawnAt(7000)));
    }

    @Test
    public void tapSeekBarAndLifecycleDriveThePlayer() {
        open(3);
        tapPreview();
        // The first tap pauses the playing movie.
        assertEquals(PhotoMoviePlayer.STATE_PAUSED, maker.videoPlayer.state);
        int paused = maker.videoPlayer.currentTime;
        // 500 ms of clock pass, but a paused player's time stays where it was.
        idle(500);
        assertEquals(paused, maker.videoPlayer.currentTime);

        seek(4000);
        // The label updates from the seek itself, before any frame is drawn.
        assertEquals("00:04", views.tvCurrentTime.getText().toString());
        assertSame(maker.composition.segments.get(1), drawnAt(4000));

        views.playPauseView.performClick();
        idle(500);
        // Resumed at 4000, the player must reach at least 4400 after 500 ms of frames.
        assertTrue(maker.videoPlayer.currentTime >= 4400);
        // Leaving the screen pauses the player, and coming back plays it on from where it stopped.
        controller.pause().stop();
        assertEquals(PhotoMoviePlayer.STATE_PAUSED, maker.videoPlayer.state);
        int stopped = maker.videoPlayer.currentTime;
        controller.start().resume();
        idle(300);
        assertEquals(PhotoMoviePlayer.STATE_PLAYING, maker.videoPlayer.state);
        assertTrue(maker.videoPlayer.currentTime > stopped);
    }

    @Test
    public void transitionPanelRebuildsTheMovieWithTheChosenKind() {
        open(3);
        openPanel(views.mainMenu.layoutTransitionMenu, R.id.layoutTransition);
        RecyclerView list = views.transitionMenu.recyclerView;
        TransitionAdapter adapter = (TransitionAdapter) list.getAdapter();
        TreeSet<Integer> ids = new TreeSet<>();
        // The TreeSet sorts and drops duplicates, so 15 rows matching 1..15 means each id appears
        // exactly once.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(((TemplateItem) adapter.getItem(i)).id);
        }
        assertEquals(15, adapter.getItemCount());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15), new ArrayList<>(ids));

        Composition before = maker.composition;
        // The row at position 4 carries id 15, so the list is not in id order.
        clickRow(list, 4);
        assertEquals(15, maker.transitionId);
        waitPlaying();
        Composition movie = maker.composition;
        // Choosing a transition replaces the composition object rather than editing it.
        assertNotSame(before, movie);
        assertEquals(5, movie.segments.size());
        // Two transitions between three photos make 5 segments, each transition adding its own
        // length to the three 3000 ms photos.
        assertEquals(3 * 3000 + 2 * TimeFormat.TRANSITION_DURATION, movie.duration);

        tapPreview();
        // 3400 lies past the first photo's 3000 ms and inside segment 1, the fade from photo 0 to
        // photo 1.
        seek(3400);
        FadeTransition fade = (FadeTransition) drawnAt(3400);
        assertSame(movie.segments.get(1), fade);
        assertSame(movie.segments.get(0), fade.previous);
        assertSame(movie.segments.get(2), fade.next);
        assertEquals(photos.get(1), photoOf(fade.next));
    }

    @Test
    public void filterPanelSwapsTheFilterThePreviewDrawsThrough() {
        open(3);
        openPanel(views.mainMenu.layoutFilterMenu, R.id.layoutFilter);
        Composition movie = maker.composition;
        // Row 0 is None, followed by one row per table.
        assertEquals("None and 32 tables", 33, views.filterMenu.rvFilter.getAdapter().getItemCount());
        clickRow(views.filterMenu.rvFilter, 1);
        // Row 1 gives a LUT shader whose table bitmap is 512 pixels wide.
        LutShader ab1 = (LutShader) maker.movieRenderer.filter;
        assertEquals(512, ab1.lut.getWidth());
        // A filter change only touches the renderer, so the same composition object stays.
        assertSame("no rebuild", movie, maker.composition);

        tapPreview();
        seek(1000);
        drawnAt(1000);
        // Waits for the render thread to set up the filter and its input framebuffer.
        waitUntil("filtered frame", () -> ab1.initialized && maker.movieRenderer.inputFbo != null);

        // Row 0, None, is still a filter object, and a different one from the LUT shader.
        clickRow(views.filterMenu.rvFilter, 0);
        GpuFilterBase none = (GpuFilterBase) maker.movieRenderer.filter;
        assertNotSame(ab1, none);
        seek(2000);
        drawnAt(2000);
        waitUntil("drawn through None", () -> none.initialized);
    }

    @Test
    public void durationChoiceSetsEachPhotosLength() {
        open(3);
        openPanel(views.mainMenu.layoutTimerMenu, R.id.layoutDuration);
        // The 5 s choice triggers a rebuild, hence the wait for playing.
        views.durationMenu.radio5s.performClick();
        waitPlaying();
        assertEquals(5000, maker.durationMs);
        for (RadioButton button : maker.radioButtons) {
            // Exactly one radio button, the 5 s one, is checked.
            assertEquals(button == views.durationMenu.radio5s, button.isChecked());
        }
        // Three photos at 5000 ms each.
        assertEquals(15000, maker.composition.duration);
        assertEquals(15000, views.seekBar.getMax());
    }

    @Test
    public void musicFollowsThePreviewsPlayPauseAndSeek() {
        open(3);
        for (int i = 0; i < 9; i++) {
            // Nine built-in tracks are copied to outputDir as 0.mp3 through 8.mp3 before the music
            // panel opens.
            assertTrue("built-in track " + i + " copied", new File(maker.outputDir, i + ".mp3").length() > 0);
        }
        File track = new File(maker.outputDir, "0.mp3");
        // ShadowMediaPlayer prepares only data sources it has media info for; this gives 0.mp3 a
        // 20 s length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(maker, Uri.fromFile(track)),
                new ShadowMediaPlayer.MediaInfo(20000, 0));
        openPanel(views.mainMenu.layoutMusicMenu, R.id.layoutMusic);
        assertEquals("none and 9 tracks", 10, views.musicMenu.rvMusic.getAdapter().getItemCount());
        // Row 0 is no music, so row 1 is the first track, 0.mp3.
        clickRow(views.musicMenu.rvMusic, 1);
        assertEquals(track.getPath(), maker.selectedAudioPath);
        ShadowMediaPlayer music = shadowOf(maker.videoPlayer.musicPlayer.player);
        waitUntil("music plays", () -> music.getState() == ShadowMediaPlayer.State.STARTED);
        waitPlaying();
        assertTrue(maker.videoPlayer.musicPlayer.player.isLooping());

        tapPreview();
        // Pausing the preview pauses the music with it.
        assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState());
        seek(5000);
        // Seeking the preview moves the music to the same 5000 ms.
        waitUntil("music seeked", () -> maker.videoPlayer.musicPlayer.player.getCurrentPosition() == 5000);
        tapPreview();
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());

        views.musicMenu.btnChooseMusic.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("audio/*", pick.intent.getType());
        assertEquals(234, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/audio/media/7");
        // The picked uri needs its own media info so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(maker, picked), new ShadowMediaPlayer.MediaInfo(9000, 0));
        shadowOf(maker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A picked file is not a list row, so no row stays selected and the position is -1.
        assertEquals(-1, maker.musicAdapter.selectedPosition);
        waitUntil("picked music plays", () -> music.getState() == ShadowMediaPlayer.State.STARTED
                && picked.equals(maker.selectedAudioUri));
        // The same player object, now set to the picked uri.
        assertEquals(DataSource.toDataSource(maker, picked), music.getDataSource());
        waitPlaying();

        // Row 0 turns music off: the old player ends up released (END), and the screen's current
        // player is a different one, left idle.
        clickRow(views.musicMenu.rvMusic, 0);
        waitPlaying();
        assertEquals(null, maker.selectedAudioUri);
        assertEquals(ShadowMediaPlayer.State.END, music.getState());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(maker.videoPlayer.musicPlayer.player).getState());
    }

    @Test
    public void ratioChoiceRebuildsThePhotosAtThatRatio() {
        open(3);
        openPanel(views.mainMenu.layoutRatioMenu, R.id.layoutRatio);
        views.ratioMenu.tv169.performClick();
        assertEquals("16:9", maker.aspectRatio);
        // The preview box's constraint ratio follows the choice.
        assertEquals("16:9", ((ConstraintLayout.LayoutParams) views.flContainer.getLayoutParams()).dimensionRatio);
        waitPlaying();
        // After the rebuild, the first photo loader targets 1920 pixels wide, and its bitmap,
        // built on another thread, comes out 1920×1080.
        ImageLoader photo = (ImageLoader) maker.composition.dataLoader.candidates.get(0);
        assertEquals(1920, photo.width);
        waitUntil("photo built at 16:9", () -> photo.bitmap != null);
        assertEquals(1920, photo.bitmap.getWidth());
        assertEquals(1080, photo.bitmap.getHeight());
        // The 0.02 tolerance absorbs the rounding of laid-out pixel sizes.
        assertEquals("a wide preview box", 16 / 9f, shapeOf(views.flContainer), 0.02f);

        views.ratioMenu.tv916.performClick();
        waitPlaying();
        assertEquals("a tall preview box", 9 / 16f, shapeOf(views.flContainer), 0.02f);
    }

    /** The width/height ratio of a view once the next frame has laid it out. */
    static float shapeOf(View view) {
        // One frame lets the layout pass apply a new ratio before the sizes are read.
        idle(16);
        return view.getWidth() / (float) view.getHeight();
    }

    @Test
    public void deleteAsksThenRemovesTheChosenPhotoButKeepsThree() {
        // Four photos, so one can be deleted and three remain.
        open(4);
        openPanel(views.mainMenu.layoutEditPhotoMenu, R.id.layoutPhotoMenu);
        RecyclerView strip = views.photoMenu.rvPhoto;
        assertEquals(4, strip.getAdapter().getItemCount());
        clickRow(strip, 2);
        assertEquals(2, maker.photoAdapter.selectedPosition);

        views.photoMenu.layoutDeletePhoto.performClick();
        assertTrue(maker.alertDialog.isShowing());
        // Confirming removes the selected photo at index 2.
        maker.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        waitPlaying();
        List<String> left = Arrays.asList(photos.get(0), photos.get(1), photos.get(3));
        assertEquals(left, maker.photoPaths);
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(3, maker.composition.segments.size());
        // The fourth photo has moved up to segment 2.
        assertEquals(photos.get(3), photoOf((MovieSegment) maker.composition.segments.get(2)));

        // Cleared so the next step can tell whether a new dialog was made.
        maker.alertDialog = null;
        views.photoMenu.layoutDeletePhoto.performClick();
        idle(50);
        // At three photos no dialog is made; a toast with the three-photo message shows instead,
        // and the list stays at three.
        assertEquals(null, maker.alertDialog);
        ArrayList<View> toast = new ArrayList<>();
        ShadowToast.getLatestToast().getView().findViewsWithText(toast, maker.getString(R.string.message_3_photos),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, toast.size());
        assertEquals(3, maker.photoPaths.size());
    }

    @Test
    public void editReorderAndAddOpenTheirScreensAndApplyWhatComesBack() {
        open(3);
        openPanel(views.mainMenu.layoutEditPhotoMenu, R.id.layoutPhotoMenu);
        clickRow(views.photoMenu.rvPhoto, 1);
        views.photoMenu.layoutEditPhoto.performClick();
        // The editor gets the selected photo's uri and its position.
        Intent edit = shadowOf(maker).getNextStartedActivity();
        assertEquals(PhotoEditorMVActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photos.get(1), edit.getStringExtra("photoPath"));
        assertEquals(1, edit.getIntExtra("position", -1));
        String edited = photo(Color.MAGENTA);
        // The editor's answer comes back through EventBus, not as an activity result, and carries
        // the position and the new photo.
        EventBus.getDefault().post(new MessageEvent("EDIT_PHOTO_SUCCESS", new PhotoEditResult(1, edited)));
        waitPlaying();
        assertEquals(edited, photoOf((MovieSegment) maker.composition.segments.get(1)));

        views.photoMenu.layoutReorderPhoto.performClick();
        Intent arrange = shadowOf(maker).getNextStartedActivity();
        assertEquals(ArrangeMVActivity.class.getName(), arrange.getComponent().getClassName());
        ArrayList<String> order = arrange.getStringArrayListExtra("PHOTO");
        assertEquals(Arrays.asList(photos.get(0), edited, photos.get(2)), order);
        // The reversed order stands in for the arrange screen sending back a new order.
        Collections.reverse(order);
        EventBus.getDefault().post(new MessageEvent("UPDATE_LIST_PHOTO", order));
        waitPlaying();
        assertEquals(order, maker.photoAdapter.getItems());
        assertEquals(photos.get(2), photoOf((MovieSegment) maker.composition.segments.get(0)));

        views.photoMenu.layoutAddPhoto.performClick();
        Intent add = shadowOf(maker).getNextStartedActivity();
        assertEquals(SelectPhotoMVActivity.class.getName(), add.getComponent().getClassName());
        // The picker is opened for adding rather than creating, with the current three photos
        // counted.
        assertFalse(add.getBooleanExtra("isCreate", true));
        assertEquals(3, add.getIntExtra("currentQuantity", -1));
        String added = photo(Color.WHITE);
        // The added uri is appended as the fourth segment.
        EventBus.getDefault().post(new MessageEvent("ADD_PHOTO", new ArrayList<>(Collections.singletonList(added))));
        waitPlaying();
        assertEquals(4, views.photoMenu.rvPhoto.getAdapter().getItemCount());
        assertEquals(4, maker.composition.segments.size());
        assertEquals(added, photoOf((MovieSegment) maker.composition.segments.get(3)));
    }

    @Test
    public void backClosesAnOpenPanelFirstThenAsksToDiscard() {
        open(3);
        openPanel(views.mainMenu.layoutFilterMenu, R.id.layoutFilter);
        // With a panel open, back only closes it: no dialog appears and the movie keeps playing.
        maker.onBackPressed();
        idle(400);
        assertEquals(View.GONE, maker.findViewById(R.id.layoutFilter).getVisibility());
        assertFalse(maker.discardDialog.isShowing());
        assertEquals(PhotoMoviePlayer.STATE_PLAYING, maker.videoPlayer.state);

        // The toolbar's back button opens the discard dialog and pauses the movie.
        views.btnBack.performClick();
        assertTrue(maker.discardDialog.isShowing());
        assertEquals(PhotoMoviePlayer.STATE_PAUSED, maker.videoPlayer.state);
        maker.discardDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(maker.discardDialog.isShowing());
        assertFalse(maker.isFinishing());

        // With no panel open, system back also reaches the discard dialog, and Exit finishes the
        // screen.
        maker.onBackPressed();
        maker.discardDialog.findViewById(R.id.btnExit).performClick();
        assertTrue(maker.isFinishing());
    }
}
