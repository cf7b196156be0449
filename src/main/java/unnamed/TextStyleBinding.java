/*
 * Connects the twenty views of the text style panel to typed fields: bind looks up nineteen
 * children by id under a given root and stops with an exception at the first one missing. It then
 * passes them, with the root, to the constructor. The fields are public and final and are set once
 * in the constructor; the class holds references only and does no other work.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Binding for layout_text_style: the photo editor's text style panel (presets, stroke, shadow, alignment, flags).
 */
public final class TextStyleBinding implements ViewBinding {
    /**
     * The panel's root; bind takes it as the view it was handed and casts it rather than looking
     * it up by id, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout llEditorStyle;
    /**
     * The three alignment icons; bind casts each lookup to ImageView, so a view with the same id
     * but another type throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final ImageView gravityCenter;
    @NonNull
    public final ImageView gravityLeft;
    @NonNull
    public final ImageView gravityRight;
    @NonNull
    public final ImageView ivShadowDown;
    /**
     * The four down and up icons for shadow and stroke, all required as ImageView like the
     * alignment icons.
     */
    @NonNull
    public final ImageView ivShadowUp;
    @NonNull
    public final ImageView ivStrokeDown;
    @NonNull
    public final ImageView ivStrokeUp;
    /**
     * The panel's only RecyclerView; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvStyleRandom;
    /**
     * Seven text items required as TextView; any TextView subclass also passes the cast.
     */
    @NonNull
    public final TextView styleBold;
    @NonNull
    public final TextView styleDefault;
    @NonNull
    public final TextView styleItalic;
    @NonNull
    public final TextView styleNormal;
    @NonNull
    public final TextView styleRandom;
    @NonNull
    public final TextView styleStrike;
    @NonNull
    public final TextView styleUnderline;
    /**
     * The shadow and stroke labels, also required as TextView.
     */
    @NonNull
    public final TextView txtStyleShadow;
    @NonNull
    public final TextView txtStyleStroke;
    /**
     * These two are kept as plain View, so bind accepts any view type under their ids.
     */
    @NonNull
    public final View viewShadow;
    @NonNull
    public final View viewStroke;

    public TextStyleBinding(@NonNull LinearLayout llEditorStyle, @NonNull ImageView gravityCenter, @NonNull ImageView gravityLeft, @NonNull ImageView gravityRight, @NonNull ImageView ivShadowDown, @NonNull ImageView ivShadowUp, @NonNull ImageView ivStrokeDown, @NonNull ImageView ivStrokeUp, @NonNull RecyclerView rvStyleRandom, @NonNull TextView styleBold, @NonNull TextView styleDefault, @NonNull TextView styleItalic, @NonNull TextView styleNormal, @NonNull TextView styleRandom, @NonNull TextView styleStrike, @NonNull TextView styleUnderline, @NonNull TextView txtStyleShadow, @NonNull TextView txtStyleStroke, @NonNull View viewShadow, @NonNull View viewStroke) {
        this.llEditorStyle = llEditorStyle;
        this.gravityCenter = gravityCenter;
        this.gravityLeft = gravityLeft;
        this.gravityRight = gravityRight;
        this.ivShadowDown = ivShadowDown;
        this.ivShadowUp = ivShadowUp;
        this.ivStrokeDown = ivStrokeDown;
        this.ivStrokeUp = ivStrokeUp;
        this.rvStyleRandom = rvStyleRandom;
        this.styleBold = styleBold;
        this.styleDefault = styleDefault;
        this.styleItalic = styleItalic;
        this.styleNormal = styleNormal;
        this.styleRandom = styleRandom;
        this.styleStrike = styleStrike;
        this.styleUnderline = styleUnderline;
        this.txtStyleShadow = txtStyleShadow;
        this.txtStyleStroke = txtStyleStroke;
        this.viewShadow = viewShadow;
        this.viewStroke = viewStroke;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static TextStyleBinding bind(@NonNull View view) {
        // One id variable is reused for each lookup, so the failure message below always names the
        // view that was just looked for.
        int id = R.id.gravityCenter;
        // findChildViewById searches the root's descendants, so the root's own id does not matter
        // and only the children need the listed ids.
        ImageView gravityCenter = (ImageView) ViewBindings.findChildViewById(view, id);
        if (gravityCenter == null) {
            // getResourceName gives the full package:id/name form, here ending in
            // id/gravityCenter, so the message shows which layout entry is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Checks run in this fixed order, so when several views are missing, only the first in
        // that order is reported, gravityCenter before gravityLeft and so on.
        id = R.id.gravityLeft;
        ImageView gravityLeft = (ImageView) ViewBindings.findChildViewById(view, id);
        if (gravityLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.gravityRight;
        ImageView gravityRight = (ImageView) ViewBindings.findChildViewById(view, id);
        if (gravityRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ivShadowDown;
        ImageView ivShadowDown = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivShadowDown == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ivShadowUp;
        ImageView ivShadowUp = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivShadowUp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ivStrokeDown;
        ImageView ivStrokeDown = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivStrokeDown == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ivStrokeUp;
        ImageView ivStrokeUp = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivStrokeUp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // As with the icons, a missing or wrongly typed list here ends bind before any binding
        // object exists, so callers never get a half-filled binding.
        id = R.id.rvStyleRandom;
        RecyclerView rvStyleRandom = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvStyleRandom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.styleBold;
        TextView styleBold = (TextView) ViewBindings.findChildViewById(view, id);
        if (styleBold == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.styleDefault;
        TextView styleDefault = (TextView) ViewBindings.findChildViewById(view, id);
        if (styleDefault == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.styleItalic;
        TextView styleItalic = (TextView) ViewBindings.findChildViewById(view, id);
        if (styleItalic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.styleNormal;
        TextView styleNormal = (TextView) ViewBindings.findChildViewById(view, id);
        if (styleNormal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.styleRandom;
        TextView styleRandom = (TextView) ViewBindings.findChildViewById(view, id);
        if (styleRandom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.styleStrike;
        TextView styleStrike = (TextView) ViewBindings.findChildViewById(view, id);
        if (styleStrike == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.styleUnderline;
        TextView styleUnderline = (TextView) ViewBindings.findChildViewById(view, id);
        if (styleUnderline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.txtStyleShadow;
        TextView txtStyleShadow = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtStyleShadow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.txtStyleStroke;
        TextView txtStyleStroke = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtStyleStroke == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // No cast is applied to this lookup, so only absence can make it fail.
        id = R.id.viewShadow;
        View viewShadow = ViewBindings.findChildViewById(view, id);
        if (viewShadow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.viewStroke;
        View viewStroke = ViewBindings.findChildViewById(view, id);
        if (viewStroke == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // This line is reached only when all nineteen lookups have succeeded; a root that is not a
        // LinearLayout throws ClassCastException at this cast.
        return new TextStyleBinding((LinearLayout) view, gravityCenter, gravityLeft, gravityRight, ivShadowDown, ivShadowUp, ivStrokeDown, ivStrokeUp, rvStyleRandom, styleBold, styleDefault, styleItalic, styleNormal, styleRandom, styleStrike, styleUnderline, txtStyleShadow, txtStyleStroke, viewShadow, viewStroke);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // After bind, this is the very view that was passed to it.
        return llEditorStyle;
    }
}
