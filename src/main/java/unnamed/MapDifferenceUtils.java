package unnamed;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

/**
 * Static forwarders to the entry methods of Guava's SortedMapDifference. They return raw Maps, so
 * callers must cast.
 */
public final class MapDifferenceUtils<K, V> {
    public static Map entriesDiffering(SortedMapDifference obj) {
        return obj.entriesDiffering();
    }

    public static Map entriesInCommon(SortedMapDifference obj) {
        return obj.entriesInCommon();
    }

    public static Map entriesOnlyOnLeft(SortedMapDifference obj) {
        return obj.entriesOnlyOnLeft();
    }

    public static Map entriesOnlyOnRight(SortedMapDifference obj) {
        return obj.entriesOnlyOnRight();
    }
}
