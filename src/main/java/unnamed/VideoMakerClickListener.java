/*
 * Handles the video editor screen's buttons and dialog choices: each instance carries an action
 * number and onClick switches on it to toggle playback, hide or show a menu, set the aspect ratio,
 * open the quality dialog, pick music, add, edit, delete or reorder photos, or leave the screen.
 * Most actions read and change state held on VideoMakerMVActivity, such as its player, export
 * config, dialogs and photo list. Any number outside 0 to 28, such as the 29 used by the quality
 * dialog's cancel button, dismisses that dialog if it is showing and resumes playback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.Application;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.arrange.ArrangeMVActivity;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;
import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;

// One listener class for the clicks of VideoMakerMVActivity; the action number picks the behaviour.
public final class VideoMakerClickListener implements View.OnClickListener {
    /**
     * Values 0 to 28 select a case; any other value takes the default branch.
     */
    public final int action;
    public final VideoMakerMVActivity activity;

    public VideoMakerClickListener(VideoMakerMVActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((VideoPreviewBinding) activity.binding).playPauseView.performClick();
                return;
            }
            case 1: {
                // Actions 1 and 5 to 10 all call hideVisibleMenu with no argument telling them
                // apart.
                activity.hideVisibleMenu();
                return;
            }
            case 2: {
                // Stops a running export and deletes its output file before preview restarts; with
                // no export config, only playback restarts.
                MovieExporter exporter = activity.exportConfig;
                if (exporter != null) {
                    exporter.isExporting = false;
                    FileUtils.delete(exporter.outputPath);
                }
                activity.videoPlayer.start();
                return;
            }
            case 3: {
                (activity.renderDialog = new Dialog(activity)).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                activity.renderDialog.setContentView(R.layout.dialog_quality);
                activity.renderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // A stored COUNT_1080P of 0, or no stored value, shows the exhausted marker; any
                // other count hides it.
                if (SharedPrefs.getDefault().getValue("COUNT_1080P", Integer.class, Integer.valueOf(0)).intValue() == 0) {
                    activity.renderDialog.findViewById(R.id.imgExhausted).setVisibility(View.VISIBLE);
                } else {
                    activity.renderDialog.findViewById(R.id.imgExhausted).setVisibility(View.GONE);
                }
                // Cancel uses action 29, which falls to the default branch; the three quality
                // buttons pass 0, 1 and 2 to QualityClickListener.
                activity.renderDialog.findViewById(R.id.tvCancel).setOnClickListener(new VideoMakerClickListener(activity, 29));
                activity.renderDialog.findViewById(R.id.tvFullHD).setOnClickListener(new QualityClickListener(activity, 0));
                activity.renderDialog.findViewById(R.id.tvHD).setOnClickListener(new QualityClickListener(activity, 1));
                activity.renderDialog.findViewById(R.id.tvSD).setOnClickListener(new QualityClickListener(activity, 2));
                activity.renderDialog.show();
                // Preview stays paused while the quality dialog is open.
                activity.videoPlayer.pause();
                return;
            }
            case 4: {
                activity.onBackPressed();
                return;
            }
            case 5: {
                activity.hideVisibleMenu();
                return;
            }
            case 6: {
                activity.hideVisibleMenu();
                return;
            }
            case 7: {
                activity.hideVisibleMenu();
                return;
            }
            case 8: {
                activity.hideVisibleMenu();
                return;
            }
            case 9: {
                activity.hideVisibleMenu();
                return;
            }
            case 10: {
                activity.hideVisibleMenu();
                return;
            }
            case 11:
                // discardDialog must have been created beforehand; it is not checked for null.
                activity.discardDialog.dismiss();
                return;
            case 12: {
                // Cancels an export the same way as action 2, but then tears the player down
                // instead of resuming.
                MovieExporter exporter = activity.exportConfig;
                if (exporter != null) {
                    exporter.isExporting = false;
                    FileUtils.delete(exporter.outputPath);
                }
                PhotoMoviePlayer player = activity.videoPlayer;
                if (player != null) {
                    player.pause();
                    player.pause();
                    // The composition, listener and segment player are detached, and the segment
                    // player's timeline cleared so its updateAtTime returns early, before the
                    // activity finishes.
                    player.composition = null;
                    player.listener = null;
                    MovieSegmentPlayer renderer = player.segmentPlayer;
                    if (renderer != null) {
                        renderer.timeline = null;
                    }
                    player.segmentPlayer = null;
                }
                activity.finish();
                return;
            }
            case 13: {
                // Five ratio buttons in order 1:1, 9:16, 16:9, 3:4, 4:3: the chosen one gets the
                // selected background, the rest normal, and the ratio text comes last; e.g. action
                // 15 selects the third and passes 16:9.
                activity.applyRatioSettings(R.drawable.bg_ratio_selected, R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal,
                        R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, "1:1");
                return;
            }
            case 14: {
                activity.applyRatioSettings(R.drawable.bg_ratio_normal, R.drawable.bg_ratio_selected, R.drawable.bg_ratio_normal,
                        R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, "9:16");
                return;
            }
            case 15: {
                activity.applyRatioSettings(R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, R.drawable.bg_ratio_selected,
                        R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, "16:9");
                return;
            }
            case 16: {
                activity.applyRatioSettings(R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal,
                        R.drawable.bg_ratio_selected, R.drawable.bg_ratio_normal, "3:4");
                return;
            }
            case 17: {
                activity.applyRatioSettings(R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal,
                        R.drawable.bg_ratio_normal, R.drawable.bg_ratio_selected, "4:3");
                return;
            }
            case 18: {
                // Actions 18 to 23 each open one menu by its layout id.
                activity.showMenu(R.id.layoutTransition);
                return;
            }
            case 19: {
                activity.showMenu(R.id.layoutFilter);
                return;
            }
            case 20: {
                activity.showMenu(R.id.layoutDuration);
                return;
            }
            case 21: {
                activity.showMenu(R.id.layoutMusic);
                return;
            }
            case 22: {
                activity.showMenu(R.id.layoutRatio);
                return;
            }
            case 23: {
                activity.showMenu(R.id.layoutPhotoMenu);
                return;
            }
            case 24: {
                Intent intent = new Intent();
                intent.setType("audio/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 234 identifies the audio pick result. skipNextForeground is set
                // just after the picker is launched.
                activity.startActivityForResult(intent, 234);
                Application.instance.appOpenAdManager.skipNextForeground = true;
                return;
            }
            case 25:
                // Caps the project at 50 photos: at 50 or more a toast shows the limit formatted
                // into the gallery_no_more text; otherwise the picker opens with the current photo
                // count.
                if (activity.photoPaths.size() >= 50) {
                    Toast.makeText(activity, String.format(activity.getString(R.string.gallery_no_more), Integer.valueOf(50)), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    SelectPhotoMVActivity.start(activity, activity.photoPaths.size(), false);
                }
                return;
            case 26: {
                // Edits the photo at the adapter's selected position, sending its path and index
                // as extras.
                String photoPath = activity.photoPaths.get(activity.photoAdapter.selectedPosition);
                int position = activity.photoAdapter.selectedPosition;
                Intent intent = new Intent(activity, PhotoEditorMVActivity.class);
                intent.putExtra("photoPath", photoPath);
                intent.putExtra("position", position);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 27:
                // Deletion is offered only while more than 3 photos are present, so at least 3
                // remain; otherwise a toast explains, and the confirm dialog's result goes to
                // MvActivityCallback.
                if (activity.photoAdapter.getItemCount() <= 3) {
                    ToastUtils.showLong(activity.getString(R.string.message_3_photos));
                } else {
                    activity.alertDialog = DialogBuilder.showDialog(activity, activity.getString(R.string.delete),
                            activity.getString(R.string.delete_message), activity.getString(R.string.delete),
                            activity.getString(R.string.cancel), new MvActivityCallback(activity));
                }
                return;
            case 28: {
                ArrayList<String> photoPaths = activity.photoPaths;
                Intent intent = new Intent(activity, ArrangeMVActivity.class);
                // Sends the current path list under the same PHOTO key the video maker screen
                // itself is started with.
                intent.putStringArrayListExtra("PHOTO", photoPaths);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            default: {
                // A null or hidden dialog is left alone; playback restarts either way.
                Dialog dialog = activity.renderDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.renderDialog.dismiss();
                }
                activity.videoPlayer.start();
                return;
            }
        }
    }
}
