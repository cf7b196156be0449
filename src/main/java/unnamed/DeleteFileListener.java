/*
 * Answers the delete-video dialog on the album screen. Cancel dismisses the activity's dialog.
 * Confirm removes the file from the adapter's list, notifies the removal, deletes the file from
 * disk, and then shows or hides layoutCreateNow depending on whether activity.videoFiles is null
 * or empty.
 */
package unnamed;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;
import videoeditor.musicvideomaker.mvedit.myalbum.VideoListAdapter;

public final class DeleteFileListener implements DialogBuilder.DialogCallback {
    public final MyAlbumMVActivity activity;
    public final File targetFile;

    @Override
    public final void onCancel() {
        this.activity.dialog.dismiss();
    }

    public DeleteFileListener(MyAlbumMVActivity activity, File file) {
        this.activity = activity;
        this.targetFile = file;
    }

    @Override
    public final void onConfirm() {
        VideoListAdapter videoListAdapter = this.activity.videoAdapter;
        // The index must be read before remove, because afterwards the file is no longer in the
        // list to be found.
        int index = videoListAdapter.getItems().indexOf(this.targetFile);
        videoListAdapter.getItems().remove(this.targetFile);
        videoListAdapter.notifyItemRemoved(index);
        FileUtils.delete(this.targetFile);
        // The empty check reads activity.videoFiles rather than the adapter's item list.
        if (this.activity.videoFiles == null || this.activity.videoFiles.size() <= 0) {
            this.activity.findViewById(R.id.layoutCreateNow).setVisibility(View.VISIBLE);
        } else {
            this.activity.findViewById(R.id.layoutCreateNow).setVisibility(View.GONE);
        }
    }
}
