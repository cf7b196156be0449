package unnamed;

/**
 * One music track in the movie maker's music list: thumbnail drawable and label.
 */
public final class MusicItem {
    public final int thumbRes;
    public final String name;

    public MusicItem(int thumbRes, String name) {
        this.thumbRes = thumbRes;
        this.name = name;
    }
}
