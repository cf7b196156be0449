// Stand-in for a device piece the Robolectric host leaves out: the SurfaceTexture a TextureView gets from the
// hardware renderer. On a device the view makes it on its first hardware-drawn frame and then tells its
// SurfaceTextureListener; the host draws no hardware frames, so here the view gets a plain SurfaceTexture as
// soon as it is attached with a size, and the listener hears the same calls (available, size changed; the
// framework's own detach code reports destroyed).
package host;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.ReflectionHelpers;

/** A TextureView with a surface once it is attached and laid out, as on a device. */
@Implements(TextureView.class)
public class ShadowSurfaceTextureView extends ShadowTextureView {
    @RealObject
    private TextureView view;

    @Implementation
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        SurfaceTexture surface = view.getSurfaceTexture();
        TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        if (surface == null) {
            if (w <= 0 || h <= 0 || !view.isAttachedToWindow()) {
                return;
            }
            surface = new SurfaceTexture(false);
            surface.setDefaultBufferSize(w, h);
            ReflectionHelpers.setField(view, "mSurface", surface);
            if (listener != null) {
                listener.onSurfaceTextureAvailable(surface, w, h);
            }
        } else {
            surface.setDefaultBufferSize(w, h);
            if (listener != null) {
                listener.onSurfaceTextureSizeChanged(surface, w, h);
            }
        }
    }
}
