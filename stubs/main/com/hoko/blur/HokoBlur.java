// Stand-in for com.hoko.blur.HokoBlur (library com.hoko:hoko-blur, not served by the registries this build
// uses): the builder chain the app calls, blurring in plain Java (three box-blur passes per axis, which
// approximate a Gaussian) on a bitmap scaled down by the sample factor.
package com.hoko.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Entry point: HokoBlur.with(context).radius(r).sampleFactor(f).forceCopy(b).needUpscale(b)
 * .processor().blur(bitmap).
 */
public final class HokoBlur {

    private HokoBlur() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    /**
     * Collects the blur settings.
     */
    public static final class Builder {

        private int radius = 5;
        private float sampleFactor = 5.0f;
        private boolean forceCopy;
        private boolean needUpscale = true;

        Builder() {
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder sampleFactor(float sampleFactor) {
            this.sampleFactor = sampleFactor;
            return this;
        }

        /**
         * The stand-in never changes its input, so the output is always a new bitmap.
         */
        public Builder forceCopy(boolean forceCopy) {
            this.forceCopy = forceCopy;
            return this;
        }

        public Builder needUpscale(boolean needUpscale) {
            this.needUpscale = needUpscale;
            return this;
        }

        public BlurProcessor processor() {
            return new BlurProcessor(radius, sampleFactor, needUpscale);
        }
    }

    /**
     * Blurs bitmaps with fixed settings.
     */
    public static final class BlurProcessor {

        private static final int PASSES = 3;

        private final int radius;
        private final float sampleFactor;
        private final boolean needUpscale;

        BlurProcessor(int radius, float sampleFactor, boolean needUpscale) {
            this.radius = radius;
            this.sampleFactor = sampleFactor;
            this.needUpscale = needUpscale;
        }

        /**
         * Returns a new mutable ARGB_8888 bitmap: the input scaled down by the sample factor and
         * blurred, then scaled back to the input size when upscaling is on.
         */
        public Bitmap blur(Bitmap bitmap) {
            final float factor = Math.max(1.0f, sampleFactor);
            final int width = Math.max(1, Math.round(bitmap.getWidth() / factor));
            final int height = Math.max(1, Math.round(bitmap.getHeight() / factor));
            final Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);

            final int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            // Three passes of a box of half the radius give about the spread of the stack blur.
            final int boxRadius = Math.max(1, radius / 2);
            for (int pass = 0; pass < PASSES; pass++) {
                boxBlur(pixels, width, height, boxRadius, true);
                boxBlur(pixels, width, height, boxRadius, false);
            }
            final Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            blurred.setPixels(pixels, 0, width, 0, 0, width, height);
            if (small != bitmap) {
                small.recycle();
            }
            if (!needUpscale || (width == bitmap.getWidth() && height == bitmap.getHeight())) {
                return blurred;
            }
            final Bitmap upscaled = Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), true);
            final Bitmap result = upscaled.isMutable() ? upscaled : upscaled.copy(Bitmap.Config.ARGB_8888, true);
            if (result != upscaled) {
                upscaled.recycle();
            }
            blurred.recycle();
            return result;
        }

        /**
         * One box-blur pass along rows (horizontal) or columns, in place. Samples beyond the edge
         * repeat the edge pixel.
         */
        private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
            final int lines = horizontal ? height : width;
            final int length = horizontal ? width : height;
            final int step = horizontal ? 1 : width;
            final int window = 2 * r + 1;
            final int[] line = new int[length];
            for (int l = 0; l < lines; l++) {
                final int start = horizontal ? l * width : l;
                for (int i = 0; i < length; i++) {
                    line[i] = pixels[start + i * step];
                }
                int sa = 0;
                int sr = 0;
                int sg = 0;
                int sb = 0;
                for (int k = -r; k <= r; k++) {
                    final int c = line[clamp(k, length)];
                    sa += c >>> 24;
                    sr += (c >> 16) & 0xff;
                    sg += (c >> 8) & 0xff;
                    sb += c & 0xff;
                }
                for (int i = 0; i < length; i++) {
                    pixels[start + i * step] = ((sa / window) << 24) | ((sr / window) << 16)
                            | ((sg / window) << 8) | (sb / window);
                    final int out = line[clamp(i - r, length)];
                    final int in = line[clamp(i + r + 1, length)];
                    sa += (in >>> 24) - (out >>> 24);
                    sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                    sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                    sb += (in & 0xff) - (out & 0xff);
                }
            }
        }

        private static int clamp(int index, int length) {
            return index < 0 ? 0 : (index >= length ? length - 1 : index);
        }
    }
}
