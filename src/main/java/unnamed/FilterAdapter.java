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
 * Colour filter list of the movie maker (item_filter rows). The row whose item is selectedItem shows
 * the selected mark; a tap goes to ClickDispatcher kind 8, which swaps the renderer's filter.
 */
public final class FilterAdapter extends BaseRecyclerAdapter<FilterItem> {
    public FilterListener listener;
    /**
     * Starts on the first item, "None", the filter the preview starts with.
     */
    public FilterItem selectedItem;

    public interface FilterListener {}

    public FilterAdapter(Context context, ArrayList<FilterItem> items) {
        super(context, items);
        if (items != null && !items.isEmpty()) {
            selectedItem = items.get(0);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FilterItemBinding binding = FilterItemBinding.inflate(LayoutInflater.from(context), parent);
        return new FilterViewHolder(binding, binding.root);
    }

    public final class FilterViewHolder extends BaseViewHolder<FilterItemBinding> {
        public final FilterAdapter adapter = FilterAdapter.this;

        public FilterViewHolder(FilterItemBinding binding, ConstraintLayout root) {
            super(binding, root);
            root.setOnClickListener(new ClickDispatcher(this, 8));
        }

        @Override
        public final void bind(Object o) {
            FilterItem item = (FilterItem) o;
            binding.ivThumb.setImageResource(item.thumbRes);
            binding.tvName.setText(item.name);
            binding.ivSelected.setVisibility(item == adapter.selectedItem ? View.VISIBLE : View.GONE);
        }
    }
}
