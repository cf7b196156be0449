/*
 * Finishes a recording and then reports the outcome to the video maker screen on the main thread.
 * The success flag, or false if finish throws an IOException, is captured and handed to a
 * main-thread callback. On success the callback clears the temp path, makes the file visible to
 * media scanning, hides the render container and opens the save screen with the file path. On
 * failure it only hides the container. In both cases an audio error from the exporter is shown as
 * a toast.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.SaveMVActivity;
import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class RecordFinishTask implements Runnable {
    public final DelayedFinishCallback recorder;

    public RecordFinishTask(DelayedFinishCallback callback) {
        recorder = callback;
    }

    @Override
    public final void run() {
        boolean success;
        try {
            recorder.owner.finish(recorder.listener);
            success = recorder.owner.success;
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        }
        // Copied to a final local so the anonymous Runnable can capture it.
        final boolean finished = success;
        // Without a listener nothing is reported at all.
        if (recorder.listener != null) {
            Runnable callback = new Runnable() {
                @Override
                public final void run() {
                    // The cast requires the listener to be a VideoMakerMVActivity.RecordCallback.
                    VideoMakerMVActivity.RecordCallback listener = (VideoMakerMVActivity.RecordCallback) RecordFinishTask.this.recorder.listener;
                    LogUtils.e("onRecordFinish: " + finished);
                    VideoMakerMVActivity activity = listener.outer;
                    if (finished) {
                        activity.exportConfig.tempPath = "";
                        String path = activity.outputFile.name;
                        try {
                            // A failed scan is only logged, so the save screen still opens.
                            MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Above API level 29, the entry is published by setting is_pending to 0 on
                        // its content URI. The record's ContentValues are cleared first so that
                        // only this column is written. Older versions scan the path again, this
                        // time with a completion listener.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            MediaRecord record = activity.outputFile;
                            ContentValues values = record.values;
                            Uri uri = record.uri;
                            values.clear();
                            values.put("is_pending", 0);
                            activity.getContentResolver().update(uri, values, null, null);
                        } else {
                            MediaScannerConnection.scanFile(activity, new String[]{activity.outputFile.name}, null, new ScanCompletedListener());
                        }

                        activity.shouldOpenSave = false;
                        ((VideoPreviewBinding) activity.binding).renderLayout.container.setVisibility(View.GONE);
                        MediaRecord outputFile = activity.outputFile;
                        // Without an output record, the save screen is not opened.
                        if (outputFile != null) {
                            String filePath = outputFile.name;
                            activity.startActivity((new Intent(activity, SaveMVActivity.class)).putExtra("file", filePath));
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    } else {
                        LogUtils.e("Save error");
                        ((VideoPreviewBinding) activity.binding).renderLayout.container.setVisibility(View.GONE);
                    }

                    MovieExporter task = listener.task;
                    // Checked on both paths, so an audio failure is reported even when the video
                    // saved.
                    if (task.audioError != null) {
                        ToastUtils.showLong("record audio failed:" + task.audioError.toString());
                    }

                }
            };
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            handler.post(callback);
        }

    }
}
