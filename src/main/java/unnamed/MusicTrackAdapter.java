package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Music list of the movie maker (item_filter rows: thumbnail, name, selected mark). Row 0 is "no
 * music", row i the copied track (i - 1).mp3; selectedPosition -1 means a picked file plays. A tap
 * goes to ClickDispatcher kind 9.
 */
public final class MusicTrackAdapter extends BaseRecyclerAdapter<MusicItem> {
    public MusicTrackListener listener;
    public int selectedPosition = 0;

    public interface MusicTrackListener {}

    public MusicTrackAdapter(Context context, ArrayList<MusicItem> items) {
        super(context, items);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FilterItemBinding binding = FilterItemBinding.inflate(LayoutInflater.from(context), parent);
        return new MusicTrackViewHolder(binding, binding.root);
    }

    public final class MusicTrackViewHolder extends BaseViewHolder<FilterItemBinding> {
        public static final int DEFAULT_VALUE = 0;
        public final MusicTrackAdapter adapter = MusicTrackAdapter.this;

        public MusicTrackViewHolder(FilterItemBinding binding, ConstraintLayout root) {
            super(binding, root);
            root.setOnClickListener(new ClickDispatcher(this, 9));
        }

        @Override
        public final void bind(Object o) {
            MusicItem item = (MusicItem) o;
            binding.ivThumb.setImageResource(item.thumbRes);
            binding.tvName.setText(item.name);
            binding.ivSelected.setVisibility(getLayoutPosition() == adapter.selectedPosition ? View.VISIBLE : View.GONE);
        }
    }
}
