/*
 * Shows a list of image paths as numbered thumbnails in a RecyclerView. Each holder loads its path
 * through Glide, hides countView, and labels indexView with its one-based position.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class ImageAdapter extends BaseRecyclerAdapter<String> {
    public ImageAdapter(Context context, ArrayList items) {
        super(context, items);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemPhotoBinding binding = ItemPhotoBinding.inflate(LayoutInflater.from(context), parent);
        return new ImageHolder(binding, binding.rootView);
    }

    public final class ImageHolder extends BaseRecyclerAdapter<String>.BaseViewHolder<ItemPhotoBinding> {
        public ImageHolder(ItemPhotoBinding binding, ConstraintLayout root) {
            super(binding, root);
        }

        @Override
        public final void bind(Object item) {
            String path = (String) item;
            RequestBuilder<Drawable> requestBuilder = Glide.with(ImageAdapter.this.context)
                    .load(path)
                    .apply(new RequestOptions()
                            .override(300, 300));
            requestBuilder.into(binding.thumbView);
            binding.countView.setVisibility(View.GONE);
            // Position 0 shows "1". The label is fixed at bind time, so it only updates when the
            // row is rebound; ItemDragCallback triggers that with notifyDataSetChanged once a drag
            // ends.
            String text = getLayoutPosition() + 1 + "";
            binding.indexView.setText(text);
        }
    }
}
