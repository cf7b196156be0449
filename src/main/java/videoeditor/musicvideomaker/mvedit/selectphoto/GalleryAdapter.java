/*
 * Shows the photos of the chosen album as a grid of thumbnails, each with a badge counting how
 * many times that photo sits in the selection. The activity points selectedPhotos at its own
 * selection list and calls notifyDataSetChanged after each change. As a result, bind recounts
 * every visible tile against the current selection.
 */
package videoeditor.musicvideomaker.mvedit.selectphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ItemPhotoBinding;
import unnamed.UriHolder;

public final class GalleryAdapter extends BaseRecyclerAdapter<UriHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoBinding binding = ItemPhotoBinding.inflate(LayoutInflater.from(context), parent);
        return new GalleryViewHolder(binding, binding.rootView);
    }

    public GalleryClickListener clickListener;

    public interface GalleryClickListener {}

    /**
     * Starts as an empty list so bind can iterate before any selection exists.
     * updateSelectionCount later replaces it with the activity's list object, so both then refer
     * to one list.
     */
    public List<UriHolder> selectedPhotos = new ArrayList<>();

    public GalleryAdapter(Context context) {
        // Starts with no photos; the activity passes the chosen album's photos to setData once
        // loading finishes.
        super(context, null);
    }

    public final class GalleryViewHolder extends BaseViewHolder<ItemPhotoBinding> {
        final GalleryAdapter adapter = GalleryAdapter.this;

        public GalleryViewHolder(ItemPhotoBinding binding, ConstraintLayout layout) {
            super(binding, layout);

            layout.setOnClickListener(new GalleryItemClickListener(this));
        }

        @Override
        public void bind(Object item) {
            UriHolder photo = (UriHolder) item;

            // Loading into the same view through Glide replaces any earlier request on it, so a
            // recycled tile does not keep the photo it was bound to before.
            Glide.with(context).load(photo.uri)
                    .apply(new RequestOptions().override(300, 300))
                    .into(binding.thumbView);
            // The selection can hold the same photo more than once because adding does not check
            // for duplicates. A photo picked three times counts 3 and its badge reads "3"; an
            // unpicked one counts 0 and its badge is hidden.
            int count = 0;
            for (UriHolder h : selectedPhotos) {
                if (h.uri.equals(photo.uri)) count++;
            }
            binding.countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            binding.countView.setText(String.valueOf(count));
            binding.indexView.setVisibility(View.GONE);
        }
    }
}
