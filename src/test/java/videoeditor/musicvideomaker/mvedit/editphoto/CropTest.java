/*
 * Tests the crop screen from start to finish with a blank 400×300 PNG written to the cache
 * directory. A ratio, a free drag or the oval shape is chosen, Done is pressed, and the saved
 * file's size is read from its header without decoding pixels. Only sizes are checked, since the
 * default graphics mode draws no pixel content. Every opened activity is recorded in OPENED and
 * taken through pause, stop and destroy after each test, and events is registered before each test
 * and unregistered after it. The last test goes through the photo editor, turning the photo a
 * quarter before the crop, and checks that the editor takes up the cropped file.
 */
package videoeditor.musicvideomaker.mvedit.editphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.CropBinding;
import unnamed.MessageEvent;
import unnamed.PhotoEditorBinding;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.viewmv.photocropper.CropOverlayView;
import videoeditor.musicvideomaker.mvedit.viewmv.photocropper.CropPhotoView;

/** E3: the crop screen as the photo editor opens it; sizes only, the default graphics mode renders no drawing. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    /** Collects the events the screens post. */
    public static class Events {
        /**
         * Every MessageEvent posted while registered; done reads the first one.
         */
        public final List<MessageEvent> got = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            got.add(event);
        }
    }

    final Events events = new Events();
    /**
     * Static so the static open can record controllers; closeAll empties it so no activity carries
     * over into the next test.
     */
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
        closeAll();
    }

    static void closeAll() {
        // Each controller goes through pause, stop and destroy in the order it was opened, and
        // then the list is emptied.
        for (ActivityController<?> c : OPENED) c.pause().stop().destroy();
        OPENED.clear();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    static void idle() throws InterruptedException {
        // The short real sleep lets work running off the main thread move on before the looper
        // runs what it posted; the polling loops call this up to 400 times, about 4 s of sleep.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static String photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 400 by 300 ARGB bitmap saved as PNG; the quality of 100 has no effect, since
            // PNG is lossless.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The crop screen with the extras PhotoEditorClickListener 1 sends, once the photo is laid out. */
    CropPhotoView open(Intent intent) throws Exception {
        // binding is cast to CropBinding to reach the crop view; imageLaidOut becomes true once
        // the photo has been placed, and the assertion fails the test if that takes longer than
        // the polling allows.
        CropPhotoView view = ((CropBinding) open(CropMVActivity.class, intent).binding).cropPhotoView;
        for (int i = 0; i < 400 && !view.imageLaidOut; i++) idle();
        assertTrue("photo shown", view.imageLaidOut);
        return view;
    }

    CropPhotoView open() throws Exception {
        // No flips and zero degrees, so the crop works on the photo exactly as it is on disk.
        return open(new Intent(RuntimeEnvironment.getApplication(), CropMVActivity.class).putExtra("photo", photo())
                .putExtra("isFlipH", false).putExtra("isFlipV", false).putExtra("degree", 0));
    }

    /** Done: CROP_PHOTO_SUCCESS posted, the screen closed; the saved crop's size. */
    BitmapFactory.Options done(CropPhotoView view) throws Exception {
        CropMVActivity activity = (CropMVActivity) view.getContext();
        activity.findViewById(R.id.btnDone).performClick();
        // Saving can finish later, so the loop waits for the first posted event; its data is the
        // saved file's path.
        for (int i = 0; i < 400 && events.got.isEmpty(); i++) idle();
        assertEquals("CROP_PHOTO_SUCCESS", events.got.get(0).type);
        assertTrue(activity.isFinishing());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, which is enough here since the
        // crop holds no drawn pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile((String) events.got.get(0).data, size);
        return size;
    }

    @Test
    public void squareRatioThenDoneSavesASquareCrop() throws Exception {
        CropPhotoView view = open();
        CropMVActivity activity = (CropMVActivity) view.getContext();
        // Picking 5:3 and then 1:1 checks that only the label of the latest ratio stays selected.
        activity.findViewById(R.id.ratio_5_3).performClick();
        assertTrue(activity.findViewById(R.id.tvRtio53).isSelected());
        activity.findViewById(R.id.ratio_1_1).performClick();
        assertTrue(activity.findViewById(R.id.tvRatio11).isSelected());
        assertFalse(activity.findViewById(R.id.tvRtio53).isSelected());
        BitmapFactory.Options crop = done(view);
        // With 1:1 on a landscape photo, the square's side equals the bitmap's height: 400×300
        // gives a 300×300 crop.
        assertEquals(view.bitmap.getHeight(), crop.outWidth);
        assertEquals(view.bitmap.getHeight(), crop.outHeight);
    }

    @Test
    public void freeRatioDragGivesTheDraggedSize() throws Exception {
        CropPhotoView view = open();
        ((CropMVActivity) view.getContext()).findViewById(R.id.ratioCustom).performClick();
        CropOverlayView overlay = view.cropOverlayView;
        RectF w = new RectF(overlay.getCropWindowRect());
        // The bottom-right corner dragged to the middle of the photo.
        float[][] moves = {{w.right, w.bottom}, {w.centerX(), w.bottom - 10}, {w.centerX(), w.centerY()}, {w.centerX(), w.centerY()}};
        // The press lands on the window's bottom-right corner, the first move goes 10 px up and
        // half the way in, and the finger then reaches the window's centre, so the free window
        // shrinks to half its width and height; the repeated last point is where the release
        // happens.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        // All four events share one timestamp.
        for (int i = 0; i < 4; i++) overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], moves[i][0], moves[i][1], 0));
        BitmapFactory.Options crop = done(view);
        // The tolerance of 1.5 px allows for rounding between screen and bitmap pixels; a
        // full-photo window on 400×300 ends near 200×150.
        assertEquals(view.bitmap.getWidth() / 2f, crop.outWidth, 1.5f);
        assertEquals(view.bitmap.getHeight() / 2f, crop.outHeight, 1.5f);
    }

    @Test
    public void ovalCropsToTheOvalsBounds() throws Exception {
        CropPhotoView view = open();
        CropMVActivity activity = (CropMVActivity) view.getContext();
        activity.findViewById(R.id.btnOval).performClick();
        activity.findViewById(R.id.ratio_16_9).performClick();
        // The oval shape is read from the overlay; the saved file still has the size of the oval's
        // bounding rectangle.
        assertEquals(CropPhotoView.CropShape.OVAL, view.cropOverlayView.cropShape);
        BitmapFactory.Options crop = done(view);
        Rect bounds = view.getCropRect();
        // 16:9 fits the landscape photo by its width, so the crop rectangle spans the full width:
        // 400 wide gives about 225 high, within 0.02 of 16/9.
        assertEquals(view.bitmap.getWidth(), bounds.width());
        assertEquals(bounds.width(), crop.outWidth);
        assertEquals(bounds.height(), crop.outHeight);
        assertEquals(16 / 9f, crop.outWidth / (float) crop.outHeight, 0.02f);
    }

    @Test
    public void theEditorsRotationIsAppliedBeforeCropping() throws Exception {
        PhotoEditorMVActivity editor = open(PhotoEditorMVActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PhotoEditorMVActivity.class).putExtra("photoPath", photo()).putExtra("position", 0));
        PhotoEditorBinding binding = (PhotoEditorBinding) editor.binding;
        // Polls until the editor's source bitmap has loaded, before any menu is used.
        for (int i = 0; i < 400 && editor.sourceBitmap == null; i++) idle();
        binding.layoutEditPhotoMenu.menuEdit.performClick();
        binding.layoutRotateFlipPhotoMenu.menuRight.performClick();
        binding.layoutRotateFlipPhotoMenu.menuCrop.performClick();
        // Crop starts the crop screen; the intent it started is opened here, and Done finishes
        // that screen.
        BitmapFactory.Options crop = done(open(shadowOf(editor).getNextStartedActivity()));
        // Turned a quarter before cropping: the whole photo, portrait.
        assertEquals(300 / 400f, crop.outWidth / (float) crop.outHeight, 0.01f);
        // The editor takes up the cropped file as its current photo and sets rotation back to 0,
        // because the quarter turn is now in the cropped pixels.
        assertEquals(events.got.get(0).data, editor.currentPath);
        assertEquals(0, editor.rotation);
    }
}
