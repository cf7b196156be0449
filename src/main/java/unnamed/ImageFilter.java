package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * A filter that reads a second image, lut, beside the frame: the shaders name it
 * "inputImageTexture2" (texture unit 1) and its coordinates "inputTextureCoordinate2". Without a
 * lut the second texture stays unbound.
 */
public class ImageFilter extends GpuFilterBase {
    public Bitmap lut;
    public int lutTextureId = -1;
    public int attribTextureCoordinate2;
    public int uniformTexture2;

    public ImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        attribTextureCoordinate2 = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate2");
        uniformTexture2 = GLES20.glGetUniformLocation(programId, "inputImageTexture2");
        // A new context has none of the old textures.
        lutTextureId = -1;
    }

    @Override
    public void onDrawFrame(float progress) {
        if (attribTextureCoordinate2 >= 0) {
            GLES20.glVertexAttribPointer(attribTextureCoordinate2, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
            GLES20.glEnableVertexAttribArray(attribTextureCoordinate2);
        }
        if (lut == null || lut.isRecycled()) {
            return;
        }
        if (lutTextureId == -1) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            lutTextureId = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTextureId);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, lut, 0);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTextureId);
        GLES20.glUniform1i(uniformTexture2, 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void onDrawn() {
        if (attribTextureCoordinate2 >= 0) {
            GLES20.glDisableVertexAttribArray(attribTextureCoordinate2);
        }
    }

    @Override
    public void release() {
        if (lutTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{lutTextureId}, 0);
            lutTextureId = -1;
        }
        super.release();
    }
}
