package unnamed;

/**
 * A text style preset: fill colour, stroke colour and width, shadow colour and radius. Plain
 * mutable holder with no checks.
 */
public final class TextStylePreset {
    public int textColor;
    public int strokeColor;
    public int shadowColor;
    public float strokeWidth;
    public float shadowRadius;
}
