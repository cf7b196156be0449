package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate method, so the caller must find all four views and pass them non-null.
 */
public final class SeekBarRecyclerBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final LinearLayout layoutControls;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SeekBar seekBar;

    public SeekBarRecyclerBinding(@NonNull final LinearLayout root, @NonNull final LinearLayout layoutControls, @NonNull final RecyclerView recyclerView, @NonNull final SeekBar seekBar) {
        this.root = root;
        this.layoutControls = layoutControls;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
