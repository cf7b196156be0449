/*
 * Robolectric tests that follow a saved video through the screens: each screen is built from the
 * intent the previous one started, so the intents themselves are checked. The first test goes from
 * a My Studio row to the save screen, to the player, then drives play, seek and back with a shadow
 * media player of known length. The second test covers the save screen's share buttons before and
 * after the named app is installed, the chooser for other apps, and going home.
 */
package videoeditor.musicvideomaker.mvedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;
import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumTest;

/** P1 and V1: Save as a My Studio row opens it, the Player its preview opens, and Save's shares. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSaveTest {
    /**
     * Reads the text of the view with this id; the view must be a TextView.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensSaveWhosePreviewOpensThePlayerOfTheVideosLength() throws Exception {
        // The file's absolute path is what every later screen must carry.
        String path = MyAlbumTest.video(MyAlbumTest.moviesDir(), "VideoMaker_1.mp4", 100, 65000).getAbsolutePath();
        MyAlbumMVActivity album = MyAlbumTest.openMyStudio();
        MyAlbumTest.row(album, 0, 0).performClick();
        // Robolectric records started activities instead of launching them; the next one is taken
        // from the shadow.
        Intent toSave = shadowOf(album).getNextStartedActivity();
        assertEquals(SaveMVActivity.class.getName(), toSave.getComponent().getClassName());
        assertEquals(path, toSave.getStringExtra("file"));

        // setup() drives the screen through its lifecycle to resumed, built from the captured
        // intent.
        SaveMVActivity save = Robolectric.buildActivity(SaveMVActivity.class, toSave).setup().get();
        save.findViewById(R.id.layoutPreview).performClick();
        Intent toPlayer = shadowOf(save).getNextStartedActivity();
        PlayerMVActivity player = Robolectric.buildActivity(PlayerMVActivity.class, toPlayer).setup().get();
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(path, shadowOf(video).getVideoPath());

        // The host's VideoView opens no player itself: prepare the file's registered media and
        // hand it to the listener the screen set, as the view does on a device.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(path);
        media.prepare();
        shadowOf(video).getOnPreparedListener().onPrepared(media);
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        assertEquals(65000, seekBar.getMax());
        assertEquals("01:05", text(player, R.id.totalTimeText));
        assertEquals("00:00", text(player, R.id.currentTimeText));

        player.findViewById(R.id.btnPlay).performClick();
        assertTrue(video.isPlaying());
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // The progress is set between start and stop tracking, as a user drag would; 30000 ms
        // shows as "00:30" and playback goes on.
        seekBar.setProgress(30000);
        drag.onStopTrackingTouch(seekBar);
        assertEquals("00:30", text(player, R.id.currentTimeText));
        assertEquals(30000, video.getCurrentPosition());
        assertTrue(video.isPlaying());

        player.findViewById(R.id.btnBack).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void sharesToTheNamedAppWhenInstalledElseToastsAndOthersGoThroughTheChooser() throws Exception {
        File file = MyAlbumTest.video(MyAlbumTest.moviesDir(), "VideoMaker_1.mp4", 100, 5000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveMVActivity.class)
                .putExtra("file", file.getAbsolutePath());
        SaveMVActivity save = Robolectric.buildActivity(SaveMVActivity.class, intent).setup().get();
        // The file's content URI through the app's file provider; both share paths must carry this
        // exact stream.
        Uri uri = Uri.parse("content://videoeditor.musicvideomaker.mvedit.fileprovider/movies/Music%20Video%20Maker/VideoMaker_1.mp4");

        save.findViewById(R.id.btnFacebook).performClick();
        // The shadow package manager does not know the package yet, so the click only shows the
        // not-installed toast.
        assertEquals(save.getString(R.string.have_not_install_app), ShadowToast.getTextOfLatestToast());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once registered, the same click starts an intent aimed at that package.
        shadowOf(save.getPackageManager()).installPackage(facebook);
        save.findViewById(R.id.btnFacebook).performClick();
        Intent named = shadowOf(save).getNextStartedActivity();
        assertEquals("com.facebook.katana", named.getPackage());
        assertEquals(uri, named.getParcelableExtra(Intent.EXTRA_STREAM));

        save.findViewById(R.id.btnShareOther).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        // Other apps go through ACTION_CHOOSER, with the share intent itself in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, shared.getParcelableExtra(Intent.EXTRA_STREAM));

        save.findViewById(R.id.btnHome).performClick();
        assertEquals(HomeMVActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
    }
}
