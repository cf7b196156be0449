package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static helpers of the movie maker: time text, the movie factory and the photo editor's list of
 * tone-curve filters.
 */
public final class TimeFormat {
    /**
     * Length of each transition between two photos, in ms.
     */
    public static final int TRANSITION_DURATION = 800;

    /**
     * The asset folder of the photo editor's tone curves (.acv).
     */
    public static final String CURVE_FOLDER = "filter/curve";

    private TimeFormat() {
    }

    /**
     * ms as "mm:ss", with "h:" in front from one hour on: 125000 gives "02:05", 3725000 gives
     * "1:02:05". Negative times show as "00:00".
     */
    public static String formatTime(int ms) {
        if (ms < 0) {
            ms = 0;
        }
        int hours = ms / 3600000;
        int minutes = (ms % 3600000) / 60000;
        int seconds = (ms % 60000) / 1000;
        String text = (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
        return hours > 0 ? hours + ":" + text : text;
    }

    /**
     * "original" (no curve) first, then the asset path of each tone curve in CURVE_FOLDER, by
     * name, for example "filter/curve/Warm.acv".
     */
    public static ArrayList<String> getFilterList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("original");
        try {
            String[] names = Utils.getApp().getAssets().list(CURVE_FOLDER);
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    if (name.endsWith(".acv")) {
                        list.add(CURVE_FOLDER + "/" + name);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The movie of loader's photos: one photo segment of durationMs each, and between neighbours
     * the transition transitionId (1 mix, 2 reveal, 3 zoom, 5..10 wipes, 11 from the left, 12 from
     * the right, 13 from the top, 14 from the bottom, 15 fade). Id 4, translation, has no
     * transition segments: each photo zooms and then pans. Photo segments take turns at zooming
     * in, sliding left and sliding right. The duration is the sum of the segments.
     */
    public static Composition createComposition(DataLoader loader, int transitionId, int durationMs) {
        int photos = loader == null ? 0 : loader.getCount();
        ArrayList<MovieSegment<GlCanvas>> segments = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            if (transitionId == 4) {
                segments.add(new MultiStageFilterGroup(durationMs));
                continue;
            }
            if (i > 0) {
                MovieSegment<GlCanvas> transition = createTransition(transitionId, TRANSITION_DURATION);
                if (transition != null) {
                    segments.add(transition);
                }
            }
            segments.add(new TransitionEffect(durationMs, i % 3));
        }
        return new Composition<>(loader, segments);
    }

    /**
     * The transition segment for an id, or null for an id without one (4 and unknown ids).
     */
    public static MovieSegment<GlCanvas> createTransition(int transitionId, int durationMs) {
        switch (transitionId) {
            case 1:
                return new MixTransition(durationMs);
            case 2:
                return new RevealTransition(durationMs);
            case 3:
                return new ZoomTransitionStep(durationMs);
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return new WipeTransition(transitionId - 5, durationMs);
            case 11:
                return new SlideTransition(1, durationMs);
            case 12:
                return new SlideTransition(0, durationMs);
            case 13:
                return new SlideTransition(2, durationMs);
            case 14:
                return new SlideTransition(3, durationMs);
            case 15:
                return new FadeTransition(durationMs);
            default:
                return null;
        }
    }
}
