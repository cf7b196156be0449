/*
 * Inflates the save screen layout and binds its thirteen required children to final fields. Each
 * child goes through requireView, which either returns the view or throws. getRoot returns the
 * LinearLayout root. Unlike the home binding's nested checks, each lookup here is a separate call
 * whose failure ends the whole construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * View binding for activity_save: back and home, the preview that opens the player, the saved
 * path, and the share buttons.
 */
public final class ActivitySaveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnFacebook;
    @NonNull
    public final ImageView btnHome;
    @NonNull
    public final TextView btnInstagram;
    @NonNull
    public final TextView btnMessenger;
    @NonNull
    public final TextView btnShareOther;
    @NonNull
    public final TextView btnTiktok;
    @NonNull
    public final TextView btnTwitter;
    @NonNull
    public final TextView btnYoutube;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final FrameLayout layoutPreview;
    @NonNull
    public final TextView tvPath;

    public ActivitySaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
                               @NonNull TextView btnFacebook, @NonNull ImageView btnHome,
                               @NonNull TextView btnInstagram, @NonNull TextView btnMessenger,
                               @NonNull TextView btnShareOther, @NonNull TextView btnTiktok,
                               @NonNull TextView btnTwitter, @NonNull TextView btnYoutube,
                               @NonNull ImageView ivPreview, @NonNull FrameLayout layoutPreview,
                               @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFacebook = btnFacebook;
        this.btnHome = btnHome;
        this.btnInstagram = btnInstagram;
        this.btnMessenger = btnMessenger;
        this.btnShareOther = btnShareOther;
        this.btnTiktok = btnTiktok;
        this.btnTwitter = btnTwitter;
        this.btnYoutube = btnYoutube;
        this.ivPreview = ivPreview;
        this.layoutPreview = layoutPreview;
        this.tvPath = tvPath;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the root in a window
        // or container itself.
        View rootView = inflater.inflate(R.layout.activity_save, null, false);
        // Java evaluates the arguments left to right, so the views are looked up in the order
        // written here. The first requireView that throws stops the remaining lookups, and no
        // binding is built. The root cast to LinearLayout fails with a ClassCastException if the
        // layout's root has another type.
        return new ActivitySaveBinding((LinearLayout) rootView,
                (ImageView) requireView(rootView, R.id.btnBack),
                (TextView) requireView(rootView, R.id.btnFacebook),
                (ImageView) requireView(rootView, R.id.btnHome),
                (TextView) requireView(rootView, R.id.btnInstagram),
                (TextView) requireView(rootView, R.id.btnMessenger),
                (TextView) requireView(rootView, R.id.btnShareOther),
                (TextView) requireView(rootView, R.id.btnTiktok),
                (TextView) requireView(rootView, R.id.btnTwitter),
                (TextView) requireView(rootView, R.id.btnYoutube),
                (ImageView) requireView(rootView, R.id.ivPreview),
                (FrameLayout) requireView(rootView, R.id.layoutPreview),
                (TextView) requireView(rootView, R.id.tvPath));
    }

    /**
     * The exception names the first required view that is missing.
     */
    public static View requireView(View rootView, int id) {
        // ViewBindings.findChildViewById searches the views under rootView, not rootView itself,
        // and returns null when no view has that id.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Throwing here, rather than returning null, means the casts and the constructor in
            // inflate never receive a null view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
