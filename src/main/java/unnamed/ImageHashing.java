/*
 * Builds a 256-entry CRC-64 lookup table once, when the class loads, and offers a check that a
 * bitmap can be read.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

public final class ImageHashing {

    /**
     * CRC64 lookup table.
     */
    public static final long[] crcTable = new long[256];

    static {
        if (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug")) {
            // the build type check has no effect
        }
        // Each entry starts as its index i and is shifted right one bit eight times. The constant
        // is XORed in whenever the bit shifted out is 1, which is the bit-reversed, table-driven
        // form of a CRC.
        CRC64HASH: {
            for (int i = 0; i < crcTable.length; i++) {
                long l = i;
                for (int j = 0; j < 8; j++) {
                    l = ((l & 1) != 0 ? -7661587058870466123L : 0) ^ (l >>> 1);
                }
                crcTable[i] = l;
            }
        }
    }

    /**
     * A recycled bitmap or one with a zero dimension has no pixels to read, so such bitmaps report
     * false.
     */
    public static boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && (bitmap.getWidth() > 0 && bitmap.getHeight() > 0);
    }

}
