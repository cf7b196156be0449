/*
 * Holds a LinearLayout root and the StylesTextView inside it as a ViewBinding. getRoot returns the
 * LinearLayout, and both fields are fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import videoeditor.musicvideomaker.mvedit.editphoto.text.style.styles.StylesTextView;

public final class StylesTextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StylesTextView stylesTextView;

  public StylesTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull StylesTextView stylesTextView) {
    this.rootView = rootView;
    this.stylesTextView = stylesTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
