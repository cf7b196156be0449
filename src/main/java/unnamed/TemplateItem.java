package unnamed;

/**
 * One transition in the movie maker's transition list: thumbnail drawable, label and the
 * transition id (1 to 15) that TimeFormat.createComposition takes.
 */
public final class TemplateItem {
    public final int thumbRes;
    public final String name;
    public final int id;

    public TemplateItem(int thumbRes, String name, int id) {
        this.thumbRes = thumbRes;
        this.name = name;
        this.id = id;
    }
}
