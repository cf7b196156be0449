/*
 * Drives the My Studio screen under Robolectric, reached from Home as a user would reach it, over
 * real files in the app's folder under the host's public Movies directory. moviesDir points
 * external storage at one fixed folder and deletes the files in it before each test. video writes
 * files and registers their durations with the metadata shadow. studio opens Home, clicks My
 * Studio and starts the screen from the intent Home sent. The screen scans on loadTask, so loaded
 * joins it, runs the posted UI work and lays out the list; tests call it again after actions that
 * rescan, before reading rows through row, text and menu.
 */
package videoeditor.musicvideomaker.mvedit.myalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import videoeditor.musicvideomaker.mvedit.HomeMVActivity;
import videoeditor.musicvideomaker.mvedit.R;

/** A1–A4: My Studio as Home opens it, on videos the test writes to the host's Movies/<app_name>. */
@RunWith(RobolectricTestRunner.class)
public class MyAlbumTest {
    /**
     * The app's Movies folder, emptied of files at the start of each test.
     */
    File dir;
    /**
     * Captured when the instance is made; JUnit makes a new instance for each test, so tearDown
     * restores the zone each test began with.
     */
    TimeZone zone = TimeZone.getDefault();

    /**
     * The device's layout in the host: public Movies lies under the external storage root that
     * FileProvider's external-path reads (Robolectric gives them two temp dirs). One fixed root for
     * every test, since FileProvider keeps the roots it first saw.
     */
    public static File moviesDir() {
        // Resolved against the working directory, so every test gets the same absolute root.
        Path root = Paths.get("target", "host-storage").toAbsolutePath();
        // Both roots are the same folder, so the Movies path sits where FileProvider's
        // external-path resolves.
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // Deletes files left by an earlier test; listFiles returns null when the folder doesn't
        // exist yet.
        File[] old = dir.listFiles();
        for (File file : old == null ? new File[0] : old) file.delete();
        dir.mkdirs();
        return dir;
    }

    /** A file of the given size whose duration the host's MediaMetadataRetriever reports. */
    public static File video(File dir, String name, int bytes, int durationMs) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is zeros of the requested length; only the size matters here, and the
            // duration is registered below.
            out.write(new byte[bytes]);
        }
        // The shadow answers by path; a file without an entry, such as the empty one in a later
        // test, has no duration.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(durationMs));
        return file;
    }

    /** Home's My Studio button, then the screen it starts, with its list loaded. */
    public static MyAlbumMVActivity openMyStudio() throws InterruptedException {
        return studio().get();
    }

    static ActivityController<MyAlbumMVActivity> studio() throws InterruptedException {
        HomeMVActivity home = Robolectric.buildActivity(HomeMVActivity.class).setup().get();
        // The click only records the started intent, and the studio is built from that intent so
        // it gets whatever extras Home set.
        home.findViewById(R.id.btnMyStudio).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<MyAlbumMVActivity> studio = Robolectric.buildActivity(MyAlbumMVActivity.class, next).setup();
        loaded(studio.get());
        return studio;
    }

    /** Waits for the background scan, then runs its UI part and lays the rows out. */
    public static void loaded(MyAlbumMVActivity album) throws InterruptedException {
        // join(5000) returns after at most 5 s whether or not the scan has finished.
        album.loadTask.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = album.findViewById(R.id.rvPhoto);
        // A fixed 1080×1920 measure and layout makes the list bind its rows, so
        // findViewHolderForAdapterPosition has holders to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    public static View row(MyAlbumMVActivity album, int position, int id) {
        RecyclerView list = album.findViewById(R.id.rvPhoto);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row, which is what a tap in selection mode needs.
        return id == 0 ? item : item.findViewById(id);
    }

    static String text(MyAlbumMVActivity album, int position, int id) {
        return ((TextView) row(album, position, id)).getText().toString();
    }

    static List<String> names(File dir) {
        String[] names = dir.list();
        // Sorted, since File.list returns names in no set order.
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    static void menu(MyAlbumMVActivity album, int position, int itemId) {
        row(album, position, R.id.btnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the item, instead of showing the menu and
        // clicking it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** A dialog button; its listener runs from the main looper. */
    static void press(MyAlbumMVActivity album, int button) {
        album.dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        dir = moviesDir();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void listsTheVideosByNameWithSizeAndDuration() throws Exception {
        // A half-hour zone: a duration formatted as a time of day would be 30 minutes off.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        video(dir, "VideoMaker_2.mp4", 1000, 5000);
        video(dir, "VideoMaker_1.MKV", 524288, 65000);
        // The uppercase MKV file is listed and the .txt file is not; rows sort by name, so _1
        // comes first.
        video(dir, "notes.txt", 10, 1000);
        MyAlbumMVActivity album = openMyStudio();

        assertEquals(2, album.videoAdapter.getItemCount());
        assertEquals("VideoMaker_1.MKV", text(album, 0, R.id.tvName));
        // 524288 bytes is half of 1048576 and shows as 0.50 MB; 65000 ms is 1 min 5 s.
        assertEquals("0.50 MB", text(album, 0, R.id.tvSize));
        assertEquals("01:05", text(album, 0, R.id.tvDuration));
        assertEquals("VideoMaker_2.mp4", text(album, 1, R.id.tvName));
        assertEquals("00:05", text(album, 1, R.id.tvDuration));
        // With videos present, the create-now empty state is hidden.
        assertEquals(View.GONE, album.findViewById(R.id.layoutCreateNow).getVisibility());
    }

    @Test
    public void informationShowsTheVideoAndAnUnreadableOneHasNoTime() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // 125000 ms shows as 02:05, and 100 bytes round to 0.00 MB.
        video(dir, "VideoMaker_1.mp4", 100, 125000);
        // An empty file with no registered duration.
        File broken = new File(dir, "VideoMaker_2.mp4");
        new FileOutputStream(broken).close();
        MyAlbumMVActivity album = openMyStudio();
        menu(album, 0, R.id.information);
        TextView message = album.dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Time: 02:05\nSize: 0.00 MB"));
        press(album, DialogInterface.BUTTON_POSITIVE);

        menu(album, 1, R.id.information);
        message = album.dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Name: VideoMaker_2.mp4\n"));
        // Its time line is left blank.
        assertTrue(message.getText().toString().contains("Time: \n"));
    }

    @Test
    public void renameChangesTheFileAndTheRow() throws Exception {
        video(dir, "VideoMaker_1.mp4", 100, 5000);
        MyAlbumMVActivity album = openMyStudio();
        menu(album, 0, R.id.rename);
        EditText name = album.dialog.findViewById(R.id.edtRename);
        // The rename field starts with the name minus its extension.
        assertEquals("VideoMaker_1", name.getText().toString());
        name.setText("Trip");
        press(album, DialogInterface.BUTTON_POSITIVE);
        loaded(album);

        // The extension is kept, and the folder holds only the renamed file.
        assertEquals(Arrays.asList("Trip.mp4"), names(dir));
        assertEquals("Trip.mp4", text(album, 0, R.id.tvName));
    }

    @Test
    public void deleteAfterTheConfirmRemovesTheFileAndTheRow() throws Exception {
        video(dir, "VideoMaker_1.mp4", 100, 5000);
        video(dir, "VideoMaker_2.mp4", 100, 5000);
        MyAlbumMVActivity album = openMyStudio();
        menu(album, 0, R.id.delete);
        // Cancelling the confirm leaves both files.
        press(album, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, names(dir).size());

        menu(album, 0, R.id.delete);
        press(album, DialogInterface.BUTTON_POSITIVE);
        loaded(album);
        assertEquals(Arrays.asList("VideoMaker_2.mp4"), names(dir));
        assertEquals(1, album.videoAdapter.getItemCount());
        assertEquals("VideoMaker_2.mp4", text(album, 0, R.id.tvName));
    }

    @Test
    public void selectAllSharesThenDeletesEverythingAndShowsTheEmptyState() throws Exception {
        video(dir, "VideoMaker_1.mp4", 100, 5000);
        video(dir, "VideoMaker_2.mp4", 100, 5000);
        MyAlbumMVActivity album = openMyStudio();
        TextView title = album.findViewById(R.id.tvTitle);
        // Entering selection mode swaps the toolbar; loaded lays the rows out again before a row
        // is tapped.
        album.findViewById(R.id.layoutMenuNormal).performClick();
        assertEquals(View.VISIBLE, album.findViewById(R.id.layoutMenuSelect).getVisibility());
        loaded(album);
        row(album, 1, 0).performClick();
        assertEquals("1 selected", title.getText().toString());
        album.findViewById(R.id.btnSelectAll).performClick();
        assertEquals("2 selected", title.getText().toString());

        album.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Files are shared as FileProvider content uris under the movies path, with the space in
        // the folder name escaped as %20.
        assertEquals("content://videoeditor.musicvideomaker.mvedit.fileprovider/movies/Music%20Video%20Maker/VideoMaker_1.mp4",
                uris.get(0).toString());
        assertEquals(2, uris.size());

        album.findViewById(R.id.btnDelete).performClick();
        press(album, DialogInterface.BUTTON_POSITIVE);
        // Confirming deletes every selected file; the screen then shows the empty state, resets
        // the title and leaves selection mode with nothing selected.
        assertEquals(0, names(dir).size());
        assertEquals(View.VISIBLE, album.findViewById(R.id.layoutCreateNow).getVisibility());
        assertEquals("My Studio", title.getText().toString());
        assertFalse(album.videoAdapter.selectionMode);
        assertTrue(album.videoAdapter.selectedFiles.isEmpty());
    }

    @Test
    public void partialAccessBannerAsksForMoreOrGuidesToSettingsAndReloadsOnReturn() throws Exception {
        // Granting only the user-selected media permission gives partial access, and the banner
        // shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        ActivityController<MyAlbumMVActivity> studio = studio();
        MyAlbumMVActivity album = studio.get();
        View banner = album.findViewById(R.id.layoutPermission);
        assertEquals(View.VISIBLE, banner.getVisibility());

        album.findViewById(R.id.tvSelectMore).performClick();
        assertEquals(100, shadowOf(album).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Called by hand with empty arrays, so the banner follows the permission granted above
        // rather than the result arrays.
        album.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertEquals(View.GONE, banner.getVisibility());

        album.findViewById(R.id.tvSelectAll).performClick();
        // Open setting dismisses the dialog and starts the app details settings screen.
        album.progressDialog.findViewById(R.id.tvOpenSetting).performClick();
        assertFalse(album.progressDialog.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(album).getNextStartedActivity().getAction());
        // A video added while the user is away shows up after pause and resume, which rescan the
        // folder.
        video(dir, "VideoMaker_1.mp4", 100, 5000);
        studio.pause().resume();
        loaded(album);
        assertEquals(1, album.videoAdapter.getItemCount());
    }
}
