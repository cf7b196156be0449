/*
 * Holds the views of a layout rooted in a ConstraintLayout: a plain ImageView, a RoundedImageView
 * from the makeramen library and a title TextView. It is exposed as a ViewBinding whose getRoot
 * returns the ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView titleText;

  /**
   * Each reference is stored as passed, with no view lookup or null check here.
   */
  public RoundedImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RoundedImageView roundedImageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.roundedImageView = roundedImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
