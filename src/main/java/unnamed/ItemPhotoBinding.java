/*
 * Holds the views of one photo list item: a rounded thumbnail and two text views inside a
 * ConstraintLayout root. inflate builds the layout and looks up each child in turn. It constructs
 * the binding only when all three are found and otherwise throws with the missing view's name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import videoeditor.musicvideomaker.mvedit.R;

public final class ItemPhotoBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView countView;

   @NonNull
   public final TextView indexView;

   @NonNull
   public final RoundedImageView thumbView;

   public ItemPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView thumbView, @NonNull TextView countView, @NonNull TextView indexView) {
      this.rootView = rootView;
      this.thumbView = thumbView;
      this.countView = countView;
      this.indexView = indexView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // With attachToRoot false, parent only supplies layout parameters and the returned view is
      // not added to it.
      View rootView = inflater.inflate(R.layout.item_photo, parent, false);
      // id always holds the view being looked up, so the exception names the first one missing.
      // For example, if tvCount is absent, id is R.id.tvCount when the throw is reached.
      int id = R.id.ivThumb;
      RoundedImageView thumbView = ViewBindings.findChildViewById(rootView, R.id.ivThumb);
      if (thumbView != null) {
         id = R.id.tvCount;
         TextView countView = ViewBindings.findChildViewById(rootView, R.id.tvCount);
         if (countView != null) {
            id = R.id.tvIndex;
            TextView indexView = ViewBindings.findChildViewById(rootView, R.id.tvIndex);
            if (indexView != null) {
               // The cast requires the root of item_photo to be a ConstraintLayout.
               return new ItemPhotoBinding((ConstraintLayout)rootView, thumbView, countView, indexView);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
