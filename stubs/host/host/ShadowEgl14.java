// Stand-in for a device piece the Robolectric host leaves out: EGL14 window surfaces that lead somewhere. The host's
// EGL14 hands out a display, a config, contexts (EGL_CONTEXT_CLIENT_VERSION 2 or 3) and surfaces that are all one
// handle, and its eglSwapBuffers goes nowhere. Here each window surface is its own handle and remembers its window
// (a Surface or SurfaceTexture); eglSwapBuffers on a surface whose window is an encoder's input surface hands the
// frame to that encoder (ShadowEncoderCodec), stamped with the time eglPresentationTimeANDROID set (ShadowEglExt),
// as a device's EGL queues the frame into the encoder. Nothing is drawn: the host's GLES20 renders nothing.
package host;

import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** EGL14 whose window surfaces pass swapped frames to the window (an encoder's input surface). */
@Implements(android.opengl.EGL14.class)
public class ShadowEgl14 extends ShadowEGL14 {
    private static final Map<EGLSurface, Object> WINDOWS = new HashMap<>();
    private static final Map<EGLSurface, Long> STAMPS = new HashMap<>();
    private static long nextHandle = 1000;

    @Implementation
    protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window,
            int[] attributes, int offset) {
        synchronized (WINDOWS) {
            EGLSurface surface = ReflectionHelpers.callConstructor(EGLSurface.class,
                    ReflectionHelpers.ClassParameter.from(long.class, nextHandle++));
            WINDOWS.put(surface, window);
            return surface;
        }
    }

    @Implementation
    protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        Object window;
        Long stamp;
        synchronized (WINDOWS) {
            window = WINDOWS.get(surface);
            stamp = STAMPS.remove(surface);
        }
        if (window != null) {
            ShadowEncoderCodec.frameDrawn(window, stamp == null ? System.nanoTime() : stamp);
        }
        return true;
    }

    @Implementation
    protected static boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        synchronized (WINDOWS) {
            WINDOWS.remove(surface);
            STAMPS.remove(surface);
        }
        return true;
    }

    /** The presentation time of the next frame swapped on surface (eglPresentationTimeANDROID). */
    static void stamp(EGLSurface surface, long timeNs) {
        synchronized (WINDOWS) {
            STAMPS.put(surface, timeNs);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (WINDOWS) {
            WINDOWS.clear();
            STAMPS.clear();
        }
    }
}
