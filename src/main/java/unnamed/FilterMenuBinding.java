package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the filter panel (layoutFilter) of the movie maker: its close button and the
 * filter list.
 */
public final class FilterMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView btnDown;
    @NonNull
    public final RecyclerView rvFilter;

    public FilterMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDown, @NonNull RecyclerView rvFilter) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.rvFilter = rvFilter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
