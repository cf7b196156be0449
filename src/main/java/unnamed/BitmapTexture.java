/*
 * A GlTexture that carries a Bitmap and a released flag. Once release has run, draw does nothing,
 * and release deletes the GL texture when this object owns it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

public final class BitmapTexture extends GlTexture {
    public final Bitmap bitmap;
    public boolean released;
    public final boolean ownsTexture;

    public BitmapTexture(final Bitmap bitmap) {
        this.ownsTexture = true;
        this.bitmap = bitmap;
        this.released = false;
    }

    @Override
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public final void draw(final GlCanvas glCanvas) {
        if (this.released) {
            return;
        }
        super.draw(glCanvas);
    }

    @Override
    public final void release() {
        this.released = true;
        // Deletion runs only when an id is assigned (not -1) and GL still reports it as a texture.
        // The id is then reset to -1, so a second release skips the delete.
        if (this.ownsTexture && this.textureId != -1 && GLES20.glIsTexture(this.textureId)) {
            GLES20.glDeleteTextures(1, new int[] { this.textureId }, 0);
            this.textureId = -1;
        }
        super.release();
    }
}
