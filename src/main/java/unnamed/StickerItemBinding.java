/*
 * The sticker grid cell binding. It inflates item_sticker without attaching it, checks that the
 * sticker ImageView is present, and wraps the FrameLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Binding for item_sticker: one cell of the sticker grid.
 */
public final class StickerItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView ivSticker;

    public StickerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSticker) {
        this.rootView = rootView;
        this.ivSticker = ivSticker;
    }

    @NonNull
    public static StickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false so the caller or RecyclerView adds the cell; parent may be null,
        // and then the root's layout params are not taken from it.
        View view = inflater.inflate(R.layout.item_sticker, parent, false);
        ImageView ivSticker = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSticker);
        // Fails at inflation time with the missing ID's resource name, not later on first use.
        if (ivSticker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivSticker)));
        }
        // The inflated root is cast to FrameLayout; a different root type would throw
        // ClassCastException.
        return new StickerItemBinding((FrameLayout) view, ivSticker);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
