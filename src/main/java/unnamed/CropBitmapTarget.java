package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import videoeditor.musicvideomaker.mvedit.editphoto.CropMVActivity;

/**
 * Receives the photo for the crop screen and shows it with the rotation and flips the photo
 * editor sent (extras degree, isFlipH, isFlipV), applied in the editor's order: flips first, then
 * the rotation.
 */
public final class CropBitmapTarget extends CustomTarget<Bitmap> {
    public final CropMVActivity activity;

    public CropBitmapTarget(CropMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Intent intent = activity.getIntent();
        int degree = intent.getIntExtra("degree", 0);
        boolean flipH = intent.getBooleanExtra("isFlipH", false);
        boolean flipV = intent.getBooleanExtra("isFlipV", false);
        Bitmap bitmap = resource;
        if (degree != 0 || flipH || flipV) {
            Matrix matrix = new Matrix();
            if (flipH) {
                matrix.postScale(-1, 1);
            }
            if (flipV) {
                matrix.postScale(1, -1);
            }
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
        }
        ((CropBinding) activity.binding).cropPhotoView.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
