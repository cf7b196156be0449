package unnamed;

/**
 * Small static helpers for the animation code and text building.
 */
public final class AnimationMath {

    private AnimationMath() {
    }

    /**
     * Linear interpolation from start toward end: (end - start) * fraction + base. Callers pass
     * base equal to start, so fraction 0 gives start and fraction 1 gives end.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /**
     * Ordinal of a numbered constant whose values count from 1: 1 gives 0, 2 gives 1, and so on.
     */
    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    public static String concat(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    /**
     * Appends first and then second to builder and returns the builder's whole text.
     */
    public static String append(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
