/*
 * Adapter that shows one row per font file name. onCreateViewHolder inflates the row and wraps it
 * in a FontItemBinding, and each holder's bind loads that font from assets and shows the name in
 * that typeface. Row clicks go through a ClickDispatcher that the holder's constructor attaches,
 * and the ClickHandler passed in is kept in a field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import videoeditor.musicvideomaker.mvedit.R;

public final class FontListAdapter extends BaseRecyclerAdapter<String> {
    public final ClickHandler clickHandler;

    @Override
    @NonNull public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(super.context).inflate(R.layout.item_font, viewGroup, false);
        // The row layout must contain itemTextViewFont; without it the NullPointerException below
        // names that id.
        final TextView fontText = (TextView)ViewBindings.findChildViewById(view, R.id.itemTextViewFont);
        if (fontText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemTextViewFont)));
        }
        // The inflated root is cast, so the item layout's top view must be a LinearLayout.
        final LinearLayout root = (LinearLayout)view;
        return new FontViewHolder(new FontItemBinding(root, fontText), root);
    }

    public FontListAdapter(final Context context, final List list, final ClickHandler clickHandler) {
        super(context, list);
        this.clickHandler = clickHandler;
    }

    public interface ClickHandler {
    }

    public final class FontViewHolder extends BaseRecyclerAdapter<String>.BaseViewHolder<FontItemBinding> {
        /**
         * Same object as FontListAdapter.this, stored as a field of the holder.
         */
        public final FontListAdapter adapter = FontListAdapter.this;

        public FontViewHolder(@NonNull final FontItemBinding fontItemBinding, final LinearLayout root) {
            super(fontItemBinding, root);
            root.setOnClickListener(new ClickDispatcher(this, 4));
        }

        @Override
        public final void bind(final Object o) {
            final String fileName = (String)o;
            // Names are looked up under the assets font/ folder, so "Roboto.ttf" loads
            // font/Roboto.ttf; a new Typeface is created on every bind.
            final Typeface typeface = Typeface.createFromAsset(FontListAdapter.this.context.getAssets(), "font/" + fileName);
            super.binding.fontText.setTypeface(typeface);
            // The label drops the extension, so "Roboto.ttf" shows as "Roboto". Only .ttf, .TTF
            // and .otf are removed, so "Bold.OTF" keeps its suffix. replace acts on every
            // occurrence, not just the end of the name.
            super.binding.fontText.setText(fileName.replace(".ttf", "").replace(".TTF", "").replace(".otf", ""));
        }
    }
}
