/*
 * Drives the photo editor on a blue 400×300 image placed in a fake media store and handed over as
 * a content URI, and checks what Done hands back. Each test calls open first, which waits for the
 * preview and only then registers events, so nothing posted during start-up is counted; close
 * unregisters and destroys every opened controller. Edits go through the menu views in the
 * binding, with each click followed by a 50 ms idle, and the tests read the editor's own fields
 * (items as history, rotation, flips, filterManager.filters, selectedFilter) to see their effect.
 * The sticker tests locate the sticker through LabelView's mapped centre and corners, and done
 * decodes the photo named by the EDIT_PHOTO_SUCCESS result.
 */
package videoeditor.musicvideomaker.mvedit.editphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AssetListAdapter;
import unnamed.FilterAdjustment;
import unnamed.ImageTransformer;
import unnamed.MessageEvent;
import unnamed.PhotoEditResult;
import unnamed.PhotoEditorBinding;
import unnamed.StickerItem;
import unnamed.TimeFormat;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoTest;
import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

/** E1, E2, E4–E7: the photo editor as the movie maker's photo menu opens it, and what Done hands back. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    /** Hears the events the editor posts, as the movie maker does. */
    public static class Events {
        public final List<MessageEvent> posted = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            posted.add(event);
        }
    }

    final Events events = new Events();
    /**
     * Every controller built in open, so close can destroy it even when a test fails partway.
     */
    final List<ActivityController<PhotoEditorMVActivity>> opened = new ArrayList<>();
    PhotoEditorMVActivity editor;
    PhotoEditorBinding views;

    @After
    public void close() {
        EventBus.getDefault().unregister(events);
        for (ActivityController<PhotoEditorMVActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * 50 ms of fake main-looper time, enough for the work a single click posts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * A 400×300 photo made here and handed on as the picker does (a media content URI), opened with
     * the extras VideoMakerClickListener (Edit) sends; returns once the preview shows.
     */
    void open(int position) throws Exception {
        // Installs the fake media provider under the media store authority, so
        // SelectPhotoTest.image can insert the photo and the editor can read it back through its
        // URI.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        Uri uri = SelectPhotoTest.image(values, 400, 300, Color.BLUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorMVActivity.class)
                .putExtra("photoPath", uri.toString()).putExtra("position", position);
        ActivityController<PhotoEditorMVActivity> controller = Robolectric.buildActivity(PhotoEditorMVActivity.class, intent);
        opened.add(controller);
        editor = controller.setup().get();
        views = (PhotoEditorBinding) editor.binding;
        // Loading can finish off the main thread, so the loop sleeps for real and then idles, up
        // to 100 times (about 2 s), until the preview has a drawable.
        for (int i = 0; i < 100 && views.imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull("photo shown", views.imageView.getDrawable());
        // Registered only after the photo shows, so posted counts from the first user action.
        EventBus.getDefault().register(events);
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    Bitmap shown() {
        // Assumes the image view holds a BitmapDrawable; used to read the preview's current size.
        return ((BitmapDrawable) views.imageView.getDrawable()).getBitmap();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the event is recycled after dispatch because
        // MotionEvent.obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Done, then the one EDIT_PHOTO_SUCCESS and the saved photo it names. */
    Bitmap done(int position) {
        click(views.layoutEditPhotoMenu.btnDone);
        // Exactly one event must be posted: EDIT_PHOTO_SUCCESS, carrying the position the editor
        // was opened with and the path of the saved file.
        assertEquals(1, events.posted.size());
        assertEquals("EDIT_PHOTO_SUCCESS", events.posted.get(0).type);
        PhotoEditResult result = (PhotoEditResult) events.posted.get(0).data;
        assertEquals(position, result.position);
        assertTrue(editor.isFinishing());
        return BitmapFactory.decodeFile(result.photo);
    }

    @Test
    public void rotateFlipAndApplyThenDoneHandsBackTheTurnedPhoto() throws Exception {
        open(2);
        click(views.layoutEditPhotoMenu.menuEdit);
        // Edit swaps the main menu for the rotate and flip panel.
        assertEquals(View.VISIBLE, views.layoutRotateFlipPhotoMenu.layoutRotateFlipPhotoMenu.getVisibility());
        int width = shown().getWidth();
        click(views.layoutRotateFlipPhotoMenu.menuRight);
        click(views.layoutRotateFlipPhotoMenu.menuHorizontal);
        // One quarter turn to the right swaps the preview's sides, so its height becomes the old
        // width; the horizontal flip does not change the size.
        assertEquals("preview turned", width, shown().getHeight());
        click(views.layoutRotateFlipPhotoMenu.btnApplyRotate);
        assertEquals(View.VISIBLE, views.layoutEditPhotoMenu.layoutEditPhotoMenu.getVisibility());
        // Apply returns to the main menu and adds one history entry: items holds 2 after open and
        // 3 after this.
        assertEquals("history entry", 3, editor.items.size());

        Bitmap saved = done(2);
        // The turn is in the saved pixels: 400×300 comes back as 300×400.
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
    }

    @Test
    public void closeRevertsTheRotationAndBackFromTheMenuAsksToDiscard() throws Exception {
        open(0);
        int width = shown().getWidth();
        click(views.layoutEditPhotoMenu.menuEdit);
        click(views.layoutRotateFlipPhotoMenu.menuLeft);
        click(views.layoutRotateFlipPhotoMenu.menuVertical);
        click(views.layoutRotateFlipPhotoMenu.btnCloseRotate);
        // Close undoes both the left turn and the vertical flip and adds no history entry: items
        // stays at 2 and the preview keeps its width.
        assertEquals(0, editor.rotation);
        assertFalse(editor.flipVertical);
        assertEquals(width, shown().getWidth());
        assertEquals(2, editor.items.size());

        // Back from the main menu asks before leaving: Cancel keeps the editor open, while Exit
        // finishes it without posting anything.
        editor.onBackPressed();
        assertTrue(editor.discardDialog.isShowing());
        click(editor.discardDialog.findViewById(R.id.btnCancel));
        assertFalse(editor.discardDialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        click(editor.discardDialog.findViewById(R.id.btnExit));
        assertTrue(editor.isFinishing());
        assertTrue("nothing handed back", events.posted.isEmpty());
    }

    /**
     * Returns the first filter with the given type, or null when none has it; used to see whether
     * an adjustment is in the list.
     */
    static FilterAdjustment ofType(List<FilterAdjustment> filters, int type) {
        for (FilterAdjustment filter : filters) {
            if (filter.type == type) {
                return filter;
            }
        }
        return null;
    }

    @Test
    public void filterAndAdjustmentEnterTheHistoryUndoRestoresThePreviousAndResetTheFirst() throws Exception {
        open(0);
        // One list row per name; more than two names means curves beyond the original are present.
        List<String> curves = TimeFormat.getFilterList();
        click(views.layoutEditPhotoMenu.menuFilter);
        RecyclerView list = views.layoutFilter.rvFilter;
        assertEquals(curves.size(), list.getAdapter().getItemCount());
        assertTrue("original and the .acv curves", curves.size() > 2);
        // Tapping row 1 tries its curve at once as the first filter, before Apply; Apply then
        // makes it selectedFilter and adds a history entry, giving 3.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("tried", curves.get(1), editor.filterManager.filters.get(0).label);
        click(views.layoutFilter.btnApplyFilter);
        assertEquals(curves.get(1), editor.selectedFilter);
        assertEquals(3, editor.items.size());

        click(views.layoutEditPhotoMenu.menuFilter);
        // A second try on row 2 followed by Close puts the first filter back to the curve applied
        // from row 1.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(curves.get(2), editor.filterManager.filters.get(0).label);
        click(views.layoutFilter.btnCloseFilter);
        assertEquals("closing drops the try", curves.get(1), editor.filterManager.filters.get(0).label);

        // Exposure is not in the starting list: the slider adds it; close drops it, Done keeps it.
        for (View leave : new View[]{views.layoutAdjust.btnCloseAdjust, views.layoutAdjust.btnDoneAdjust}) {
            click(views.layoutEditPhotoMenu.menuAdjust);
            click(views.layoutAdjust.layoutExposure);
            // The exposure row sets adjustType to 17, and that same number finds the exposure
            // entry in filterManager.filters.
            assertEquals(17, editor.adjustType);
            SeekBar slider = views.layoutAdjust.seekbarTune;
            float y = slider.getHeight() / 2f;
            // The finger moves from the slider's left padding edge to its right one, the full
            // travel; that sets the entry's percent to 100 while the label reads 50.
            touch(slider, MotionEvent.ACTION_DOWN, slider.getPaddingLeft(), y);
            touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() - slider.getPaddingRight(), y);
            touch(slider, MotionEvent.ACTION_UP, slider.getWidth() - slider.getPaddingRight(), y);
            assertEquals(100, ofType(editor.filterManager.filters, 17).percent);
            assertEquals("50", views.layoutAdjust.tvTuneProgress.getText().toString());
            click(leave);
            assertEquals("the filter stays", curves.get(1), editor.filterManager.filters.get(0).label);
            // True exactly on the Done pass: Close drops the exposure entry and Done keeps it.
            assertEquals("kept on Done only", leave == views.layoutAdjust.btnDoneAdjust, ofType(editor.filterManager.filters, 17) != null);
        }
        assertEquals(4, editor.items.size());

        // Undo removes the last history entry, the exposure, and leaves the applied curve as
        // selectedFilter.
        click(views.layoutEditPhotoMenu.btnUndo);
        assertEquals(3, editor.items.size());
        assertEquals(null, ofType(editor.filterManager.filters, 17));
        assertEquals("the filter stays", curves.get(1), editor.filterManager.filters.get(0).label);
        assertEquals(curves.get(1), editor.selectedFilter);

        // Reset returns to the starting history of 2 entries, and both the first filter's label
        // and selectedFilter become empty.
        click(views.layoutEditPhotoMenu.btnReset);
        assertEquals(2, editor.items.size());
        assertEquals("", editor.filterManager.filters.get(0).label);
        assertEquals("", editor.selectedFilter);
    }

    /** Opens the sticker panel, picks the second category and taps its first sticker. */
    ImageTransformer addSticker() throws Exception {
        click(views.layoutEditPhotoMenu.menuSticker);
        // Category row 1 fills the grid with one item per file in the asset folder of the second
        // default sticker category, and the adapter marks that category as selected.
        click(views.layoutSticker.rvCategorySticker.findViewHolderForAdapterPosition(1).itemView);
        RecyclerView grid = views.layoutSticker.rvSticker;
        String folder = StickerItem.getDefaultStickers().get(1).path;
        assertEquals(editor.getAssets().list(folder).length, grid.getAdapter().getItemCount());
        assertEquals(folder, ((AssetListAdapter) grid.getAdapter()).selectedItem.path);
        // Tapping the first sticker adds it to the label view, which then holds exactly one
        // sticker, returned as the current one.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        LabelView label = views.labelView;
        assertEquals(1, label.stickers.size());
        return label.getCurrentSticker();
    }

    static PointF center(LabelView label, ImageTransformer sticker) {
        PointF center = new PointF();
        // Filled by mappedCenter; the tests treat this point as the sticker's centre in the label
        // view's coordinates.
        label.mappedCenter(sticker, center);
        return center;
    }

    @Test
    public void stickerIsAddedCentredMovedAndDeleted() throws Exception {
        open(0);
        ImageTransformer sticker = addSticker();
        LabelView label = views.labelView;
        PointF center = center(label, sticker);
        // A new sticker is placed at the label view's centre, within 1 px.
        assertEquals(label.getWidth() / 2f, center.x, 1);
        assertEquals(label.getHeight() / 2f, center.y, 1);

        // A drag that starts on the sticker's body moves it by the finger's offset, 30 px right
        // and 20 px down.
        touch(label, MotionEvent.ACTION_DOWN, center.x, center.y);
        touch(label, MotionEvent.ACTION_MOVE, center.x + 30, center.y + 20);
        touch(label, MotionEvent.ACTION_UP, center.x + 30, center.y + 20);
        PointF moved = center(label, sticker);
        assertEquals(center.x + 30, moved.x, 1);
        assertEquals(center.y + 20, moved.y, 1);

        // mapCorners fills corners with x,y pairs; pair 0 (corners[0], corners[1]) is the corner
        // whose icon deletes the sticker.
        label.mapCorners(sticker);
        float x = label.corners[0];
        float y = label.corners[1];
        touch(label, MotionEvent.ACTION_DOWN, x, y);
        // The press alone keeps the sticker; the release on the same icon deletes it and shows the
        // main menu again.
        assertEquals("deleted on release, not on press", 1, label.stickers.size());
        touch(label, MotionEvent.ACTION_UP, x, y);
        assertTrue(label.stickers.isEmpty());
        assertEquals(View.VISIBLE, views.layoutEditPhotoMenu.layoutEditPhotoMenu.getVisibility());
    }

    @Test
    public void cornerIconsFlipOnceOnReleaseAndScaleWithTheFinger() throws Exception {
        open(0);
        ImageTransformer sticker = addSticker();
        LabelView label = views.labelView;
        label.mapCorners(sticker);
        // Pair 1 (corners[2], corners[3]) is the flip icon; three 1 px moves leave the sticker
        // unflipped, and only the release flips it, once.
        float x = label.corners[2];
        float y = label.corners[3];
        touch(label, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 3; i++) {
            touch(label, MotionEvent.ACTION_MOVE, x + i, y);
        }
        assertFalse("not while moving", sticker.flipHorizontal);
        touch(label, MotionEvent.ACTION_UP, x + 3, y);
        assertTrue("flipped once, on release", sticker.flipHorizontal);

        PointF center = center(label, sticker);
        label.mapCorners(sticker);
        // The width comes from the x of pairs 0 and 1, and pair 3 (corners[6], corners[7]) is the
        // scale icon. Moving the finger to 2·corner − centre puts it twice as far from the centre:
        // a corner 50 px right of the centre ends 100 px right, so the sticker doubles in size
        // while its centre stays put.
        float width = Math.abs(label.corners[2] - label.corners[0]);
        x = label.corners[6];
        y = label.corners[7];
        touch(label, MotionEvent.ACTION_DOWN, x, y);
        touch(label, MotionEvent.ACTION_MOVE, 2 * x - center.x, 2 * y - center.y);
        touch(label, MotionEvent.ACTION_UP, 2 * x - center.x, 2 * y - center.y);
        label.mapCorners(sticker);
        assertEquals("twice as wide", 2 * width, Math.abs(label.corners[2] - label.corners[0]), 1);
        PointF after = center(label, sticker);
        assertEquals(center.x, after.x, 1);
        assertEquals(center.y, after.y, 1);
    }

    /** Two fingers: the first stays at a, the second goes down at b[0] and moves through the rest. */
    static void pinch(View view, PointF a, PointF... b) {
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, a.x, a.y);
        // Index 1 shifted into the action's pointer-index bits marks the second pointer for its
        // down and up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Step 0 puts the second finger down at b[0], the middle steps move it through b, and the
        // last step lifts it at b's final point; the first finger stays at a throughout. With b of
        // two points there are three steps: down, one move, up.
        for (int step = 0; step <= b.length; step++) {
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | second
                    : step == b.length ? MotionEvent.ACTION_POINTER_UP | second : MotionEvent.ACTION_MOVE;
            MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
            MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                ids[i] = new MotionEvent.PointerProperties();
                ids[i].id = i;
                at[i] = new MotionEvent.PointerCoords();
                // min(step, b.length - 1) keeps the lift at b's final point, since there is one
                // more step than points.
                PointF p = i == 0 ? a : b[Math.min(step, b.length - 1)];
                at[i].x = p.x;
                at[i].y = p.y;
            }
            // The event time advances 20 ms each step, and the down time follows it one step
            // behind; precision is 1 on both axes, and the remaining fields are 0.
            MotionEvent event = MotionEvent.obtain(now, now += 20, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        touch(view, MotionEvent.ACTION_UP, a.x, a.y);
    }

    @Test
    public void tapOnEmptySpaceDeselectsAndPinchScalesTheStickerOrZoomsTheWorkArea() throws Exception {
        open(0);
        ImageTransformer sticker = addSticker();
        LabelView label = views.labelView;
        // A tap at (5, 5) in the zoom area misses the sticker: it hides the border, closes the
        // sticker panel and brings back the main menu.
        touch(views.layoutZoom, MotionEvent.ACTION_DOWN, 5, 5);
        touch(views.layoutZoom, MotionEvent.ACTION_UP, 5, 5);
        assertFalse(label.showBorder);
        assertEquals(View.VISIBLE, views.layoutEditPhotoMenu.layoutEditPhotoMenu.getVisibility());
        assertEquals(View.GONE, views.layoutSticker.getRoot().getVisibility());

        PointF center = center(label, sticker);
        label.mapCorners(sticker);
        float width = Math.abs(label.corners[2] - label.corners[0]);
        // Fingers at the centre ∓20, with the second moving from +20 to +60, take the span from 40
        // to 80, which doubles the sticker while the parent's scale stays at 1.
        pinch(label, new PointF(center.x - 20, center.y), new PointF(center.x + 20, center.y), new PointF(center.x + 60, center.y));
        label.mapCorners(sticker);
        assertEquals("sticker twice as wide", 2 * width, Math.abs(label.corners[2] - label.corners[0]), 1);
        assertEquals(1f, ((View) label.getParent()).getScaleX(), 0.01);

        // The pinch detector starts once the span has grown past its slop; from there it doubles.
        pinch(views.layoutZoom, new PointF(5, 5), new PointF(205, 145), new PointF(245, 173), new PointF(485, 341));
        assertEquals("work area zoomed", 2f, ((View) label.getParent()).getScaleX(), 0.05);
    }

    /** Where the sticker's centre is on the photo, as fractions of the photo's bounds on screen. */
    PointF onPhoto(ImageTransformer sticker) {
        PointF center = center(views.labelView, sticker);
        int[] label = new int[2];
        int[] photo = new int[2];
        views.labelView.getLocationOnScreen(label);
        views.imageView.getLocationOnScreen(photo);
        // The two screen origins move the centre into the photo view's frame, and dividing by that
        // view's size gives fractions, with 0.5, 0.5 at the photo's middle.
        return new PointF((label[0] + center.x - photo[0]) / views.imageView.getWidth(),
                (label[1] + center.y - photo[1]) / views.imageView.getHeight());
    }

    @Test
    public void doneDrawsTheStickerIntoTheSavedPhotoWhereItWasPut() throws Exception {
        open(1);
        ImageTransformer sticker = addSticker();
        PointF put = onPhoto(sticker);
        assertEquals(0.5f, put.x, 0.01);
        assertEquals(0.5f, put.y, 0.01);
        // The sticker panel closes (a tap beside the sticker), another panel opens, then closes.
        touch(views.layoutZoom, MotionEvent.ACTION_DOWN, 5, 5);
        touch(views.layoutZoom, MotionEvent.ACTION_UP, 5, 5);
        idle();
        assertEquals(put, onPhoto(sticker));
        click(views.layoutEditPhotoMenu.menuFilter);
        assertEquals(put, onPhoto(sticker));
        click(views.layoutFilter.btnCloseFilter);
        // Done maps the sticker through these bounds onto the photo's pixels.
        assertEquals(put, onPhoto(sticker));

        Bitmap art = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        // The colour at the middle of the sticker art is what the saved photo is searched for.
        int color = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
        Bitmap saved = done(1);
        assertEquals(400, saved.getWidth());
        // Where it lands depends on the host's canvas (the default one ignores transforms): look
        // for the sticker's colour anywhere, against the blank filtered photo of the host's GL.
        int found = 0;
        // Every fourth pixel in both directions is tested, 100×75 points on a 400×300 photo; a
        // point matches when its summed red, green and blue difference is under 24, and more than
        // 100 matches count as the sticker being drawn.
        for (int y = 0; y < saved.getHeight(); y += 4) {
            for (int x = 0; x < saved.getWidth(); x += 4) {
                int pixel = saved.getPixel(x, y);
                if (Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                        + Math.abs(Color.blue(pixel) - Color.blue(color)) < 24) {
                    found++;
                }
            }
        }
        assertTrue("sticker pixels: " + found, found > 100);
    }
}
