package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
    public final int action;
    public final VideoMakerMVActivity activity;

    public VideoMakerClickListener(VideoMakerMVActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoMakerMVActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i = VideoMakerMVActivity.initMarker;
                ((ActivityVideoMakerBinding) activity.binding).playPauseView.performClick();
                return;
            }
            case 1: {
                int i = VideoMakerMVActivity.initMarker;
                // Actions 1 and 5 to 10 all call onControlClick with no argument telling them
                // apart.
                activity.onControlClick();
                return;
            }
            case 2: {
                int i = VideoMakerMVActivity.initMarker;
                // Stops a running export and deletes its output file before resuming playback.
                VideoExporter exporter = activity.videoExporter;
                if (exporter != null) {
                    exporter.isExporting = false;
                    FileUtils.delete(exporter.outputPath);
                }
                activity.moviePlayer.start();
                return;
            }
            case 3: {
                int i = VideoMakerMVActivity.initMarker;
                (activity.qualityDialog = new Dialog(activity)).getWindow().requestFeature(1);
                activity.qualityDialog.setContentView(R.layout.dialog_quality);
                activity.qualityDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The exhausted mark shows while the stored COUNT_1080P is 0, and 0 is also the
                // default when the key is unset.
                if (PrefsHelper.getInstance().get("COUNT_1080P", Integer.class, Integer.valueOf(0)).intValue() == 0) {
                    activity.qualityDialog.findViewById(R.id.imgExhausted).setVisibility(0);
                } else {
                    activity.qualityDialog.findViewById(R.id.imgExhausted).setVisibility(8);
                }
                // Cancel uses action 29, which falls to the default branch: dismiss this dialog
                // and resume playback.
                activity.qualityDialog.findViewById(R.id.tvCancel).setOnClickListener(new VideoMakerClickListener(activity, 29));
                activity.qualityDialog.findViewById(R.id.tvFullHD).setOnClickListener(new QualityOptionListener(activity, 0));
                activity.qualityDialog.findViewById(R.id.tvHD).setOnClickListener(new QualityOptionListener(activity, 1));
                activity.qualityDialog.findViewById(R.id.tvSD).setOnClickListener(new QualityOptionListener(activity, 2));
                activity.qualityDialog.show();
                // Playback stays paused while the quality dialog is open.
                activity.moviePlayer.pause();
                return;
            }
            case 4: {
                int i = VideoMakerMVActivity.initMarker;
                activity.onBackPressed();
                return;
            }
            case 5: {
                int i = VideoMakerMVActivity.initMarker;
                activity.onControlClick();
                return;
            }
            case 6: {
                int i = VideoMakerMVActivity.initMarker;
                activity.onControlClick();
                return;
            }
            case 7: {
                int i = VideoMakerMVActivity.initMarker;
                activity.onControlClick();
                return;
            }
            case 8: {
                int i = VideoMakerMVActivity.initMarker;
                activity.onControlClick();
                return;
            }
            case 9: {
                int i = VideoMakerMVActivity.initMarker;
                activity.onControlClick();
                return;
            }
            case 10: {
                int i = VideoMakerMVActivity.initMarker;
                activity.onControlClick();
                return;
            }
            case 11:
                activity.exitDialog.dismiss();
                return;
            case 12: {
                int i = VideoMakerMVActivity.initMarker;
                VideoExporter exporter = activity.videoExporter;
                if (exporter != null) {
                    exporter.isExporting = false;
                    FileUtils.delete(exporter.outputPath);
                }
                // Before finishing, the export stops and the player is paused. The player then
                // drops its movie, listener and renderer references.
                MoviePlayer player = activity.moviePlayer;
                if (player != null) {
                    player.pause();
                    MoviePlayer moviePlayer = activity.moviePlayer;
                    moviePlayer.pause();
                    moviePlayer.photoMovie = null;
                    moviePlayer.movieListener = null;
                    MovieRenderer renderer = moviePlayer.renderer;
                    if (renderer != null) {
                        renderer.photoMovie = null;
                    }
                    moviePlayer.renderer = null;
                }
                activity.finish();
                return;
            }
            case 13: {
                int i = VideoMakerMVActivity.initMarker;
                // Actions 13 to 17 highlight one of five ratio buttons in the order 1:1, 9:16,
                // 16:9, 3:4, 4:3 and pass the matching label.
                activity.selectRatio(R.drawable.bg_ratio_selected, R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal,
                        R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, "1:1");
                return;
            }
            case 14: {
                int i = VideoMakerMVActivity.initMarker;
                activity.selectRatio(R.drawable.bg_ratio_normal, R.drawable.bg_ratio_selected, R.drawable.bg_ratio_normal,
                        R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, "9:16");
                return;
            }
            case 15: {
                int i = VideoMakerMVActivity.initMarker;
                activity.selectRatio(R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, R.drawable.bg_ratio_selected,
                        R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, "16:9");
                return;
            }
            case 16: {
                int i = VideoMakerMVActivity.initMarker;
                activity.selectRatio(R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal,
                        R.drawable.bg_ratio_selected, R.drawable.bg_ratio_normal, "3:4");
                return;
            }
            case 17: {
                int i = VideoMakerMVActivity.initMarker;
                activity.selectRatio(R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal, R.drawable.bg_ratio_normal,
                        R.drawable.bg_ratio_normal, R.drawable.bg_ratio_selected, "4:3");
                return;
            }
            case 18: {
                int i = VideoMakerMVActivity.initMarker;
                // Actions 18 to 23 switch which editing panel is shown.
                activity.showPanel(R.id.layoutTransition);
                return;
            }
            case 19: {
                int i = VideoMakerMVActivity.initMarker;
                activity.showPanel(R.id.layoutFilter);
                return;
            }
            case 20: {
                int i = VideoMakerMVActivity.initMarker;
                activity.showPanel(R.id.layoutDuration);
                return;
            }
            case 21: {
                int i = VideoMakerMVActivity.initMarker;
                activity.showPanel(R.id.layoutMusic);
                return;
            }
            case 22: {
                int i = VideoMakerMVActivity.initMarker;
                activity.showPanel(R.id.layoutRatio);
                return;
            }
            case 23: {
                int i = VideoMakerMVActivity.initMarker;
                activity.showPanel(R.id.layoutPhotoMenu);
                return;
            }
            case 24: {
                int i = VideoMakerMVActivity.initMarker;
                Intent intent = new Intent();
                intent.setType("audio/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // Request code 234 identifies the audio pick result. skipResumeAd is set just
                // after the picker is launched.
                activity.startActivityForResult(intent, 234);
                Application.instance.appOpenManager.skipResumeAd = true;
                return;
            }
            case 25:
                // The cap is 50 photos. Below it, the picker opens with the current count.
                if (activity.photoPaths.size() >= 50) {
                    Toast.makeText(activity, String.format(activity.getString(R.string.gallery_no_more), Integer.valueOf(50)), 0)
                            .show();
                } else {
                    SelectPhotoMVActivity.start(activity, activity.photoPaths.size(), false);
                }
                return;
            case 26: {
                // The adapter's selected position must be a valid index into photoPaths.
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
                // Deletion is refused at 3 photos or fewer. Above that, it goes through a confirm
                // dialog.
                if (activity.photoAdapter.getItemCount() <= 3) {
                    ToastUtils.showLong(activity.getString(R.string.message_3_photos));
                } else {
                    activity.deleteDialog = DialogUtils.showConfirmDialog(activity, activity.getString(R.string.delete),
                            activity.getString(R.string.delete_message), activity.getString(R.string.delete),
                            activity.getString(R.string.cancel), new DeletePhotoConfirmListener(activity));
                }
                return;
            case 28: {
                ArrayList<String> photoPaths = activity.photoPaths;
                Intent intent = new Intent(activity, ArrangeMVActivity.class);
                // Sends the current paths to the arrange screen under the same "PHOTO" key used
                // elsewhere.
                intent.putStringArrayListExtra("PHOTO", photoPaths);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            default: {
                // Covers action 29 and any unlisted number. It closes the quality dialog if shown
                // and resumes playback.
                Dialog dialog = activity.qualityDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.qualityDialog.dismiss();
                }
                activity.moviePlayer.start();
                return;
            }
        }
    }
}
