/*
 * Base for a drawable placed by a Matrix. Subclasses supply the drawable, its width and height,
 * and the drawing. This class owns the matrix, the two flip flags and reusable float arrays. From
 * these it derives the unmapped centre, the rotation angle, and the four corner coordinates with
 * any flips applied.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageTransformer {

    public boolean flipHorizontal;
    public boolean flipVertical;

    public final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, reused by getRotation and overwritten on every call.
     */
    public final float[] matrixValues = new float[9];
    /**
     * The eight-element arrays hold four (x, y) corner pairs.
     */
    public final float[] cornerPoints = new float[8];
    public final float[] mappedCorners = new float[8];
    public final float[] centerPoint = new float[2];
    public final RectF bounds = new RectF();
    public final float[] cornerBuffer = new float[8];

    public abstract void draw(@NonNull Canvas canvas);

    @NonNull
    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * The centre is in local, unmapped coordinates and ignores the matrix; for example, a 100x50
     * drawable gives (50, 25).
     */
    public final void getCenter(@NonNull PointF out) {
        out.set(getWidth() * 1.0f / 2.0f, getHeight() * 1.0f / 2.0f);
    }

    public void onReset() {
    }

    public final void setMatrix(@Nullable Matrix matrix) {
        // Copies the values into the owned matrix; Matrix.set with null resets it to identity.
        this.matrix.set(matrix);
    }

    public final float getRotation() {
        matrix.getValues(matrixValues);
        // For a rotation by θ, MSCALE_X is cos θ and MSKEW_X is −sin θ, so atan2 yields −θ and the
        // negation restores θ, from −180 to 180 degrees. Example: 90 degrees gives skew −1 and
        // scale 0, atan2 gives −90, and the result is 90.
        double rotation = Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]);
        return (float) -Math.toDegrees(rotation);
    }

    /**
     * Writes top-left, top-right, bottom-left and bottom-right as (x, y) pairs, so the array needs
     * at least 8 entries. Each flip swaps the x or y values; for example, a horizontal flip at
     * width 100 makes the first pair (100, 0).
     */
    public final void fillCorners(@NonNull float[] corners) {
        if (!this.flipHorizontal) {
            if (!this.flipVertical) {
                corners[0] = 0.0f;
                corners[1] = 0.0f;
                corners[2] = getWidth();
                corners[3] = 0.0f;
                corners[4] = 0.0f;
                corners[5] = getHeight();
                corners[6] = getWidth();
                corners[7] = getHeight();
                return;
            }
            corners[0] = 0.0f;
            corners[1] = getHeight();
            corners[2] = getWidth();
            corners[3] = getHeight();
            corners[4] = 0.0f;
            corners[5] = 0.0f;
            corners[6] = getWidth();
            corners[7] = 0.0f;
            return;
        } else if (!this.flipVertical) {
            corners[0] = getWidth();
            corners[1] = 0.0f;
            corners[2] = 0.0f;
            corners[3] = 0.0f;
            corners[4] = getWidth();
            corners[5] = getHeight();
            corners[6] = 0.0f;
            corners[7] = getHeight();
            return;
        } else {
            corners[0] = getWidth();
            corners[1] = getHeight();
            corners[2] = 0.0f;
            corners[3] = getHeight();
            corners[4] = getWidth();
            corners[5] = 0.0f;
            corners[6] = 0.0f;
            corners[7] = 0.0f;
        }
    }
}
