package unnamed;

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

/**
 * Photo strip of the movie maker's photo menu (item_filter rows: thumbnail, number, selected
 * frame). It shows the activity's own photoPaths list; the photo at selectedPosition is framed and
 * is the one Edit and Delete act on. A tap goes to ClickDispatcher kind 7, which moves the frame.
 */
public final class ListDataAdapter extends BaseRecyclerAdapter<String> {
    public int selectedPosition = 0;
    public PhotoListener listener;
    public ItemTypeListener interpolator;

    public interface PhotoListener {}

    public interface ItemTypeListener {}

    public ListDataAdapter(Context context, ArrayList<String> items) {
        super(context, items);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FilterItemBinding binding = FilterItemBinding.inflate(LayoutInflater.from(context), parent);
        return new PhotoViewHolder(binding, binding.root);
    }

    public final class PhotoViewHolder extends BaseViewHolder<FilterItemBinding> {
        public static final int DEFAULT_VALUE = 0;
        public final ListDataAdapter adapter = ListDataAdapter.this;

        public PhotoViewHolder(FilterItemBinding binding, ConstraintLayout root) {
            super(binding, root);
            root.setOnClickListener(new ClickDispatcher(this, 7));
        }

        @Override
        public final void bind(Object o) {
            String path = (String) o;
            Glide.with(context).load(path)
                    .apply(new RequestOptions().override(300, 300))
                    .into(binding.ivThumb);
            binding.tvName.setText(String.valueOf(getLayoutPosition() + 1));
            binding.ivSelected.setVisibility(getLayoutPosition() == adapter.selectedPosition ? View.VISIBLE : View.GONE);
        }
    }
}
