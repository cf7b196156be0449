/*
 * Three static helpers that each apply one setting to an ImageDecoder: the default memory-size
 * policy, the hardware allocator, or the software allocator.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class ImageDecoderUtils {
    /**
     * Policy 1 is ImageDecoder.MEMORY_POLICY_DEFAULT.
     */
    public static void useDefaultMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);
    }

    public static void useHardwareAllocator(ImageDecoder decoder) {
        // Hardware bitmaps are immutable and cannot be drawn into with a software Canvas; the
        // software allocator gives an ordinary memory-backed bitmap.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
