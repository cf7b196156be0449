/*
 * Reacts to movie player events for the video maker screen: errors are only logged and progress is
 * ignored. Completion runs a RefreshRunnable on the UI thread and ignores the number passed in.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class VideoMakerListener implements PhotoMoviePlayer.MovieListener {
    public final VideoMakerMVActivity activity;

    public VideoMakerListener(VideoMakerMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        LogUtils.i("onPrepare", "onPrepare error");
    }

    @Override
    public final void onProgress(float p) {

    }

    @Override
    public final void onComplete(int n) {
        RefreshRunnable refreshRunnable = new RefreshRunnable(this);
        activity.runOnUiThread(refreshRunnable);
    }
}
