/*
 * Shows the stickers of one category as a grid. Each row is a file name that is loaded from the
 * app's assets into an image view. The folder comes from selectedItem when each row is bound, so
 * the adapter always reads the current category. Each holder gets its click handler once, when it
 * is created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The sticker grid: the file names of one sticker category folder under assets. A tap adds that
 * sticker to the photo (ClickDispatcher kind 2).
 */
public final class AssetListAdapter extends BaseRecyclerAdapter<String> {
    /**
     * The category whose folder the names belong to.
     */
    public StickerItem selectedItem;
    /**
     * The receiver of sticker taps. The interface declares no methods here, so what a tap does is
     * decided outside this adapter.
     */
    public final AssetSelectListener listener;

    public interface AssetSelectListener {
    }

    public AssetListAdapter(Context context, StickerItem selectedItem, List<String> files, AssetSelectListener listener) {
        super(context, files);
        this.selectedItem = selectedItem;
        this.listener = listener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new StickerItemBinding is made for each holder, and its FrameLayout root becomes the
        // holder's item view.
        StickerItemBinding binding = StickerItemBinding.inflate(LayoutInflater.from(context), parent);
        return new AssetViewHolder(binding, binding.rootView);
    }

    public final class AssetViewHolder extends BaseViewHolder<StickerItemBinding> {
        public static final int DEFAULT_VALUE = 0;
        /**
         * Captures the enclosing adapter, so code holding only the holder can still reach the
         * adapter.
         */
        public final AssetListAdapter adapter = AssetListAdapter.this;

        public AssetViewHolder(StickerItemBinding binding, FrameLayout root) {
            super(binding, root);
            // The click handler is set once per holder, at creation, not on every bind, so reusing
            // a holder for another row keeps the same handler.
            root.setOnClickListener(new ClickDispatcher(this, 2));
        }

        @Override
        public final void bind(Object item) {
            String name = (String) item;
            Glide.with(context).load("file:///android_asset/" + selectedItem.path + "/" + name).into(binding.ivSticker);
        }
    }
}
