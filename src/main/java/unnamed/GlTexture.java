package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * A texture whose pixels come from a bitmap. It is uploaded on the GL thread the first time it is
 * bound and can be uploaded again after recycle, until release.
 */
public abstract class GlTexture extends RawTextureBase {
    public boolean freed;

    /**
     * The pixels to upload; null when there are none.
     */
    public abstract Bitmap getBitmap();

    @Override
    public boolean isValid() {
        Bitmap bitmap = getBitmap();
        return !freed && bitmap != null && !bitmap.isRecycled();
    }

    @Override
    public boolean onBind(GlCanvas canvas) {
        if (!isLoaded()) {
            upload(canvas);
        }
        return isLoaded();
    }

    @Override
    public void upload(GlCanvas canvas) {
        if (!isValid()) {
            return;
        }
        Bitmap bitmap = getBitmap();
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        if (ids[0] == 0) {
            return;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        textureId = ids[0];
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    @Override
    public void release() {
        freed = true;
        super.release();
    }

    @Override
    public boolean isOpaque() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.hasAlpha();
    }
}
