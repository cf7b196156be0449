/*
 * Drives the photo picker under Robolectric over a media store holding four JPEGs in two albums,
 * checking what it lists, how picks are counted and refused, and what it hands on. Each test opens
 * the picker either through Home's create button (openFromHome) or with a built intent (open),
 * which waits for the picker's load task and idles the main looper before any view is read. Every
 * click is followed by idle so that work posted to the paused main looper runs before the asserts.
 * The add-mode test registers this object on the default EventBus to collect MessageEvents in
 * events, and unregister removes it after each test so the shared bus does not keep it.
 */
package videoeditor.musicvideomaker.mvedit.selectphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityChooseImageBinding;
import unnamed.MessageEvent;
import videoeditor.musicvideomaker.mvedit.HomeMVActivity;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;
import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;

/** M1, M2: the picker as Home and the movie maker open it, over images in the host's MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class SelectPhotoTest {
    /**
     * The shared application; its shadow records started activities and holds granted permissions.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onEvent only while this object is registered on the bus.
     */
    final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @After
    public void unregister() {
        // Only one test registers, so the check lets the others skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis, running every task due in that
        // span, including posted and delayed UI work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Registers the host's media provider and four JPEGs: two in Pictures, then two in DCIM. */
    Uri[] fourImagesInTwoAlbums() throws Exception {
        // Routes the app's MediaStore queries to the host provider, and grants the permissions
        // Home asks for so that no permission prompt interrupts the flow.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(HomeMVActivity.mediaPermissions());
        Uri[] uris = new Uri[4];
        for (int i = 0; i < 4; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
            // Indices 0 and 1 go to Pictures (bucket 11), and 2 and 3 go to DCIM (bucket 22); the
            // album list later expects Pictures(2) before DCIM(2).
            values.put(MediaStore.Images.Media.RELATIVE_PATH, i < 2 ? "Pictures/" : "DCIM/");
            values.put(MediaStore.Images.Media.BUCKET_ID, i < 2 ? 11 : 22);
            // Each image is 8 by 8 with a colour that differs per index.
            uris[i] = image(values, 8, 8, 0xff000000 | (i * 0x402010));
        }
        return uris;
    }

    /**
     * Adds an image row to the host's MediaStore and writes a solid photo of that size and colour to
     * the file the row names (_data), as a camera does; returns the row's uri.
     */
    public static Uri image(ContentValues values, int width, int height, int color) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The provider assigns the file path in the DATA column, so the path is read back from the
        // inserted row.
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            // The provider names a path but makes neither the file nor its folder.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            // The checked IOException becomes a test failure here, so callers need not declare it.
            throw new AssertionError(e);
        }
        return uri;
    }

    /** Builds the activity the intent names and waits for the picker's image load. */
    static SelectPhotoMVActivity open(Intent intent) throws Exception {
        // Checks the target first, so a wrong intent fails with a clear mismatch instead of inside
        // the build.
        assertEquals(SelectPhotoMVActivity.class.getName(), intent.getComponent().getClassName());
        SelectPhotoMVActivity picker = Robolectric.buildActivity(SelectPhotoMVActivity.class, intent).setup().get();
        // Waits at most 5000 ms for the picker's loader thread, then idles so results it posted to
        // the main thread are bound.
        picker.loadTask.join(5000);
        idle(200);
        return picker;
    }

    SelectPhotoMVActivity openFromHome() throws Exception {
        HomeMVActivity home = Robolectric.buildActivity(HomeMVActivity.class).setup().get();
        // Home's create button must start the picker in create mode with no photos already in a
        // movie.
        home.findViewById(R.id.btnCreateVideo).performClick();
        idle(100);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isCreate", false));
        assertEquals(0, intent.getIntExtra("currentQuantity", -1));
        return open(intent);
    }

    static View row(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so
        // callers use positions that are laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, also when it is shown through a custom view (blankj's ToastUtils). */
    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        View view = ShadowToast.getLatestToast().getView();
        return text != null ? text : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    static String count(SelectPhotoMVActivity picker) {
        return ((ActivityChooseImageBinding) picker.binding).tvCount.getText().toString();
    }

    static String rowText(Activity activity, int list, int position, int id) {
        return ((TextView) row(activity, list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void createVideoListsAllAndBothAlbumsAndAnAlbumShowsItsPhotos() throws Exception {
        fourImagesInTwoAlbums();
        SelectPhotoMVActivity picker = openFromHome();
        // The shimmer being gone and four items in the grid show that the load finished over all
        // four images.
        assertEquals(View.GONE, picker.findViewById(R.id.shimmerLayout).getVisibility());
        assertEquals(4, ((RecyclerView) picker.findViewById(R.id.rvPhoto)).getAdapter().getItemCount());

        picker.findViewById(R.id.llAlbum).performClick();
        idle(100);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rvAlbum).getVisibility());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each album row's name and count are joined with nothing between them, as in
            // "All(4)".
            rows.add(rowText(picker, R.id.rvAlbum, i, R.id.tvName) + rowText(picker, R.id.rvAlbum, i, R.id.tvCount));
        }
        assertEquals(Arrays.asList("All(4)", "Pictures(2)", "DCIM(2)"), rows);

        // Position 2 is DCIM, after All and Pictures.
        row(picker, R.id.rvAlbum, 2).performClick();
        idle(100);
        assertEquals("DCIM", text(picker, R.id.tvAlbum));
        assertEquals(View.GONE, picker.findViewById(R.id.rvAlbum).getVisibility());
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.rvPhoto)).getAdapter().getItemCount());

        // My Studio's Create new opens the picker the same way.
        MyAlbumMVActivity studio = Robolectric.buildActivity(MyAlbumMVActivity.class).setup().get();
        // Clears the queue so the next started activity read is the studio's, not Home's earlier
        // one.
        shadowOf(app).clearNextStartedActivities();
        studio.findViewById(R.id.btnCreateNew).performClick();
        idle(100);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectPhotoMVActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isCreate", false));
    }

    @Test
    public void fewerThanThreeIsRefusedAndThreeOpenTheMovieMakerInPickedOrder() throws Exception {
        Uri[] uris = fourImagesInTwoAlbums();
        SelectPhotoMVActivity picker = openFromHome();
        // The grid shows All newest first: uris 3, 2, 1, 0.
        for (int i = 0; i < 3; i++) {
            row(picker, R.id.rvPhoto, i).performClick();
            idle(50);
        }
        // Three picks against a cap of 50.
        assertEquals("3/50", count(picker));
        assertEquals("1", rowText(picker, R.id.rvPhoto, 1, R.id.tvCount));
        // Removing the second entry in the selected strip drops the count to 2 and hides the badge
        // on that photo's grid row.
        row(picker, R.id.rvSelected, 1).findViewById(R.id.ivClose).performClick();
        idle(100);
        assertEquals("2/50", count(picker));
        assertEquals(View.GONE, row(picker, R.id.rvPhoto, 1).findViewById(R.id.tvCount).getVisibility());

        // With only two picks, Next shows the minimum-count toast and starts nothing.
        picker.findViewById(R.id.tvNext).performClick();
        idle(100);
        assertEquals(picker.getString(R.string.choose_photo_min_message), toast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Grid position 3 is uri 0, so the picks are now uris 3, 1 and 0; PHOTO keeps this pick
        // order, not grid order.
        row(picker, R.id.rvPhoto, 3).performClick();
        picker.findViewById(R.id.tvNext).performClick();
        idle(100);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoMakerMVActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(uris[3].toString(), uris[1].toString(), uris[0].toString()),
                intent.getStringArrayListExtra("PHOTO"));

        // The clear button empties the selection, and the count drops to 0/50 without any idle.
        picker.findViewById(R.id.ivClear).performClick();
        assertEquals("0/50", count(picker));
    }

    @Test
    public void addModeCapsAtFiftyMinusTheMoviesPhotosAndPostsAddPhoto() throws Exception {
        Uri[] uris = fourImagesInTwoAlbums();
        EventBus.getDefault().register(this);
        // What the movie maker's Add photo sends with 48 photos in the movie.
        Intent intent = new Intent(app, SelectPhotoMVActivity.class)
                .putExtra("isCreate", false).putExtra("currentQuantity", 48);
        // The cap is 50 − 48 = 2, so the third click (uri 1) is refused with gallery_no_more
        // formatted with 2.
        SelectPhotoMVActivity picker = open(intent);
        for (int i = 0; i < 3; i++) {
            row(picker, R.id.rvPhoto, i).performClick();
            idle(50);
        }
        assertEquals(String.format(picker.getString(R.string.gallery_no_more), 2), toast());

        // In add mode Next posts one ADD_PHOTO event with the two picked uris and finishes instead
        // of starting an activity; default @Subscribe delivery happens on the posting thread, so
        // events is filled before the asserts.
        picker.findViewById(R.id.tvNext).performClick();
        assertEquals(1, events.size());
        assertEquals("ADD_PHOTO", events.get(0).type);
        assertEquals(Arrays.asList(uris[3].toString(), uris[2].toString()), events.get(0).data);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void withoutMediaStoreTheScreenShowsAnEmptyAll() throws Exception {
        // No provider is registered and no extras are sent; the picker still shows an empty All
        // album and stays open.
        SelectPhotoMVActivity picker = open(new Intent(app, SelectPhotoMVActivity.class));
        assertEquals(picker.getString(R.string.all_images), text(picker, R.id.tvAlbum));
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.rvPhoto)).getAdapter().getItemCount());
        assertFalse(picker.isFinishing());
    }
}
