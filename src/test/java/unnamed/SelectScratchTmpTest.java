package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.arrange.ArrangeMVActivity;
import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectScratchTmpTest {
    private ArrayList<String> photos(Context c) throws Exception {
        ArrayList<String> l = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
            File f = new File(c.getCacheDir(), "s" + i + ".png");
            try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
            l.add(f.getAbsolutePath());
        }
        return l;
    }

    @Test(timeout = 60000)
    public void picker() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoMVActivity.class);
        i.putExtra("isCreate", true);
        ActivityController<SelectPhotoMVActivity> ac = Robolectric.buildActivity(SelectPhotoMVActivity.class, i).setup();
        for (int k = 0; k < 50; k++) { shadowOf(Looper.getMainLooper()).idle(); try { Thread.sleep(10); } catch (Exception e) {} }
        SelectPhotoMVActivity a = ac.get();
        ActivityChooseImageBinding b = (ActivityChooseImageBinding) a.binding;
        System.out.println("albums " + a.albums.size() + " title " + b.tvAlbum.getText());
        b.llAlbum.performClick();
        assertEquals(View.VISIBLE, b.rvAlbum.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, b.rvAlbum.getVisibility());
        b.tvNext.performClick();
    }

    @Test(timeout = 60000)
    public void arrange() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArrangeMVActivity.class);
        i.putStringArrayListExtra("PHOTO", photos(RuntimeEnvironment.getApplication()));
        ActivityController<ArrangeMVActivity> ac = Robolectric.buildActivity(ArrangeMVActivity.class, i).setup();
        ArrangeMVActivity a = ac.get();
        ((ArrangeBinding) a.binding).rvPhoto.measure(1000, 1000);
        ((ArrangeBinding) a.binding).rvPhoto.layout(0, 0, 1000, 1000);
        System.out.println("arrange children " + ((ArrangeBinding) a.binding).rvPhoto.getChildCount());
        ((ArrangeBinding) a.binding).btnDone.performClick();
        assertTrue(a.isFinishing());
    }

    @Test(timeout = 60000)
    public void maker() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoMakerMVActivity.class);
        i.putStringArrayListExtra("PHOTO", photos(RuntimeEnvironment.getApplication()));
        ActivityController<VideoMakerMVActivity> ac = Robolectric.buildActivity(VideoMakerMVActivity.class, i).setup();
        VideoMakerMVActivity a = ac.get();
        VideoPreviewBinding b = (VideoPreviewBinding) a.binding;
        b.tabText.layoutTransitionMenu.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutTransition).getVisibility());
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(View.GONE, a.findViewById(R.id.layoutTransition).getVisibility());
        System.out.println("discard showing " + a.discardDialog.isShowing());
        b.seekContainer.performClick();
        System.out.println("quality " + a.renderDialog.isShowing());
        b.playPauseView.performClick();
        b.tabEffect.layoutDeletePhoto.performClick();
        b.tabFrame.tv916.performClick();
        System.out.println("ratio " + a.aspectRatio);
        b.tabSticker.rvMusic.measure(1000, 300);
        b.tabSticker.rvMusic.layout(0, 0, 1000, 300);
        System.out.println("music rows " + b.tabSticker.rvMusic.getChildCount());
    }

    @Test(timeout = 60000)
    public void makerBinding() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoMakerMVActivity.class);
        i.putStringArrayListExtra("PHOTO", photos(RuntimeEnvironment.getApplication()));
        VideoMakerMVActivity a = Robolectric.buildActivity(VideoMakerMVActivity.class, i).get();
        VideoPreviewBinding b = (VideoPreviewBinding) a.createBinding();
        System.out.println("maker binding " + b.tabMusic.radio3s.isChecked() + " " + b.tabFrame.tv11.getText());
    }

    @Test(timeout = 60000)
    public void assets() {
        assertNotNull(AssetLoader.readAsset("shader/lut.glsl"));
        Bitmap lut = AssetLoader.loadBitmap("lut/lut_wb4.png");
        assertEquals(512, lut.getWidth());
        Context c = RuntimeEnvironment.getApplication();
        for (int id : new int[]{R.layout.dialog_quality, R.layout.dialog_loading, R.layout.dialog_discard_video, R.layout.item_album, R.layout.item_photo_picked, R.layout.item_transition}) {
            LayoutInflater.from(c).inflate(id, null);
        }
    }
}
