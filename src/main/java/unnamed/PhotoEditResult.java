package unnamed;

/**
 * The photo editor's result for the movie maker: the timeline position edited and the path of the
 * saved photo.
 */
public final class PhotoEditResult {
    public final int position;
    public final String photo;

    public PhotoEditResult(int position, String photo) {
        this.position = position;
        this.photo = photo;
    }
}
