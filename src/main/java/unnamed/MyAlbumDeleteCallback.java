package unnamed;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;

public final class MyAlbumDeleteCallback implements DialogBuilder.DialogCallback {
    public final MyAlbumMVActivity activity;
    public final List files;

    public MyAlbumDeleteCallback(MyAlbumMVActivity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public final void onCancel() {
        activity.dialog.dismiss();
    }

    /**
     * The positive (Delete) button deletes and the negative one only dismisses.
     */
    @Override
    public final void onConfirm() {
        // Each file is deleted from storage, then removed from the adapter items by equals, and
        // the list is refreshed once per file.
        Iterator iterator = files.iterator();
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            FileUtils.delete(file);
            activity.videoAdapter.getItems().remove(file);
            activity.videoAdapter.notifyDataSetChanged();
        }
        // The delete button is only shown in selection mode: leave it (selection, title and menus
        // reset), and show the empty state when no video is left.
        activity.onBackPressed();
        activity.findViewById(R.id.layoutCreateNow).setVisibility(activity.videoFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
