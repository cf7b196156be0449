/*
 * Inflates the home layout and resolves its eight required child views by id into final fields, or
 * fails at once if any of them is missing. The lookups run one after another in nested checks, and
 * a local id always holds the view being looked up. That way the single throw at the end can name
 * exactly which view was absent. getRoot returns the RelativeLayout root of the inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * View binding for activity_home: the four main buttons and the native ad area with its shimmer.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout btnCreateVideo;
    @NonNull
    public final LinearLayout btnMyStudio;
    @NonNull
    public final LinearLayout btnRateApp;
    @NonNull
    public final LinearLayout btnShareApp;
    @NonNull
    public final RelativeLayout layoutAdHome;
    @NonNull
    public final RelativeLayout layoutNativeHome;
    @NonNull
    public final RelativeLayout layoutShimmer;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCreateVideo,
                               @NonNull LinearLayout btnMyStudio, @NonNull LinearLayout btnRateApp,
                               @NonNull LinearLayout btnShareApp, @NonNull RelativeLayout layoutAdHome,
                               @NonNull RelativeLayout layoutNativeHome, @NonNull RelativeLayout layoutShimmer,
                               @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.btnCreateVideo = btnCreateVideo;
        this.btnMyStudio = btnMyStudio;
        this.btnRateApp = btnRateApp;
        this.btnShareApp = btnShareApp;
        this.layoutAdHome = layoutAdHome;
        this.layoutNativeHome = layoutNativeHome;
        this.layoutShimmer = layoutShimmer;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached tree. The root's layout params
        // are not resolved against any parent, and the caller must attach the root itself.
        View rootView = inflater.inflate(R.layout.activity_home, null, false);
        // id is updated before each lookup, so when the chain stops it still holds the id of the
        // view that was not found.
        int id = R.id.btnCreateVideo;
        LinearLayout btnCreateVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnCreateVideo);
        // The checks stop at the first missing view, and later ids are never looked up. For
        // example, if btnRateApp is absent, id is left at R.id.btnRateApp and the error names that
        // view, even if later views are absent too.
        if (btnCreateVideo != null) {
            id = R.id.btnMyStudio;
            LinearLayout btnMyStudio = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnMyStudio);
            if (btnMyStudio != null) {
                id = R.id.btnRateApp;
                LinearLayout btnRateApp = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnRateApp);
                if (btnRateApp != null) {
                    id = R.id.btnShareApp;
                    LinearLayout btnShareApp = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnShareApp);
                    if (btnShareApp != null) {
                        id = R.id.layoutAdHome;
                        RelativeLayout layoutAdHome = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutAdHome);
                        if (layoutAdHome != null) {
                            id = R.id.layoutNativeHome;
                            RelativeLayout layoutNativeHome = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutNativeHome);
                            if (layoutNativeHome != null) {
                                id = R.id.layoutShimmer;
                                RelativeLayout layoutShimmer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutShimmer);
                                if (layoutShimmer != null) {
                                    id = R.id.shimmerLayout;
                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmerLayout);
                                    if (shimmerLayout != null) {
                                        // The root is cast to RelativeLayout here, and each child
                                        // is cast at its own lookup, so a layout whose types
                                        // differ fails with a ClassCastException, not with the
                                        // missing-view error.
                                        return new ActivityHomeBinding((RelativeLayout) rootView, btnCreateVideo, btnMyStudio,
                                                btnRateApp, btnShareApp, layoutAdHome, layoutNativeHome, layoutShimmer,
                                                shimmerLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric id
        // into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
