/*
 * Two bitmap composers for fitting a photo into a frame. blurBackground blurs a background bitmap
 * with HokoBlur and draws the source centred on it, fitted to the given width, or to the height
 * when a width fit would spill over. scaleToFill scales the source to cover the target size and
 * crops the overflow evenly on both sides. Failures are caught: the first returns null, the second
 * the source unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.hoko.blur.HokoBlur;

import videoeditor.musicvideomaker.mvedit.Application;

public final class BitmapEffects {

    public static Bitmap blurBackground(Bitmap source, Bitmap bgBitMap, int width, int height) {
        Bitmap blurBitmap;

        try {
            LogUtils.e("bgBitMap: " + bgBitMap.getWidth() + " == " + bgBitMap.getHeight());

            // The blurred result becomes the drawing surface, so its size, taken from bgBitMap
            // rather than from width and height, bounds what is visible.
            blurBitmap = HokoBlur.with(Application.instance)
                    .radius(25)
                    .sampleFactor(5f)
                    .forceCopy(false)
                    .needUpscale(true)
                    .processor()
                    .blur(bgBitMap);

            LogUtils.e("blurBitmap: " + blurBitmap.getWidth() + " == " + blurBitmap.getHeight());
            // Draw onto the blurred background
            Canvas canvas = new Canvas(blurBitmap);

            // Create a paint object for drawing the overlay
            Paint paint = new Paint();

            float scaleX = width / (float) source.getWidth();
            float scaleY = height / (float) source.getHeight();
            LogUtils.e("blurBitmap.getWidth(): " + blurBitmap.getWidth() + " === blurBitmap.getHeight(): " + blurBitmap.getHeight());
            float scale = scaleX;
            float dx = 0;
            // Vertical margin of a width fit, measured against the blurred bitmap's height; for
            // width 1080 and a 540x960 source the scale is 2 and the scaled height is 1920, so a
            // 1080x1350 background gives dy -285 and the height fit is used instead (height 1350:
            // scale 1.406, dx about 160).
            float dy = (blurBitmap.getHeight() - (source.getHeight() * scaleX)) / 2;
            if (dy < 0) {
                // Too tall when fitted by width: fit by height instead
                scale = scaleY;
                dx = (width - (source.getWidth() * scaleY)) / 2;
                dy = 0;
            }

            Matrix matrix = new Matrix();
            matrix.postTranslate(dx, dy); // Translate to fit in the center
            // preScale puts the scale before the translation, so the source is scaled first and
            // then shifted by dx and dy in output pixels.
            matrix.preScale(scale, scale); // Scale to fit
            canvas.drawBitmap(source, matrix, paint);  // Draw the source bitmap onto the blur bitmap
            return blurBitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.e(ex.getMessage());
            return null;
        }
    }


    public static Bitmap scaleToFill(Bitmap source, int newWidth, int newHeight) {
        try {
            int sourceWidth = source.getWidth();
            int sourceHeight = source.getHeight();
            Log.d("bitmap123_sourceWidth", String.valueOf(sourceWidth));
            Log.d("bitmap123_sourceHeight", String.valueOf(sourceHeight));
            Log.d("bitmap123_newWidth", String.valueOf(newWidth));
            Log.d("bitmap123_newHeight", String.valueOf(newHeight));
            // An equal size returns the very same source object, so the caller may get its own
            // bitmap back rather than a copy.
            if (sourceWidth == newWidth && sourceHeight == newHeight) {
                return source;
            }

            // Compute the scaling factors
            float scaleX = (float) newWidth / sourceWidth;
            float scaleY = (float) newHeight / sourceHeight;
            // The larger factor covers the target on both axes; for 1000x500 into 500x500 the
            // factors are 0.5 and 1, the scale is 1, and left is -250, so 250 px are cut from each
            // side.
            float scale = Math.max(scaleX, scaleY);

            // Compute the new dimensions
            float scaledWidth = scale * sourceWidth;
            float scaledHeight = scale * sourceHeight;
            float left = (newWidth - scaledWidth) / 2;
            float top = (newHeight - scaledHeight) / 2;

            RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

            // A fresh bitmap in the source's config; the parts of targetRect that fall outside it
            // at negative offsets are clipped by the canvas.
            Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
            Canvas canvas = new Canvas(dest);
            canvas.drawBitmap(source, null, targetRect, null);

            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        }
    }

}
