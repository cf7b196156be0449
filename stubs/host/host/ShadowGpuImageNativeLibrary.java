// Stand-in for a device piece the Robolectric host leaves out: GPUImage's native library (libyuv-decoder.so,
// shipped for Android's processors only), whose adjustBitmap reads the rendered frame (glReadPixels) into the
// result bitmap. The host cannot load the library, and its GL renders nothing, so here loading is skipped and
// the frame read back leaves the bitmap as it is (blank, at the photo's size).
package host;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** GPUImage's native calls without the native library. */
@Implements(GPUImageNativeLibrary.class)
public class ShadowGpuImageNativeLibrary {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void adjustBitmap(Bitmap bitmap) {
    }
}
