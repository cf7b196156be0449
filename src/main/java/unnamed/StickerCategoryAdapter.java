/*
 * A RecyclerView adapter that inflates one category cell per item and checks that the icon and the
 * selection bar are there. Each holder sends taps to a ClickDispatcher and, when bound, shows the
 * item's icon. The bar is shown only on the row whose position equals selectedPosition.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * The sticker category row: each category's icon, the selected one marked by its bar. A tap lists
 * that category's stickers in the grid (ClickDispatcher kind 1).
 */
public final class StickerCategoryAdapter extends BaseRecyclerAdapter<StickerItem> {
    /**
     * Starts at 0, so the first category is marked until something else changes this.
     */
    public int selectedPosition = 0;
    public final CategorySelectListener listener;

    public interface CategorySelectListener {
    }

    public StickerCategoryAdapter(Context context, List<StickerItem> items, CategorySelectListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker_category, parent, false);
        // id is updated before each lookup, so the exception at the end names the first view that
        // is missing.
        int id = R.id.ivCategory;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCategory);
        if (icon != null) {
            id = R.id.viewSelected;
            View mark = ViewBindings.findChildViewById(view, R.id.viewSelected);
            if (mark != null) {
                // The root is cast to ConstraintLayout and passed both inside the binding and as
                // the holder's item view.
                return new CategoryViewHolder(new ConstraintItemBinding((ConstraintLayout) view, icon, mark), (ConstraintLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final class CategoryViewHolder extends BaseViewHolder<ConstraintItemBinding> {
        public static final int DEFAULT_VALUE = 0;
        /**
         * Captures the enclosing adapter so that the click dispatcher can reach it through the
         * holder.
         */
        public final StickerCategoryAdapter adapter = StickerCategoryAdapter.this;

        public CategoryViewHolder(ConstraintItemBinding binding, ConstraintLayout root) {
            super(binding, root);
            root.setOnClickListener(new ClickDispatcher(this, 1));
        }

        @Override
        public final void bind(Object item) {
            StickerItem category = (StickerItem) item;
            binding.imageView.setImageResource(category.resId);
            // INVISIBLE keeps the bar's space, so selected and unselected cells have the same
            // layout. With selectedPosition 2, only the cell at position 2 shows its bar. Other
            // cells change only when they are bound again.
            binding.divider.setVisibility(getLayoutPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
