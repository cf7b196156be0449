/*
 * Handles a tap on a gallery tile. It finds the tapped photo through the holder's adapter and
 * reaches the activity through the SelectPhotoListener set as that adapter's clickListener. It
 * then either refuses with a toast when the cap is reached, or appends the photo to the activity's
 * selection and refreshes the selected strip, its scroll position and the counters.
 */
package videoeditor.musicvideomaker.mvedit.selectphoto;

import android.view.View;
import android.widget.Toast;

import unnamed.ActivityChooseImageBinding;
import unnamed.SelectPhotoListener;
import unnamed.UriHolder;

import videoeditor.musicvideomaker.mvedit.R;

public final class GalleryItemClickListener implements View.OnClickListener {
    public final GalleryAdapter.GalleryViewHolder holder;

    public GalleryItemClickListener(GalleryAdapter.GalleryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        GalleryAdapter adapter = holder.adapter;
        GalleryAdapter.GalleryClickListener clickListener = adapter.clickListener;
        // Nothing happens until the activity has set a listener.
        if (clickListener == null) return;
        UriHolder item = adapter.getItem(holder.getLayoutPosition());
        SelectPhotoListener listener = (SelectPhotoListener) clickListener;

        // Photos the caller already holds (passed by start as currentQuantity, 0 if absent) reduce
        // the cap of 50. For example, with 45 already held the limit is 5; with five selected, a
        // sixth tap shows the toast formatted with 5 and adds nothing. At 50 or more held, every
        // tap is refused.
        int currentQuantity = listener.activity.getIntent().getIntExtra("currentQuantity",0);
        if (listener.activity.selectedPhotos.size() >= 50 - currentQuantity) {
            Toast.makeText(listener.activity, String.format(listener.activity.getString(R.string.gallery_no_more), 50 - currentQuantity), Toast.LENGTH_SHORT).show();
        } else {
            // Appended without a duplicate check, so tapping the same tile twice selects that
            // photo twice.
            listener.activity.selectedPhotos.add(item);
            listener.activity.selectedAdapter.setData(listener.activity.selectedPhotos);
            ((ActivityChooseImageBinding) listener.activity.binding).rvSelected.scrollToPosition(listener.activity.selectedPhotos.size()-1);
            // Runs last so the gallery badges and the count label reflect the list just changed.
            listener.activity.updateSelectionCount();
        }
    }
}
