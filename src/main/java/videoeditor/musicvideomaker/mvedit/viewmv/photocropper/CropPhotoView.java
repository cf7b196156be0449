package videoeditor.musicvideomaker.mvedit.viewmv.photocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.CropImageAnimation;

/**
 * The crop screen's view: the photo fitted into the view and the crop window over it. The window
 * moves animated (CropImageAnimation) when a fixed ratio is chosen. getCroppedImageAsync crops
 * the photo to the window off the main thread (an oval shape leaves the outside transparent) and
 * reports the result on the main thread.
 */
public class CropPhotoView extends FrameLayout {
    public interface CropCompleteListener {
        void onCropImageComplete(CropPhotoView view, CropResult result);
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropPhotoView view, Uri uri, Exception error);
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }

    /**
     * The cropped bitmap and the crop rectangle in the photo's pixels.
     */
    public static final class CropResult {
        public final Bitmap bitmap;
        public final Rect cropRect;
        public final CropShape shape;

        public CropResult(Bitmap bitmap, Rect cropRect, CropShape shape) {
            this.bitmap = bitmap;
            this.cropRect = cropRect;
            this.shape = shape;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Rect getCropRect() {
            return cropRect;
        }
    }

    public final ImageView imageView;
    public final CropOverlayView cropOverlayView;
    public final Matrix imageMatrix = new Matrix();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Bitmap bitmap;
    public CropCompleteListener cropCompleteListener;
    public OnSetImageUriCompleteListener setImageUriCompleteListener;
    public CropImageAnimation animation;
    public boolean imageLaidOut;

    public CropPhotoView(Context context) {
        this(context, null);
    }

    public CropPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        cropOverlayView = new CropOverlayView(context, null);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCropImageCompleteListener(CropCompleteListener listener) {
        this.cropCompleteListener = listener;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.setImageUriCompleteListener = listener;
    }

    public void setFixedAspectRatio(boolean fixed) {
        cropOverlayView.setFixedAspectRatio(fixed);
    }

    public void setCropShape(CropShape shape) {
        cropOverlayView.setCropShape(shape);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.clearAnimation();
        imageView.setImageBitmap(bitmap);
        imageLaidOut = false;
        if (getWidth() > 0 && getHeight() > 0) {
            layoutImage(getWidth(), getHeight());
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap != null && (changed || !imageLaidOut)) {
            layoutImage(right - left, bottom - top);
        }
    }

    /**
     * Fits the photo into the view, centred, and starts the window on the whole photo (or the
     * largest window of the fixed ratio).
     */
    public void layoutImage(int width, int height) {
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        imageView.setImageMatrix(imageMatrix);
        cropOverlayView.setCorners(mappedCorners(), width, height);
        cropOverlayView.resetCropWindow();
        imageLaidOut = true;
    }

    public float[] mappedCorners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] corners = new float[]{0, 0, w, 0, 0, h, w, h};
        imageMatrix.mapPoints(corners);
        return corners;
    }

    /**
     * Moves the crop window from one rectangle to another over CropImageAnimation's 300 ms; the
     * photo and its corners stay where they are.
     */
    public void animateCropWindow(RectF from, RectF to) {
        if (bitmap == null || getWidth() == 0) {
            cropOverlayView.setCropWindowRect(to);
            return;
        }
        CropImageAnimation anim = new CropImageAnimation(imageView, cropOverlayView);
        anim.startRect.set(from);
        anim.endRect.set(to);
        float[] corners = mappedCorners();
        System.arraycopy(corners, 0, anim.startCorners, 0, 8);
        System.arraycopy(corners, 0, anim.endCorners, 0, 8);
        imageMatrix.getValues(anim.startMatrix);
        imageMatrix.getValues(anim.endMatrix);
        animation = anim;
        imageView.startAnimation(anim);
    }

    /**
     * A window still animating is put at its end position.
     */
    public void finishAnimation() {
        if (animation != null && !animation.hasEnded()) {
            imageView.clearAnimation();
            cropOverlayView.setCropWindowRect(animation.endRect);
        }
        animation = null;
    }

    /**
     * Crops the photo to the window, as it will be once a running animation has ended.
     */
    public void getCroppedImageAsync() {
        if (bitmap == null) {
            return;
        }
        finishAnimation();
        final Rect cropRect = getCropRect();
        final CropShape shape = cropOverlayView.cropShape;
        final Bitmap source = bitmap;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap cropped = crop(source, cropRect, shape);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cropCompleteListener != null) {
                            cropCompleteListener.onCropImageComplete(CropPhotoView.this, new CropResult(cropped, cropRect, shape));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The crop window in the photo's pixels, kept inside the photo, at least 1 px and, with a
     * fixed ratio, of that ratio.
     */
    public Rect getCropRect() {
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF window = new RectF(cropOverlayView.cropWindowRect);
        if (window.isEmpty()) {
            window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            inverse.mapRect(window);
        }
        int left = Math.max(0, Math.round(window.left));
        int top = Math.max(0, Math.round(window.top));
        int right = Math.min(bitmap.getWidth(), Math.round(window.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(window.bottom));
        right = Math.max(right, Math.min(bitmap.getWidth(), left + 1));
        bottom = Math.max(bottom, Math.min(bitmap.getHeight(), top + 1));
        if (cropOverlayView.fixedAspectRatio) {
            // The window's ratio holds in view pixels; rounding is evened out in the photo's.
            float ratio = cropOverlayView.aspectRatioX / (float) cropOverlayView.aspectRatioY;
            int height = Math.max(1, Math.round((right - left) / ratio));
            if (top + height > bitmap.getHeight()) {
                height = bitmap.getHeight() - top;
                right = left + Math.max(1, Math.round(height * ratio));
            }
            bottom = top + height;
        }
        return new Rect(left, top, right, bottom);
    }

    public static Bitmap crop(Bitmap source, Rect rect, CropShape shape) {
        Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
        if (shape != CropShape.OVAL) {
            return cropped;
        }
        Bitmap oval = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, rect.width(), rect.height()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return oval;
    }
}
