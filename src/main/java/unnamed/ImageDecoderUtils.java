package unnamed;

import android.graphics.ImageDecoder;

public final class ImageDecoderUtils {
    public static void useDefaultMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(0);
    }

    /**
     * Allocator 3 is ImageDecoder.ALLOCATOR_HARDWARE.
     */
    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(3);
    }

    /**
     * Allocator 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
     */
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(1);
    }
}
