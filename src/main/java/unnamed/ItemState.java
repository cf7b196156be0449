package unnamed;

/**
 * Plain holder; the constructor overwrites every field default.
 */
public final class ItemState extends EditItem {

    public final String text;
    public int count = 0;
    public boolean checked = false;
    public boolean visible = false;

    public ItemState(String text, int count, boolean checked, boolean visible) {
        this.text = text;
        this.count = count;
        this.checked = checked;
        this.visible = visible;
    }
}
