/*
 * Keeps a reference to the photo editor activity for the font, filter, asset, text style and
 * colour list callbacks it is registered as.
 */
package unnamed;

import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;

public final class PhotoEditorListener implements FontListAdapter.ClickHandler, LutAdapter.FilterListener, AssetListAdapter.AssetSelectListener, TextStyleAdapter.PresetClickListener, ColorAdapter.ColorClickListener {

    public final PhotoEditorMVActivity activity;

    public PhotoEditorListener(PhotoEditorMVActivity activity) {
        super();
        this.activity = activity;
    }
}
