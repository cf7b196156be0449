/*
 * Turns a list of color strings into RecyclerView cells. onCreateViewHolder inflates item_color,
 * requires both image views and wraps them in a RelativeImageBinding held by a CategoryViewHolder.
 * bind then shows either the text-color icon for the "header" entry or a round swatch painted from
 * the hex string. Each cell's root view sends its clicks to a ClickDispatcher of kind 3.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import videoeditor.musicvideomaker.mvedit.R;

public final class ColorAdapter extends BaseRecyclerAdapter<String> {
    public final ColorClickListener listener;

    public ColorAdapter(Context context, List<String> items, ColorClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_color, parent, false);
        // id always names the view about to be looked up, so the exception reports the first
        // missing one: without ivItemColor it names ivItemColor, and with it but without
        // ivItemColorFirst it names that.
        int id = R.id.ivItemColor;
        ImageView ivItemColor = (ImageView) ViewBindings.findChildViewById(view, R.id.ivItemColor);
        if (ivItemColor != null) {
            id = R.id.ivItemColorFirst;
            ImageView ivItemColorFirst = (ImageView) ViewBindings.findChildViewById(view, R.id.ivItemColorFirst);
            if (ivItemColorFirst != null) {
                return new CategoryViewHolder(new RelativeImageBinding((RelativeLayout) view, ivItemColor, ivItemColorFirst), (RelativeLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final class CategoryViewHolder extends BaseRecyclerAdapter<String>.BaseViewHolder<RelativeImageBinding> {
        public final ColorAdapter adapter = ColorAdapter.this;

        public CategoryViewHolder(RelativeImageBinding binding, RelativeLayout root) {
            super(binding, root);
            // The click listener is attached once per holder when it is created, not on each bind.
            root.setOnClickListener(new ClickDispatcher(this, 3));
        }

        @Override
        public final void bind(Object item) {
            String color = (String) item;
            String itemString = ColorAdapter.this.getItem(getLayoutPosition());
            // "header" is the one entry that is not a color, and it has to be caught here because
            // Color.parseColor throws IllegalArgumentException on any string it cannot read as a
            // color.
            if (itemString.equals("header")) {
                binding.secondImage.setVisibility(View.VISIBLE);
                // INVISIBLE, not GONE, so both images keep their space and every cell keeps the
                // same size.
                binding.firstImage.setVisibility(View.INVISIBLE);
                binding.secondImage.setBackgroundResource(R.drawable.ic_color_text);
            } else {
                binding.secondImage.setVisibility(View.INVISIBLE);
                ImageView imageView = binding.firstImage;
                imageView.setVisibility(View.VISIBLE);
                // A new drawable is built on every bind, so a recycled cell never keeps the
                // previous item's swatch color.
                CachedGradientDrawable gradientDrawable = new CachedGradientDrawable();
                gradientDrawable.setColor(Color.parseColor(color));
                // A radius far beyond the cell size rounds the swatch fully into a circle or pill.
                // The stroke is 4 px of grey.
                gradientDrawable.setCornerRadius(1000.0f);
                gradientDrawable.setStroke(4, Color.GRAY);
                imageView.setBackground(gradientDrawable);
            }
        }
    }

    public interface ColorClickListener {
    }
}
