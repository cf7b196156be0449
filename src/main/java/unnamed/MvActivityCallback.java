/*
 * Dialog callback for the MV editor activity: cancel closes the dialog, and confirm deletes the
 * selected photo, updates the selection and refreshes the timeline.
 */
package unnamed;

import android.os.Handler;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class MvActivityCallback implements DialogBuilder.DialogCallback {
    public final VideoMakerMVActivity activity;

    public MvActivityCallback(VideoMakerMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.activity.alertDialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        ListDataAdapter adapter = activity.photoAdapter;
        int position = activity.photoAdapter.selectedPosition;
        adapter.getItems().remove(position);

        // Keeps the index unless it ran past the end: with three items, removing index 2 selects
        // 1, and removing the only item leaves -1.
        if (position < adapter.getItemCount()) {
            adapter.selectedPosition = position;
        } else {
            adapter.selectedPosition = adapter.getItemCount() - 1;
        }
        adapter.notifyItemRemoved(position);

        new Handler().postDelayed(new TaskRunner(adapter, 3), 450);
        activity.refreshTimeline();
    }
}
