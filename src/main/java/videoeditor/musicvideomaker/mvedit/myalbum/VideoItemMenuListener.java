/*
 * Handles the popup menu of one album row, bound to a single file: it opens the file in the
 * player, shares it, or shows a rename, information or delete-confirmation dialog. The activity is
 * reached by casting the adapter's listener to AlbumSelectionTitleUpdater, the only listener type
 * VideoListAdapter's constructor accepts. Each dialog shown is stored in the activity's dialog
 * field.
 */
package videoeditor.musicvideomaker.mvedit.myalbum;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ClickGuard;
import unnamed.DeleteFileListener;
import unnamed.DialogBuilder;
import unnamed.DismissDialogListener;
import unnamed.RenameFileListener;
import unnamed.ShareUtils;

import videoeditor.musicvideomaker.mvedit.PlayerMVActivity;
import videoeditor.musicvideomaker.mvedit.R;

public final class VideoItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoListAdapter adapter;
    public final File file;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.open) {
            MyAlbumMVActivity activity = ((AlbumSelectionTitleUpdater) adapter.listener).activity;
            if (!ClickGuard.isFastClick()) {
                String absolutePath = file.getAbsolutePath();
                Intent intent = new Intent(activity, PlayerMVActivity.class);
                intent.putExtra("file", absolutePath);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } else if (itemId == R.id.share) {
            // Sharing uses the adapter's context rather than the activity taken in the other
            // branches.
            ShareUtils.shareToOthers(adapter.context, file.getAbsolutePath());
        } else if (itemId == R.id.rename) {
            MyAlbumMVActivity activity = ((AlbumSelectionTitleUpdater) adapter.listener).activity;
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_rename, null);
            EditText editText = view.findViewById(R.id.edtRename);
            // The field is prefilled with the name after every ".mp4" occurrence is removed. Other
            // extensions such as .mkv stay in the text.
            editText.setText(file.getName().replace(".mp4", ""));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.rename));
            builder.setView(view);
            builder.setPositiveButton(R.string.ok, new RenameFileListener(activity, file, editText));
            builder.setNegativeButton(R.string.cancel, new DismissDialogListener());
            (activity.dialog = builder.create()).show();
        } else if (itemId == R.id.information) {
            MyAlbumMVActivity activity = ((AlbumSelectionTitleUpdater) adapter.listener).activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.information));
            // Formats the millisecond duration as minutes and seconds in UTC, so no zone offset
            // shifts it. Hours are dropped, e.g. 3,725,000 ms shows as 02:05.
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // A video that cannot be read shows no time.
            String time = "";
            // Any failure here, including a missing duration that makes parseLong throw, leaves
            // time empty. The retriever is released in every case.
            try {
                retriever.setDataSource(file.getPath());
                // The duration is given in milliseconds.
                long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                time = format.format(Long.valueOf(duration));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Size is bytes divided by 1,048,576 with two decimals, e.g. 5,242,880 bytes gives
            // 5.00 MB. The size format uses the default locale, so the decimal separator may be a
            // comma.
            builder.setMessage(String.format(Locale.getDefault(), "Name: %s\nPath: %s\nTime: %s\nSize: %s",
                    file.getName(), file.getAbsolutePath(), time,
                    String.format("%.2f MB", FileUtils.getLength(file) / 1048576.0)));
            builder.setPositiveButton(R.string.ok, new DismissDialogListener());
            (activity.dialog = builder.create()).show();
        } else if (itemId == R.id.delete) {
            MyAlbumMVActivity activity = ((AlbumSelectionTitleUpdater) adapter.listener).activity;
            // The confirmation dialog receives a DeleteFileListener built with the activity and
            // this file.
            activity.dialog = DialogBuilder.showDialog(activity, activity.getString(R.string.delete),
                    activity.getString(R.string.dialog_delete_video), activity.getString(R.string.delete),
                    activity.getString(R.string.cancel), new DeleteFileListener(activity, file));
        }

        // Every item is reported as handled, including ids not matched above.
        return true;
    }

    public VideoItemMenuListener(VideoListAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }
}
