/*
 * Builds and fills the rows of a RecyclerView of text style presets: onCreateViewHolder inflates a
 * row and wraps its one StylesTextView in a binding, and each PresetViewHolder's bind copies a
 * preset's stroke, fill and shadow onto that view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.text.style.styles.StylesTextView;

/**
 * The text style presets: each row previews one preset (fill, stroke and shadow) on a sample
 * text. A tap applies it to the selected text (ClickDispatcher kind 5).
 */
public final class TextStyleAdapter extends BaseRecyclerAdapter<TextStylePreset> {
    public final PresetClickListener listener;

    public interface PresetClickListener {
    }

    /**
     * Context and items go to BaseRecyclerAdapter; the listener is stored as given, null included.
     */
    public TextStyleAdapter(Context context, List<TextStylePreset> items, PresetClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_style, parent, false);
        StylesTextView text = (StylesTextView) ViewBindings.findChildViewById(view, R.id.stylesTextView);
        if (text == null) {
            // A layout without stylesTextView fails here when the row is created, with the
            // resource name in the message, rather than later in bind.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.stylesTextView)));
        }
        // The row root is cast to LinearLayout, so the layout's root must be one.
        return new PresetViewHolder(new StylesTextViewBinding((LinearLayout) view, text), (LinearLayout) view);
    }

    public final class PresetViewHolder extends BaseViewHolder<StylesTextViewBinding> {
        public final TextStyleAdapter adapter = TextStyleAdapter.this;

        public PresetViewHolder(StylesTextViewBinding binding, LinearLayout root) {
            super(binding, root);
            // The click listener is set once per holder, not in bind, so recycled rows keep it.
            root.setOnClickListener(new ClickDispatcher(this, 5));
        }

        @Override
        public final void bind(Object item) {
            TextStylePreset preset = (TextStylePreset) item;
            StylesTextView text = binding.stylesTextView;
            text.strokeColor = preset.strokeColor;
            text.strokeWidth = preset.strokeWidth;
            text.setmTextColor(preset.textColor);
            // The radius is also used for both offsets: a radius of 4 casts the shadow 4 px right
            // and 4 px down.
            text.setShadowLayer(preset.shadowRadius, preset.shadowRadius, preset.shadowRadius, preset.shadowColor);
            // The two stroke fields are plain writes that request no redraw by themselves, so one
            // is asked for here.
            text.invalidate();
        }
    }
}
