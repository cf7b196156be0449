package unnamed;

import android.graphics.RectF;
import android.opengl.GLES20;

/**
 * A GL texture of a canvas. textureId is -1 until the texture exists on the GL thread; width and
 * height are its size in pixels.
 */
public abstract class RawTextureBase implements OpaqueCheck {
    public int textureId = -1;
    public int width;
    public int height;

    /**
     * True once the texture is on the GPU.
     */
    public boolean isLoaded() {
        return textureId != -1;
    }

    /**
     * True while the texture can be drawn, uploading it first if needed.
     */
    public boolean isValid() {
        return isContentValid();
    }

    /**
     * True while the texture's pixels are still there.
     */
    public boolean isContentValid() {
        return isLoaded();
    }

    /**
     * Makes the texture ready to draw on canvas; false when it cannot be.
     */
    public boolean onBind(GlCanvas canvas) {
        return isLoaded();
    }

    /**
     * Puts the texture on the GPU of canvas's GL thread.
     */
    public void upload(GlCanvas canvas) {
        onBind(canvas);
    }

    /**
     * Draws the whole texture over the canvas.
     */
    public void draw(GlCanvas canvas) {
        if (onBind(canvas)) {
            canvas.drawTexture(this, new RectF(0, 0, width, height), new RectF(0, 0, canvas.width, canvas.height), 1f);
        }
    }

    /**
     * Frees the GPU texture; it can be uploaded again.
     */
    public void recycle() {
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
    }

    /**
     * Frees the GPU texture for good.
     */
    public void release() {
        recycle();
    }

    @Override
    public boolean isOpaque() {
        return true;
    }
}
