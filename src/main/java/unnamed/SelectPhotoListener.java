package unnamed;

import videoeditor.musicvideomaker.mvedit.selectphoto.AlbumAdapter;
import videoeditor.musicvideomaker.mvedit.selectphoto.GalleryAdapter;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectedPhotoAdapter;

/**
 * One object that serves as album, gallery and selected-strip listener for the photo picker; the
 * click handlers reach the activity through it.
 */
public final class SelectPhotoListener implements AlbumAdapter.AlbumClickListener,
        GalleryAdapter.GalleryClickListener, SelectedPhotoAdapter.SelectedClickListener {

    public final SelectPhotoMVActivity activity;

    public SelectPhotoListener(SelectPhotoMVActivity activity) { this.activity = activity; }
}
