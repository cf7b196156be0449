package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * Base of the list adapters. It keeps the caller's list by reference, so a caller that changes
 * that list and then notifies sees the change; a null list counts as empty. Subclasses create the
 * holders, and each row is bound through BaseViewHolder.bind with the item at its position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<T> items;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Shows the given list itself (not a copy) and redraws every row.
     */
    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder<?>) holder).bind(getItem(position));
    }

    /**
     * Row holder that keeps the row's binding.
     */
    public abstract class BaseViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public BaseViewHolder(VB binding, View root) {
            super(root);
            this.binding = binding;
        }

        /**
         * Shows item, the adapter's item at this holder's position.
         */
        public abstract void bind(Object item);
    }
}
