// Stand-in for a device piece the Robolectric host leaves out: EGLExt.eglPresentationTimeANDROID, which on a device
// stamps the next frame swapped on a surface with its presentation time (the encoder's sample time). The host
// answers false and keeps nothing; here the time is kept for ShadowEgl14's next swap on that surface.
package host;

import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** eglPresentationTimeANDROID that stamps the surface's next swapped frame. */
@Implements(EGLExt.class)
public class ShadowEglExt {
    @Implementation
    protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long timeNs) {
        ShadowEgl14.stamp(surface, timeNs);
        return true;
    }
}
