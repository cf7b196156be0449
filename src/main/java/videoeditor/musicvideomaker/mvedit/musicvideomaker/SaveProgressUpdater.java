/*
 * Carries one progress/max pair from the recording callback. When run, it shows the pair as a
 * whole percentage on the render overlay's label and progress bar, and logs it at error level.
 */
package videoeditor.musicvideomaker.mvedit.musicvideomaker;

import com.blankj.utilcode.util.LogUtils;

import unnamed.VideoPreviewBinding;

import videoeditor.musicvideomaker.mvedit.R;

public final class SaveProgressUpdater implements Runnable {
    public final VideoMakerMVActivity.RecordCallback owner;
    public final int progress;
    public final int max;

    private void updateProgress(VideoMakerMVActivity activity, int progressValue, int max) {
        // Float division then truncation: 45 of 60 gives 75. With max 0, a positive progress casts
        // infinity to Integer.MAX_VALUE, which is capped to 100, while 0 of 0 gives NaN, which
        // casts to 0.
        int percentage = (int) ((float) progressValue / max * 100.0F);
        if (percentage > 100) {
            percentage = 100;
        }

        ((VideoPreviewBinding) activity.binding).renderLayout.tvPercentage.setText(percentage + "%");
        ((VideoPreviewBinding) activity.binding).renderLayout.progressBarPercentage.setProgress(percentage);

        String message = activity.getString(R.string.str_saving_video) + " " + percentage + "%";
        LogUtils.e(message);
    }

    @Override
    public final void run() {
        updateProgress(this.owner.outer, progress, max);
    }

    public SaveProgressUpdater(VideoMakerMVActivity.RecordCallback owner, int progress, int max) {
        this.owner = owner;
        this.progress = progress;
        this.max = max;
    }
}
