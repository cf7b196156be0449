package unnamed;

/**
 * One music track in the movie maker's music list: thumbnail drawable and label.
 */
public final class StyleItem {
    public final int thumbRes;
    public final String name;

    public StyleItem(int thumbRes, String name) {
        this.thumbRes = thumbRes;
        this.name = name;
    }
}
