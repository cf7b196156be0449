/*
 * Shows transition templates in a RecyclerView. Each row is inflated from item_transition, and its
 * three child views are looked up in order, throwing with the first missing view's name. A holder
 * is wired to a click dispatcher once, when it is created. bind loads the thumbnail with Glide,
 * sets the name and shows the selected mark by comparing the template id against selectedId.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Grid of transition templates. The item whose id equals selectedId shows the selected mark.
 */
public final class TransitionAdapter extends BaseRecyclerAdapter<TemplateItem> {

    /**
     * Starts at template id 4, so the item with that id is marked before any selection. It is
     * compared with item ids, not positions.
     */
    public int selectedId = 4;
    public Listener listener;

    public TransitionAdapter(Context context, ArrayList list) {
        super(context, list);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transition, group, false);
        // id always holds the view being looked up, so the exception names the first missing one.
        int id = R.id.ivSelected;
        ImageView selectedView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelected);
        if (selectedView != null) {
            id = R.id.ivThumb;
            RoundedImageView thumbView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumb);
            if (thumbView != null) {
                id = R.id.tvName;
                TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (nameView != null) {
                    // The cast requires the root of item_transition to be a ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ItemTransitionBinding binding = new ItemTransitionBinding(layout, selectedView, thumbView, nameView);
                    return new TransitionHolder(binding, layout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public interface Listener {

    }

    public final class TransitionHolder extends BaseRecyclerAdapter<TemplateItem>.BaseViewHolder<ItemTransitionBinding> {
        public static final int VIEW_TYPE = 0;
        public final TransitionAdapter adapter = TransitionAdapter.this;

        @Override
        public final void bind(Object o) {
            TemplateItem item = (TemplateItem) o;
            TransitionAdapter adapter = TransitionAdapter.this;
            // thumbRes is boxed to Integer so Glide treats it as a resource id.
            RequestBuilder<Drawable> builder = Glide.with(adapter.context).load(Integer.valueOf(item.thumbRes));
            ItemTransitionBinding itemBinding = binding;
            builder.into(itemBinding.thumbView);
            itemBinding.nameView.setText(item.name);
            int selected = adapter.selectedId;
            // Visibility is set on every bind so a recycled holder does not keep a previous item's
            // mark. With selectedId 4, only the item whose id is 4 shows it.
            int visibility = item.id == selected ? View.VISIBLE : View.GONE;
            itemBinding.selectedView.setVisibility(visibility);
        }

        public TransitionHolder(ItemTransitionBinding binding, ConstraintLayout layout) {
            super(binding, layout);
            // Registered once, when the holder is created, so rebinding adds no further listeners.
            layout.setOnClickListener(new ClickDispatcher(this, 10));
        }
    }
}
