/*
 * Keeps the three views of the add-text screen (back, done and the text field) together with their
 * LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_photo_text_add; EditTextMVActivity looks the views up and builds it.
 */
public final class ActivityEditTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView btnBackAddText;
    @NonNull
    public final ImageView btnDoneAddText;
    @NonNull
    public final EditText edAddText;

    /**
     * Only stores the arguments, so the caller must have found every view already; nothing is
     * checked for null here.
     */
    public ActivityEditTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackAddText,
            @NonNull ImageView btnDoneAddText, @NonNull EditText edAddText) {
        this.rootView = rootView;
        this.btnBackAddText = btnBackAddText;
        this.btnDoneAddText = btnDoneAddText;
        this.edAddText = edAddText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
