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

/**
 * Shows palette strings. An item equal to "header" gets the ic_color_text icon, and every other
 * item must parse with Color.parseColor.
 */
public final class ColorAdapter extends BaseRecyclerAdapter<String> {
    public final ColorClickListener listener;

    public ColorAdapter(Context context, List<String> items, ColorClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_color, parent, false);
        int i = R.id.ivItemColor;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivItemColor);
        if (imageView != null) {
            i = R.id.ivItemColorFirst;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivItemColorFirst);
            if (imageView2 != null) {
                return new ColorViewHolder(new RelativeImageBinding((RelativeLayout) inflate, imageView, imageView2), (RelativeLayout) inflate);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final class ColorViewHolder extends BaseRecyclerAdapter<String>.BaseViewHolder<RelativeImageBinding> {
        public final ColorAdapter adapter = ColorAdapter.this;

        public ColorViewHolder(RelativeImageBinding binding, RelativeLayout root) {
            super(binding, root);
            root.setOnClickListener(new ClickDispatcher(this, 3));
        }

        @Override
        public final void bind(Object item) {
            String color = (String) item;
            // The item is re-read at the current layout position, so the header check uses that
            // position, not the passed item.
            String itemString = ColorAdapter.this.getItem(getLayoutPosition());
            if (itemString.equals("header")) {
                RelativeImageBinding binding = (RelativeImageBinding) this.binding;
                binding.secondImage.setVisibility(0);
                // 0 is VISIBLE and 4 is INVISIBLE, not GONE, so both images keep their space and
                // every cell keeps the same size.
                binding.firstImage.setVisibility(4);
                binding.secondImage.setBackgroundResource(R.drawable.ic_color_text);
            } else {
                RelativeImageBinding binding2 = (RelativeImageBinding) this.binding;
                binding2.secondImage.setVisibility(4);
                ImageView imageView = binding2.firstImage;
                imageView.setVisibility(0);
                CachedGradientDrawable gradientDrawable = new CachedGradientDrawable();
                gradientDrawable.setColor(Color.parseColor(color));
                // A radius far beyond the cell size rounds the swatch fully into a circle or pill.
                // The stroke is 4 px of -7829368, which is 0xFF888888.
                gradientDrawable.setCornerRadius(1000.0f);
                gradientDrawable.setStroke(4, -7829368);
                imageView.setBackground(gradientDrawable);
            }
        }
    }

    public interface ColorClickListener {
    }
}
