/*
 * Holds the photo editor's filter panel views. bind looks each child up by id under the given root
 * and builds the binding. getRoot returns the panel's LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Binding for layout_filter_panel: the photo editor's tone-curve filter list with close and apply.
 */
public final class FilterPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutFilter;
    @NonNull
    public final ImageView btnApplyFilter;
    @NonNull
    public final ImageView btnCloseFilter;
    @NonNull
    public final RecyclerView rvFilter;

    public FilterPanelBinding(@NonNull LinearLayout layoutFilter, @NonNull ImageView btnApplyFilter, @NonNull ImageView btnCloseFilter, @NonNull RecyclerView rvFilter) {
        this.layoutFilter = layoutFilter;
        this.btnApplyFilter = btnApplyFilter;
        this.btnCloseFilter = btnCloseFilter;
        this.rvFilter = rvFilter;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static FilterPanelBinding bind(@NonNull View view) {
        // Each required child is found by id among the root's descendants. The first missing one
        // stops binding with a NullPointerException naming its resource, so any views after it are
        // never looked up.
        int id = R.id.btnApplyFilter;
        ImageView btnApplyFilter = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnApplyFilter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // id is reused, so each error message names the view that was just looked up.
        id = R.id.btnCloseFilter;
        ImageView btnCloseFilter = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnCloseFilter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.rvFilter;
        RecyclerView rvFilter = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvFilter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root itself is cast, so view must be the panel's LinearLayout or a
        // ClassCastException follows.
        return new FilterPanelBinding((LinearLayout) view, btnApplyFilter, btnCloseFilter, rvFilter);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return layoutFilter;
    }
}
