package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * The intro's page dots: one dot per entry of items, the one at selectedPosition drawn as selected.
 */
public final class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.DotHolder> {
    public final Context context;
    public final List<Integer> items;
    /**
     * Set by IndicatorPageListener when the pager changes page.
     */
    public int selectedPosition = 0;

    public IndicatorAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public final DotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DotHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_indicator, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull DotHolder holder, int position) {
        holder.dot.setImageResource(position == selectedPosition ? R.drawable.ic_indicator_selected
                : R.drawable.ic_indicator_normal);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Holds one dot; the item layout is the ImageView itself.
     */
    public static final class DotHolder extends RecyclerView.ViewHolder {
        public final ImageView dot;

        public DotHolder(ImageView dot) {
            super(dot);
            this.dot = dot;
        }
    }
}
