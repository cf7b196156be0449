// Stand-in for a device piece the Robolectric host leaves out: a muxer whose output can be read back. The host's
// MediaMuxer writes each sample's bytes to the file one after the other (no MP4 boxes), and its MediaExtractor reads
// only what a test registered, so nothing can read the file's tracks back. Here the muxer writes like the host and
// also keeps, per output file, the format of each track added and how many samples and bytes each track got.
package host;

import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The host's MediaMuxer, keeping the tracks, sample counts and byte counts it wrote to each file. */
@Implements(MediaMuxer.class)
public class RecordingMuxer extends ShadowMediaMuxer {
    private static final Map<String, Output> BY_PATH = new HashMap<>();
    private static final Map<Long, Output> BY_HANDLE = new HashMap<>();

    @RealObject
    private MediaMuxer muxer;

    /** What was muxed into one file: the tracks' formats, sample counts and byte counts, in track order. */
    public static final class Output {
        public final List<MediaFormat> tracks = new ArrayList<>();
        public final List<Integer> samples = new ArrayList<>();
        public final List<Long> bytes = new ArrayList<>();
        public boolean stopped;
    }

    /** What was muxed into path, or null if no muxer wrote there. */
    public static Output written(String path) {
        synchronized (BY_PATH) {
            return BY_PATH.get(path);
        }
    }

    @Implementation
    @Override
    protected void __constructor__(String path, int format) throws IOException {
        super.__constructor__(path, format);
        long handle = ReflectionHelpers.getField(muxer, "mNativeObject");
        synchronized (BY_PATH) {
            Output output = new Output();
            BY_PATH.put(path, output);
            BY_HANDLE.put(handle, output);
        }
    }

    @Implementation
    protected static int nativeAddTrack(long handle, String[] keys, Object[] values) {
        int track = ShadowMediaMuxer.nativeAddTrack(handle, keys, values);
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        synchronized (BY_PATH) {
            Output output = BY_HANDLE.get(handle);
            if (output != null) {
                output.tracks.add(ReflectionHelpers.callConstructor(MediaFormat.class,
                        ReflectionHelpers.ClassParameter.from(Map.class, map)));
                output.samples.add(0);
                output.bytes.add(0L);
            }
        }
        return track;
    }

    @Implementation
    protected static void nativeWriteSampleData(long handle, int track, ByteBuffer buffer, int offset, int size,
            long timeUs, int flags) {
        ShadowMediaMuxer.nativeWriteSampleData(handle, track, buffer, offset, size, timeUs, flags);
        synchronized (BY_PATH) {
            Output output = BY_HANDLE.get(handle);
            if (output != null) {
                output.samples.set(track, output.samples.get(track) + 1);
                output.bytes.set(track, output.bytes.get(track) + size);
            }
        }
    }

    @Implementation
    protected static void nativeStop(long handle) {
        ShadowMediaMuxer.nativeStop(handle);
        synchronized (BY_PATH) {
            Output output = BY_HANDLE.get(handle);
            if (output != null) {
                output.stopped = true;
            }
        }
    }

    @Resetter
    public static void reset() {
        synchronized (BY_PATH) {
            BY_PATH.clear();
            BY_HANDLE.clear();
        }
    }
}
