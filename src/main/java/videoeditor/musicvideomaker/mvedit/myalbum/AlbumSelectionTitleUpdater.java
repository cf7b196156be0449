/*
 * Sets the album title to the number of selected videos, or back to the studio title when none are
 * selected.
 */
package videoeditor.musicvideomaker.mvedit.myalbum;

import unnamed.MyAlbumBinding;

import videoeditor.musicvideomaker.mvedit.R;

public final class AlbumSelectionTitleUpdater implements VideoListAdapter.SelectionListener {

    public final MyAlbumMVActivity activity;

    public final void onSelectionChanged() {
        // VideoListAdapter.toggleSelection calls this after each toggle, and the count is read
        // from selectedFiles.
        if (activity.videoAdapter.selectedFiles.size() > 0) {
            ((MyAlbumBinding) activity.binding).tvTitle.setText(activity.videoAdapter.selectedFiles.size() + " " + activity.getString(R.string.video_selected));
        } else {
            ((MyAlbumBinding) activity.binding).tvTitle.setText(activity.getString(R.string.my_studio));
        }
    }

    public AlbumSelectionTitleUpdater(MyAlbumMVActivity activity) {
        this.activity = activity;
    }
}
