package unnamed;

import android.opengl.GLES20;
import android.util.Log;

/**
 * OpenGL helpers: checkGlError logs every pending GL error.
 */
public final class GlUtils {
    private GlUtils() {
    }

    public static void checkGlError() {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e("GlUtils", "glError 0x" + Integer.toHexString(error));
        }
    }
}
