package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with a root LinearLayout, a left panel and a RecyclerView; getRoot returns the
 * layout passed first to the constructor.
 */
public final class ListLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ListLayoutBinding(@NonNull LinearLayout rootId, @NonNull LinearLayout leftPanelId, @NonNull RecyclerView recyclerViewId) {
        this.rootLayout = rootId;
        this.leftPanel = leftPanelId;
        this.recyclerView = recyclerViewId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
