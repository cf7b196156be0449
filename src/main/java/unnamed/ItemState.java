/*
 * Records one item's file path with its rotation and its two flip flags. The only constructor
 * always overwrites the field defaults of 0 and false.
 */
package unnamed;

public final class ItemState extends EditItem {

    public final String path;
    public int rotation = 0;
    public boolean flipHorizontal = false;
    public boolean flipVertical = false;

    public ItemState(String path, int rotation, boolean flipHorizontal, boolean flipVertical) {
        this.path = path;
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }
}
