/*
 * Routes album-screen clicks to one action chosen by the action code: going back, showing an
 * interstitial ad, toggling selection of every video, confirming deletion, sharing, requesting
 * media permissions, or opening a permission guide whose button leads to app settings. The adapter
 * keeps selection as a list of files and as a key string. Both are cleared and rebuilt together so
 * they stay in step. The guide dialog is stored on the activity so the settings branch can dismiss
 * it later.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.myalbum.AlbumSelectionTitleUpdater;
import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;
import videoeditor.musicvideomaker.mvedit.myalbum.VideoListAdapter;

/**
 * One listener class for several album buttons; action selects what a click does. Action 7, and
 * any value above 6, falls into the settings branch.
 */
public final class MyAlbumClickListener implements View.OnClickListener {
    public final MyAlbumMVActivity activity;
    public final int               action;

    public MyAlbumClickListener(MyAlbumMVActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Action 1 hands the activity and a MyAlbumAdClosedListener to the shared
                // interstitial manager rather than acting directly.
                InterstitialAdManager.getInstance().showAd(activity, new MyAlbumAdClosedListener(activity));
                return;
            case 2:
                // Chọn tất cả hoặc bỏ chọn tất cả
                VideoListAdapter adapter = activity.videoAdapter;
                ArrayList selectedFiles = adapter.selectedFiles;
                // Fewer selected than items means select all, while a full selection means clear
                // all. For example, with 3 items and 1 selected, all 3 are rebuilt in order. With
                // 0 items, 0 < 0 is false, so the else branch only clears.
                if (selectedFiles.size() < adapter.getItemCount()) {
                    // Reset before rebuilding so no index is appended twice. Each index adds the
                    // piece concat(";", i, ";") to selectedKeys.
                    adapter.selectedKeys = "";
                    selectedFiles.clear();
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        String part = AnimationMath.concat(";", i, ";");
                        adapter.selectedKeys = AnimationMath.append(new StringBuilder(), adapter.selectedKeys, part);
                        selectedFiles.add(adapter.getItem(i));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.selectedKeys = "";
                    selectedFiles.clear();
                    adapter.notifyDataSetChanged();
                }
                ((AlbumSelectionTitleUpdater) adapter.listener).onSelectionChanged();
                return;
            case 3:
                // The adapter's own selection list object is handed to the delete callback, and
                // the resulting dialog is kept on the activity.
                ArrayList filesToDelete = activity.videoAdapter.selectedFiles;
                activity.dialog = DialogBuilder.showDialog(activity, activity.getString(R.string.delete),
                        activity.getString(R.string.dialog_delete_list_video), activity.getString(R.string.delete),
                        activity.getString(R.string.cancel), new MyAlbumDeleteCallback(activity, filesToDelete));
                return;
            case 4:
                ArrayList<File> filesToShare = activity.videoAdapter.selectedFiles;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                intent.setType("video/mp4");
                ArrayList<Uri> uris = new ArrayList<>();
                for (File file : filesToShare) {
                    // Each file becomes a content URI through the app's FileProvider authority.
                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths.
                    uris.add(FileProvider.getUriForFile(activity, "videoeditor.musicvideomaker.mvedit.fileprovider", file));
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                activity.startActivity(intent);
                return;
            case 5:
                // Below API 34 this does nothing. On 34 and above it asks for partial-selection,
                // image and video read access together under request code 100.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.requestPermissions(new String[]{
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                    }, 100);
                }
                return;
            case 6:
                // requestFeature must be called before setContentView or the window throws.
                activity.progressDialog = new Dialog(activity);
                activity.progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                activity.progressDialog.setContentView(R.layout.dialog_permission_guide);
                activity.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The open-settings button reuses this class with action 7, which lands in the
                // default branch.
                activity.progressDialog.findViewById(R.id.tvOpenSetting).setOnClickListener(new MyAlbumClickListener(activity, 7));
                activity.progressDialog.show();
                return;
            default:
                // The null and isShowing checks let this branch also run when the guide dialog was
                // never created or is already closed.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                ClickGuard.openAppSettings(activity, activity.getPackageName());
                // needsRefresh is set after launching the settings screen, leaving it to the
                // activity to act on when it resumes.
                activity.needsRefresh = true;
                return;
        }
    }
}
