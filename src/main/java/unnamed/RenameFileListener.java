/*
 * Dialog confirm handler that renames a video file to the typed name plus ".mp4" and then reloads
 * the album list. For example, input "trip" gives "trip.mp4". The result of rename is not checked,
 * so the list reloads either way.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;

public final class RenameFileListener implements DialogInterface.OnClickListener {
    public final MyAlbumMVActivity activity;
    public final File file;
    public final EditText nameInput;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FileUtils.rename(this.file, this.nameInput.getText().toString() + ".mp4");
        this.activity.loadVideos();
    }

    public RenameFileListener(MyAlbumMVActivity activity, File file, EditText nameInput) {
        this.activity = activity;
        this.file = file;
        this.nameInput = nameInput;
    }
}
