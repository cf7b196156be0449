// Stand-in for a device piece the Robolectric host leaves out: an encoder fed from its input surface. The host's
// MediaCodec works in byte-buffer mode (each queued input comes out as one output buffer) but createInputSurface
// answers null and signalEndOfInputStream does nothing. Here createInputSurface gives a Surface, each frame EGL
// swaps onto it (ShadowEgl14) becomes one encoded sample at the frame's presentation time (a few bytes naming the
// time: the host has no H.264 encoder, so the sample holds no picture), and signalEndOfInputStream ends the output
// with an end-of-stream buffer, as a device's surface encoder does. The output format is the configured one.
package host;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** A MediaCodec with an input surface: each frame swapped onto it is one output sample. */
@Implements(MediaCodec.class)
public class ShadowEncoderCodec extends ShadowMediaCodec {
    /** How long a frame waits for a free input buffer, as a device's swap waits for the encoder. */
    private static final long WAIT_US = 2_000_000L;
    private static final Map<Surface, MediaCodec> INPUT_SURFACES = Collections.synchronizedMap(new WeakHashMap<>());

    @RealObject
    private MediaCodec codec;
    private long lastTimeUs;

    @Implementation
    protected Surface createInputSurface() {
        Surface surface = new Surface(new SurfaceTexture(false));
        INPUT_SURFACES.put(surface, codec);
        return surface;
    }

    @Implementation
    protected void signalEndOfInputStream() {
        queue(new byte[0], lastTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    /** The host's own reset (its registered codecs), which this shadow would otherwise hide. */
    @Resetter
    public static void reset() {
        ShadowMediaCodec.clearCodecs();
    }

    /** A frame drawn on window at timeNs: one sample for the encoder whose input surface it is, if any. */
    static void frameDrawn(Object window, long timeNs) {
        MediaCodec codec = window instanceof Surface ? INPUT_SURFACES.get(window) : null;
        if (codec != null) {
            ShadowEncoderCodec shadow = Shadow.extract(codec);
            long timeUs = timeNs / 1000;
            shadow.lastTimeUs = timeUs;
            shadow.queue(ByteBuffer.allocate(8).putLong(timeUs).array(), timeUs, 0);
        }
    }

    private void queue(byte[] sample, long timeUs, int flags) {
        int index = codec.dequeueInputBuffer(WAIT_US);
        if (index < 0) {
            return;
        }
        ByteBuffer input = codec.getInputBuffer(index);
        input.clear();
        input.put(sample);
        codec.queueInputBuffer(index, 0, sample.length, timeUs, flags);
    }
}
