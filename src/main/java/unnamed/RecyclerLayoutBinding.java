package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the recycler layout.
 */
public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bottomRecyclerView;

    @NonNull
    public final RecyclerView topRecyclerView;

    /**
     * The top list comes before the bottom list in these parameters, the reverse of the field
     * order. Callers must pass them in this order.
     */
    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView topRecyclerView, @NonNull RecyclerView bottomRecyclerView) {
        this.rootView = rootView;
        this.topRecyclerView = topRecyclerView;
        this.bottomRecyclerView = bottomRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root view is the ConstraintLayout.
        return rootView;
    }
}
