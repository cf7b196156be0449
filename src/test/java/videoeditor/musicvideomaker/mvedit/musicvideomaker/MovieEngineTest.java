/*
 * Checks the movie model behind the preview without any screen. TimeFormat builds a Composition of
 * photo segments with a transition between each pair, and TextureMovieRenderer picks the segment
 * shown at a given time. movie() builds these compositions from unloaded ImageLoaders, since only
 * timing, order and segment kinds are tested. One test loads a real file through ImageLoader to
 * check that a failed read can be retried. The tests share no state.
 */
package videoeditor.musicvideomaker.mvedit.musicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.Composition;
import unnamed.DataLoader;
import unnamed.FadeTransition;
import unnamed.GlCanvas;
import unnamed.ImageLoader;
import unnamed.MixTransition;
import unnamed.MultiStageFilterGroup;
import unnamed.RevealTransition;
import unnamed.SlideTransition;
import unnamed.TimeFormat;
import unnamed.MovieSegment;
import unnamed.TransitionEffect;
import unnamed.WipeTransition;
import unnamed.ZoomTransitionStep;
import videoeditor.musicvideomaker.mvedit.viewmv.movievideo.export.TextureMovieRenderer;

/** The rules the movie maker's preview rests on: how a movie is built, how long it lasts, what plays when. */
@RunWith(RobolectricTestRunner.class)
public class MovieEngineTest {
    /** A movie of n photos as the movie maker builds it (the photos are not loaded: no rule here needs pixels). */
    static Composition movie(int photos, int transitionId, int durationMs) {
        ArrayList<ImageLoader> loaders = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            // Each photo is a "1:1" loader whose path photo0, photo1… the segments keep.
            loaders.add(new ImageLoader(RuntimeEnvironment.getApplication(), "photo" + i, "1:1"));
        }
        return TimeFormat.createComposition(new DataLoader(loaders), transitionId, durationMs);
    }

    @Test
    public void eachTimeDrawsTheSegmentThatCoversItAndABoundaryBelongsToTheNext() {
        // Transition id 15 builds fades. With 1000 ms photos, each 800 ms fade gives the timeline
        // below.
        Composition movie = movie(3, 15, 1000);
        // photo 0..1000, fade ..1800, photo ..2800, fade ..3600, photo ..4600
        TextureMovieRenderer renderer = new TextureMovieRenderer(null);
        renderer.target = new GlCanvas();
        renderer.setTimeline(movie);
        // Pairs of time and expected segment index. A start time belongs to the segment that
        // begins there (1000 → 1, 1800 → 2), and any time at or past 4600 stays on the last
        // segment.
        int[][] timeToSegment = {{0, 0}, {999, 0}, {1000, 1}, {1799, 1}, {1800, 2}, {3600, 4}, {4599, 4},
                {4600, 4}, {60000, 4}};
        for (int[] each : timeToSegment) {
            renderer.updateAtTime(each[0]);
            assertSame("at " + each[0], movie.segments.get(each[1]), renderer.currentSegment);
        }
        // Each fade links to the photos on either side of it.
        FadeTransition fade = (FadeTransition) movie.segments.get(1);
        assertSame(movie.segments.get(0), fade.previous);
        assertSame(movie.segments.get(2), fade.next);

        Composition.SegmentState state = movie.segmentState;
        // nextSegmentAt gives the segment after the one covering the time. 999 lies in segment 0,
        // so the answer is 1; 1000 lies in 1, so the answer is 2.
        assertSame(movie.segments.get(1), state.nextSegmentAt(999));
        assertSame(movie.segments.get(2), state.nextSegmentAt(1000));
        assertSame("after the last comes the first", movie.segments.get(0), state.nextSegmentAt(4599));
    }

    @Test
    public void aPhotoThatCouldNotBeReadIsBuiltWhenAskedAgain() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "later.png");
        ImageLoader photo = new ImageLoader(RuntimeEnvironment.getApplication(), file.getPath(), "16:9");
        // Loading a file that does not exist yet, with no callback, ends in state -1.
        photo.load(4, null);
        MovieMakerTest.waitUntil("not there yet", () -> photo.state == -1);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The PNG is written only after the failed read, so the second load finds a file the
            // first could not.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap[] loaded = new Bitmap[1];
        photo.load(4, (source, bitmap) -> loaded[0] = bitmap);
        MovieMakerTest.waitUntil("built on the second ask", () -> loaded[0] != null);
        // The built bitmap is 1920 wide for 16:9 although the source is 64×48, and the loader
        // keeps it as photo.bitmap.
        assertEquals(1920, loaded[0].getWidth());
        assertSame(loaded[0], photo.bitmap);
    }

    @Test
    public void aMovieLastsItsPhotosAndTheTransitionsBetweenThem() {
        Composition movie = movie(3, 15, 2000);
        // 3 photos × 2000 ms + 2 transitions × TRANSITION_DURATION. With the 800 ms seen above,
        // that is 7600.
        assertEquals(3 * 2000 + 2 * TimeFormat.TRANSITION_DURATION, movie.duration);
        for (int i = 0; i < 3; i++) {
            // Photos sit at even indices, with transitions between them.
            TransitionEffect photo = (TransitionEffect) movie.segments.get(2 * i);
            assertEquals(2000, photo.getCount());
            assertEquals("photo" + i, photo.items.get(0).path);
            assertEquals("motions take turns", i % 3, photo.direction);
        }
        // A single photo gets no transition, so the duration is just its own 1000 ms.
        assertEquals("one photo has no transition", 1000, movie(1, 15, 1000).duration);

        // Id 4 makes no transition (see the table below), so there are three segments and the
        // duration is only 3 × 2000.
        Composition translation = movie(3, 4, 2000);
        assertEquals(3, translation.segments.size());
        for (Object segment : translation.segments) {
            assertEquals(MultiStageFilterGroup.class, segment.getClass());
        }
        assertEquals(6000, translation.duration);
    }

    @Test
    public void eachTransitionIdBuildsItsKind() {
        // Indexed by id; index 0 is unused. Null means the id builds no transition.
        Class<?>[] kinds = {null, MixTransition.class, RevealTransition.class, ZoomTransitionStep.class, null,
                WipeTransition.class, WipeTransition.class, WipeTransition.class, WipeTransition.class,
                WipeTransition.class, WipeTransition.class, SlideTransition.class, SlideTransition.class,
                SlideTransition.class, SlideTransition.class, FadeTransition.class};
        for (int id = 1; id <= 15; id++) {
            MovieSegment transition = TimeFormat.createTransition(id, 800);
            if (kinds[id] == null) {
                assertNull("id " + id, transition);
                continue;
            }
            assertEquals("id " + id, kinds[id], transition.getClass());
            assertEquals(800, transition.getCount());
            if (transition instanceof WipeTransition) {
                // The wipe kind is id − 5, so ids 5 to 10 give kinds 0 to 5.
                assertEquals(id - 5, ((WipeTransition) transition).kind);
            }
        }
        // The slide direction for each id: 11 → 1, 12 → 0, 13 → 2, 14 → 3.
        int[] slideFrom = {1, 0, 2, 3};
        for (int id = 11; id <= 14; id++) {
            assertEquals("id " + id, slideFrom[id - 11], ((SlideTransition) TimeFormat.createTransition(id, 800)).direction);
        }
        // Ids past 15 build nothing.
        assertNull(TimeFormat.createTransition(16, 800));
    }
}
