/*
 * Holds one offscreen render target. create makes an RGBA texture of the given size and a
 * framebuffer whose colour attachment is that texture; destroy deletes both and zeroes their ids.
 * GpuFilterBase.draw renders into frameBufferId and reads an input's textureId, and
 * GlCanvas.drawFrameBuffer draws textureId.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * An offscreen GL framebuffer with an RGBA colour texture of width x height. Create and destroy
 * it on the GL thread.
 */
public final class FrameBuffer {
    public int frameBufferId;
    public int textureId;
    public int width;
    public int height;
    public int texWidth;
    public int texHeight;

    public final void create(int width, int height) {
        this.width = width;
        this.height = height;
        this.texWidth = width;
        this.texHeight = height;
        // One array serves both glGen calls, each read right after it.
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // A null pixel pointer allocates storage without filling it, so the contents are undefined
        // until something renders into it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Linear filtering without mipmaps and edge clamping let sizes that are not powers of two
        // work under GLES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        // Unbinding both restores the default target, so later draws do not land in this buffer.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public final void destroy() {
        // A zero id means nothing to delete, so destroy twice, or before create, deletes nothing.
        if (frameBufferId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
            frameBufferId = 0;
        }
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
