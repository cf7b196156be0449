/*
 * Export callback for a MovieSegment. When the segment completes, it first clears the segment's
 * listener so it is detached, then posts a RecordFinishTask onto the given Handler's thread
 * instead of running it on the calling thread. The task is built from this object, so it can read
 * the owner, target and listener fields.
 */
package unnamed;

import android.os.Handler;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class DelayedFinishCallback implements MovieSegment.Callback {
    public final MovieExporter owner;
    public final MovieSegment target;
    public final Handler handler;
    public final MovieExporter.Listener listener;

    public DelayedFinishCallback(MovieExporter owner, MovieSegment target, Handler handler, MovieExporter.Listener listener) {
        this.owner    = owner;
        this.target   = target;
        this.handler  = handler;
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        target.listener = null;
        handler.post(new RecordFinishTask(this));
    }
}
