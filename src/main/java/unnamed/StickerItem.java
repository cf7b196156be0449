/*
 * Pairs a drawable resource with a sticker folder path to describe one sticker category.
 * getDefaultStickers supplies the fixed set of nine categories, each linking one drawable to a
 * path of the form sticker/<category>.
 */
package unnamed;

import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.R;

public final class StickerItem {
    public final int resId;
    public final String path;

    public StickerItem(int resId, String path) {
        this.resId = resId;
        this.path = path;
    }

    /**
     * A new mutable list is built on every call, so a caller changing it does not affect later
     * calls. Entries stay in the order they are added here.
     */
    public static ArrayList<StickerItem> getDefaultStickers() {
        ArrayList<StickerItem> result = new ArrayList<>();
        result.add(new StickerItem(R.drawable.emoji13, "sticker/emoji"));
        result.add(new StickerItem(R.drawable.season19, "sticker/season"));
        result.add(new StickerItem(R.drawable.food6, "sticker/food"));
        result.add(new StickerItem(R.drawable.love6, "sticker/love"));
        result.add(new StickerItem(R.drawable.cloud2, "sticker/cloud"));
        result.add(new StickerItem(R.drawable.face3, "sticker/face"));
        result.add(new StickerItem(R.drawable.neon9, "sticker/neon"));
        result.add(new StickerItem(R.drawable.catchword10, "sticker/catchword"));
        result.add(new StickerItem(R.drawable.decor4, "sticker/decor"));
        return result;
    }
}
