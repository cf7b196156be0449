package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * A movie: its segments end to end, the photo source they draw from and the total duration in
 * ms. Building it hands each segment its source and, in order, as many photos as it asks for
 * (getMaxCount), starting over at the first photo when they run out.
 */
public final class Composition<T> {
    public final DataLoader dataLoader;
    public final LinkedList<MovieSegment<T>> segments = new LinkedList<>();
    public final SegmentState<T> segmentState;
    public int duration;
    public MovieSegmentPlayer<T> segmentPlayer;

    public Composition(DataLoader dataLoader, List<? extends MovieSegment<T>> segments) {
        this.dataLoader = dataLoader;
        this.segments.addAll(segments);
        this.segmentState = new SegmentState<>(this);
        List<ImageSource> photos = dataLoader == null ? null : dataLoader.candidates;
        int next = 0;
        for (MovieSegment<T> segment : this.segments) {
            segment.source = this;
            LinkedList<ImageSource> items = new LinkedList<>();
            int needed = segment.getMaxCount();
            if (photos != null && !photos.isEmpty()) {
                for (int i = 0; i < needed; i++) {
                    items.add(photos.get(next % photos.size()));
                    next++;
                }
            }
            segment.setItems(items);
        }
        refresh();
    }

    /**
     * Recomputes the duration as the sum of the segments' lengths.
     */
    public final void refresh() {
        int total = 0;
        for (MovieSegment<T> segment : segments) {
            total += segment.getCount();
        }
        this.duration = total;
    }

    /**
     * What the renderer tracks while it plays the movie: the segment it draws and the one it has
     * prepared next.
     */
    public static final class SegmentState<T> {
        public final Composition<T> movie;
        public final List<MovieSegment<T>> segments;
        public MovieSegment<T> currentSegment;
        public MovieSegment<T> preparedSegment;

        public SegmentState(Composition<T> movie) {
            this.movie = movie;
            this.segments = movie.segments;
        }

        /**
         * The segment after the one that covers time ms; after the last segment comes the first,
         * since playback starts over. Null only for an empty movie.
         */
        public final MovieSegment<T> nextSegmentAt(int ms) {
            int size = segments.size();
            if (size == 0) {
                return null;
            }
            int start = 0;
            for (int i = 0; i < size; i++) {
                start += segments.get(i).getCount();
                if (ms < start) {
                    return segments.get((i + 1) % size);
                }
            }
            return segments.get(0);
        }
    }
}
