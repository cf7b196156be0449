/*
 * An Android view animation that moves a crop overlay and an ImageView's image matrix together
 * from a start state to an end state, over 300 ms with ease-in and ease-out. The start and end
 * rects, corner arrays and matrix arrays are never written here, so they must be filled before the
 * animation starts. On each step applyTransformation blends every value by interpolatedTime,
 * pushes the results into the overlay and the image view, and invalidates both. The animation is
 * its own listener and detaches itself from the image view when it ends.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import videoeditor.musicvideomaker.mvedit.viewmv.photocropper.CropOverlayView;

public final class CropImageAnimation extends Animation implements Animation.AnimationListener {
    /**
     * Sized to match currentCorners, whose length bounds the corner loop in applyTransformation.
     */
    public final float[] startCorners = new float[8];
    public final float[] endCorners = new float[8];
    public final RectF startRect = new RectF();
    public final RectF endRect = new RectF();
    /**
     * Nine values each, the layout that Matrix.setValues expects.
     */
    public final float[] startMatrix = new float[9];
    public final float[] endMatrix = new float[9];

    public final ImageView imageView;
    public final CropOverlayView cropOverlay;

    public CropImageAnimation(ImageView imageView, CropOverlayView cropOverlay) {
        this.imageView = imageView;
        this.cropOverlay = cropOverlay;

        // Fill-after keeps the last applied step in effect once the 300 ms run finishes.
        setDuration(300);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    /**
     * Scratch buffers reused on every step, so applyTransformation allocates nothing while the
     * animation runs.
     */
    public final RectF currentRect = new RectF();
    public final float[] currentCorners = new float[8];
    public final float[] currentMatrix = new float[9];

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Each edge of the crop rect is computed by AnimationMath.interpolate from its start value,
        // its end value and interpolatedTime.
        currentRect.left = AnimationMath.interpolate(
            endRect.left,
            startRect.left,
            interpolatedTime,
            startRect.left
        );

        currentRect.top = AnimationMath.interpolate(
            endRect.top,
            startRect.top,
            interpolatedTime,
            startRect.top
        );

        currentRect.right = AnimationMath.interpolate(
            endRect.right,
            startRect.right,
            interpolatedTime,
            startRect.right
        );

        currentRect.bottom = AnimationMath.interpolate(
            endRect.bottom,
            startRect.bottom,
            interpolatedTime,
            startRect.bottom
        );

        cropOverlay.setCropWindowRect(currentRect);

        for (int i = 0; i < currentCorners.length; i++) {
            currentCorners[i] = AnimationMath.interpolate(
                endCorners[i],
                startCorners[i],
                interpolatedTime,
                startCorners[i]
            );
        }

        // The corners are passed along with the image view's current size in pixels.
        cropOverlay.setCorners(currentCorners, imageView.getWidth(), imageView.getHeight());

        for (int i = 0; i < currentMatrix.length; i++) {
            currentMatrix[i] = AnimationMath.interpolate(
                endMatrix[i],
                startMatrix[i],
                interpolatedTime,
                startMatrix[i]
            );
        }

        // The view's own matrix is fetched and overwritten, then set back with setImageMatrix so
        // the view applies the change.
        Matrix imageMatrix = imageView.getImageMatrix();
        imageMatrix.setValues(currentMatrix);
        imageView.setImageMatrix(imageMatrix);
        imageView.invalidate();

        cropOverlay.invalidate();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removes this animation from the image view once it ends. The overlay and the matrix
        // already hold the final values at that point.
        imageView.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
