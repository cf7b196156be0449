/*
 * Declares, with no behaviour of its own, what an editor's drawing side must offer: start, resume,
 * pause and stop hooks, sizing, offset and crop settings, a whole-view transform, and adding,
 * moving, drawing, fading, replacing and clearing BitmapTexture layers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface EditorCallback {
    void applyTransform(float scaleFactor, float rotationAngle, float deltaX, float deltaY, ZoomState zoomState);

    /**
     * The implementer decides by its own rule whether it accepts the given RawTextureBase.
     */
    boolean canHandle(RawTextureBase rawTextureBase);

    void clearLayers();

    void drawLayer(BitmapTexture bitmapTexture, int frameIndex, int w, Bitmap bitmap, int bitmapWidth, int bitmapHeight);

    void drawBitmap(RectF sourceRect, RectF mappedRect, BitmapTexture bitmapTexture);

    void moveLayer(BitmapTexture bitmapTexture, int from, int to);

    void onLayerAdded(BitmapTexture bitmapTexture);

    void onPause();

    void onResume();

    void onSizeChanged(FrameBuffer frameBuffer, int width, int height);

    void onStart();

    void onStop();

    void refresh();

    void setCropRect(float x, float y, float w, float h, int mode);

    void setLayerBitmap(BitmapTexture texture, Bitmap bitmap);

    void setOffset(float offsetX, float offsetY);

    void setScale(float opacity);

    void setSize(int width, int height);

    void drawFadedBitmap(BitmapTexture bitmapTexture, int frameIndex, float fadeOut, RectF src, RectF dst);
}
