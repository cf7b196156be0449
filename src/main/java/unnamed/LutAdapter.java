/*
 * Lists filter entries as strings. The entry "original" shows the none label and a fixed
 * thumbnail. Any other entry is a path: its third segment, without ".acv", becomes the name, and
 * its curve file is applied to sourceBitmap for the preview. The entry equal to selectedFilter,
 * ignoring case, shows ivSelected. Row clicks go to a ClickDispatcher built with the holder and
 * kind 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;

public final class LutAdapter extends BaseRecyclerAdapter<String> {
    /**
     * The assigned PhotoEditorListener must implement FilterListener for this to compile.
     */
    public final FilterListener callback;
    public final Bitmap sourceBitmap;
    public final GpuFilterManager lutProcessor;
    /**
     * Starts as "original", so the none entry is the one marked at first.
     */
    public String selectedFilter = "original";

    public interface FilterListener {
    }

    public LutAdapter(PhotoEditorMVActivity context, ArrayList items, Bitmap bitmap, PhotoEditorListener listener) {
        super(context, items);
        this.callback = listener;
        this.sourceBitmap = bitmap;
        // A single GpuFilterManager is shared by all holders, and each bind loads its own curve
        // into it before applying, replacing the previous one.
        this.lutProcessor = new GpuFilterManager(context);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final FilterItemBinding binding = FilterItemBinding.inflate(LayoutInflater.from(context), parent);
        return new  FilterHolder(binding, binding.root);
    }

    public final class FilterHolder extends BaseRecyclerAdapter<String>.BaseViewHolder<FilterItemBinding> {
        public final LutAdapter adapter = LutAdapter.this;

        public FilterHolder(FilterItemBinding binding, ConstraintLayout root) {
            super(binding, root);
            root.setOnClickListener(new  ClickDispatcher(this, 0));
        }

        @Override
        public final void bind(Object item) {
            String lutPath = (String) item;
            // A null or empty entry sets nothing, so a recycled holder keeps the views from its
            // previous item.
            if (!TextUtils.isEmpty(lutPath)) {
                if (lutPath.equalsIgnoreCase("original")) {
                    binding.tvName.setText(R.string.none);
                    binding.ivThumb.setImageResource(R.drawable.lut_none);
                } else {
                    // Example: "a/b/warm.acv" splits into three parts, so parts[2] is "warm.acv"
                    // and the label becomes "warm". With two parts or fewer, the name is left
                    // unchanged.
                    String[] parts = lutPath.split("/");
                    if (parts.length > 2) {
                        binding.tvName.setText(parts[2].replace(".acv", ""));
                    }
                    if (sourceBitmap != null) {
                        lutProcessor.loadCurveFile(lutPath);
                        Bitmap bitmapProcessed = lutProcessor.applyFilters(sourceBitmap);
                        binding.ivThumb.setImageBitmap(bitmapProcessed);
                    } else {
                        // With no source bitmap the method returns before the selection mark is
                        // updated, so ivSelected keeps its earlier state.
                        return;
                    }
                }
                if (lutPath.equalsIgnoreCase(selectedFilter)) {
                    binding.ivSelected.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSelected.setVisibility(View.GONE);
                }
            }
        }
    }
}
