/*
 * Shows the currently selected photos as thumbnails. onCreateViewHolder inflates item_photo_picked
 * and wraps its close and thumbnail views in an ImageItemBinding, and each SelectedViewHolder
 * loads one photo into it. The activity's selectedPhotos list reaches this adapter through setData
 * after each addition in the gallery click handler. Taps go to a ClickDispatcher given the holder
 * and a fixed code.
 */
package videoeditor.musicvideomaker.mvedit.selectphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.BaseRecyclerAdapter;
import unnamed.ClickDispatcher;
import unnamed.ImageItemBinding;
import unnamed.UriHolder;

import videoeditor.musicvideomaker.mvedit.R;

public final class SelectedPhotoAdapter extends BaseRecyclerAdapter<UriHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent. missingId follows the lookups, so the
        // exception names the first view not found, checking ivClose before ivThumb.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_picked, parent, false);
        int missingId = R.id.ivClose;
        ImageView closeView = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (closeView != null) {
            missingId = R.id.ivThumb;
            RoundedImageView thumbView = ViewBindings.findChildViewById(view, R.id.ivThumb);
            if (thumbView != null) {
                // The cast requires item_photo_picked's top-level element to be a
                // ConstraintLayout.
                ConstraintLayout layout = (ConstraintLayout) view;
                ImageItemBinding binding = new ImageItemBinding(layout, closeView, thumbView);
                return new SelectedViewHolder(binding, layout);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SelectedClickListener clickListener;

    public interface SelectedClickListener {}

    /**
     * Starts with no data; the gallery click handler supplies the selection through setData.
     */
    public SelectedPhotoAdapter(Context context) {
        super(context, null);
    }

    public final class SelectedViewHolder extends BaseViewHolder<ImageItemBinding> {
        public static final int DEFAULT_POSITION = 0;
        public final SelectedPhotoAdapter adapter = SelectedPhotoAdapter.this;

        public SelectedViewHolder(ImageItemBinding binding, ConstraintLayout layout) {
            super(binding, layout);
            // The click target is binding.imageView. This holder and the code 12 go to the
            // dispatcher, and the holder's adapter field leads back to clickListener.
            binding.imageView.setOnClickListener(new ClickDispatcher(this,12));
        }

        @Override
        public void bind(Object item) {
            UriHolder photo = (UriHolder) item;

            // Thumbnails are decoded at 300 by 300 pixels. Loading into the same view replaces any
            // earlier Glide request on it, so a recycled item does not keep an old image.
            Glide.with(context).load(photo.uri)
                    .apply(new RequestOptions().override(300, 300))
                    .into(binding.roundedImage);
        }
    }

}
