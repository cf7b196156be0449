package unnamed;

/**
 * One colour filter in the movie maker's filter list: thumbnail drawable, label and the effect type
 * (1 = none, 6 to 37 = a lookup table of LutShader).
 */
public final class FilterItem {
    public final int thumbRes;
    public final String name;
    public final int effectType;

    public FilterItem(int thumbRes, String name, int effectType) {
        this.thumbRes = thumbRes;
        this.name = name;
        this.effectType = effectType;
    }
}
