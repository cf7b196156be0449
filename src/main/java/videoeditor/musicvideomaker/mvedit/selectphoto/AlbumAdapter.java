/*
 * Shows one row per Album in a RecyclerView. onCreateViewHolder inflates item_album and wraps its
 * thumbnail, count and name views in an AlbumItemBinding. Each AlbumViewHolder's bind then fills
 * those views from one album. A tap anywhere on a row goes to a ClickDispatcher made in the
 * holder, and the activity sets clickListener after constructing the adapter.
 */
package videoeditor.musicvideomaker.mvedit.selectphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import unnamed.Album;
import unnamed.AlbumItemBinding;
import unnamed.BaseRecyclerAdapter;
import unnamed.ClickDispatcher;
import unnamed.UriHolder;

import videoeditor.musicvideomaker.mvedit.R;

public final class AlbumAdapter extends BaseRecyclerAdapter<Album> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can add the row itself. Each lookup
        // below first records its id in missingId, so the exception names the first view not
        // found; for example it names tvCount when the thumbnail exists but the count text does
        // not.
        View view = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        int missingId = R.id.ivThumb;
        RoundedImageView thumbView = ViewBindings.findChildViewById(view, R.id.ivThumb);
        if (thumbView != null) {
            missingId = R.id.tvCount;
            TextView countView = ViewBindings.findChildViewById(view, R.id.tvCount);
            if (countView != null) {
                missingId = R.id.tvName;
                TextView nameView = ViewBindings.findChildViewById(view, R.id.tvName);
                if (nameView != null) {
                    // The cast requires item_album's top-level element to be a ConstraintLayout;
                    // any other root type throws ClassCastException here.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    AlbumItemBinding binding = new AlbumItemBinding(layout, thumbView, countView, nameView);
                    return new AlbumViewHolder(binding, layout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AlbumClickListener clickListener;
    public interface AlbumClickListener {}

    public AlbumAdapter(Context context, ArrayList<Album> data) {
        super(context, data);
    }

    public final class AlbumViewHolder extends BaseViewHolder<AlbumItemBinding> {
        /**
         * Gives code that holds only the holder a way back to the enclosing adapter and its
         * clickListener.
         */
        public final AlbumAdapter adapter = AlbumAdapter.this;

        public AlbumViewHolder(AlbumItemBinding binding, ConstraintLayout layout) {
            super(binding, layout);

            // The dispatcher receives this holder and the code 11.
            layout.setOnClickListener(new ClickDispatcher(this,11));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(Object item) {
            Album album = (Album) item;
            ArrayList<UriHolder> photos = album.photos;

            // The album's first photo serves as its cover and is decoded at 300 by 300 pixels
            // instead of full size.
            if (photos.size() > 0) {
                Glide.with(context).load(photos.get(0).uri)
                        .apply(new RequestOptions().override(300, 300))
                        .into(binding.thumbView);
            } else {
                // A recycled row drops the thumbnail of the album it showed before.
                Glide.with(context).clear(binding.thumbView);
            }
            binding.nameView.setText(album.albumName);
            // The count shows in parentheses, for example "(12)" for twelve photos, or "(0)" for
            // the empty combined album built when the media query returns no cursor.
            binding.countView.setText("(" + photos.size() + ")");
        }
    }
}
