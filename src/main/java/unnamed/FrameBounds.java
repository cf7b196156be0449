package unnamed;

/**
 * Plain mutable holder with no checks; any width, height or angle is accepted.
 */
public final class FrameBounds {
    public int x;
    public int y;
    public int width;
    public int height;
    public int angle;
}
